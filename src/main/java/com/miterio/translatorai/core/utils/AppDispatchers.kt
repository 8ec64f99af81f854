/*
 * Bundles four injected coroutine dispatchers, for io, main, default and unconfined work, into one
 * singleton dependency.
 */
package com.miterio.translatorai.core.utils

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class AppDispatchers @Inject constructor(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val default: CoroutineDispatcher,
    val unconfined: CoroutineDispatcher
)
