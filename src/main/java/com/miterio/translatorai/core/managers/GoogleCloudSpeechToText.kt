/*
 * A Hilt singleton that holds the application context and its own coroutine scope on the app's IO
 * dispatcher.
 */
package com.miterio.translatorai.core.managers

import android.content.Context
import com.miterio.translatorai.core.utils.AppDispatchers
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Singleton
class GoogleCloudSpeechToText @Inject constructor(
    private val appDispatchers: AppDispatchers,
    @ApplicationContext private val context: Context
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.io)


    fun recognizeAudioToText(file: File, language: String = "en-US") {
    }


}
