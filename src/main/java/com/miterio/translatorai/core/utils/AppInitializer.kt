/*
 * A startup task; AppInitializers calls init on every injected implementation.
 */
package com.miterio.translatorai.core.utils

interface AppInitializer {
    fun init()
}
