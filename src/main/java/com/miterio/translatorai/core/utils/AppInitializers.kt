/*
 * Takes the injected set of AppInitializer instances and, on init, calls each one's init in the
 * set's iteration order.
 */
package com.miterio.translatorai.core.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInitializers @Inject constructor(
    private val initializers: Set<@JvmSuppressWildcards AppInitializer>,
) {
    fun init() {
        initializers.forEach { it.init() }
    }
}
