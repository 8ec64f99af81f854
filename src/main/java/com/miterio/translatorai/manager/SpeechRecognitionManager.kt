/*
 * Records microphone audio into a fixed cache file and, once stopped, sends that file to
 * converterManager for speech-to-text, writing the text into one of two screens. Whichever of
 * setTranslatorBinding or setDialogueBinding ran last sets isTranslator, and that flag decides
 * which binding every UI method touches; in dialogue mode, type picks the first or second
 * speaker's buttons and text field. Dialogue mode also needs setDialogueView called before any
 * snackbar is shown, since that view is force-unwrapped. The usual order is to set a binding, call
 * startListening, then call stopListening (by hand or from the 30-second timer), which releases
 * the recorder and starts conversion.
 */
package com.miterio.translatorai.manager

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.view.View
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beInvisible
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentDialogueBinding
import com.miterio.translatorai.databinding.FragmentTranslatorBinding
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.resources.R
import com.lannorex.translatorai.voice.managers.ConverterManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeechRecognitionManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val converterManager: ConverterManager,
    private val preferencesManager: PreferencesManager,
    private val snackbarHelper: SnackbarHelper,
    private val appDispatchers: AppDispatchers,
    fileManager: FileManager
) {

    /**
     * The SupervisorJob keeps one failed child from cancelling the others. Launches without a
     * dispatcher, such as the conversion in stopListening, run on io; UI work passes main
     * explicitly.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.io)
    private var translatorBinding: FragmentTranslatorBinding? = null
    private var dialogueBinding: FragmentDialogueBinding? = null
    private var dialogueView: View? = null
    private var resultCallback: (() -> Unit)? = null
    private var recording: MediaRecorder? = null
    private var autoStopJob: Job? = null
    /**
     * The single output path is reused by every recording. startListening deletes it first, so
     * conversion only ever sees the latest take.
     */
    private var file = File(fileManager.getCachePath() + "/speakRecording.mp4")
    private var isTranslator = true
    val speakState: Boolean
        get() = isSpeak
    /**
     * True only between a successful recorder start and stopRecorder. The auto-stop timer and
     * stopRecorder both check it, so stopping twice does nothing the second time.
     */
    private var isSpeak = false
    private var type: DialogueType = DialogueType.SOURCE_LANGUAGE

    fun setTranslatorBinding(it: FragmentTranslatorBinding) {
        this.translatorBinding = it
        this.isTranslator = true
    }

    fun setDialogueBinding(it: FragmentDialogueBinding) {
        this.dialogueBinding = it
        this.isTranslator = false
    }

    fun setDialogueView(it: View) {
        this.dialogueView = it
    }

    fun dialogueResultCallback(it: (() -> Unit)? = null) {
        this.resultCallback = it
    }

    fun setDialogueType(type: DialogueType) {
        this.type = type
    }

    /**
     * Button state and the "start speaking" snackbar change before the recorder is built. If
     * prepare fails, setErrorResult puts the buttons back.
     */
    fun startListening() {
        // After a normal stop, recording is already null, so this only touches a recorder that was
        // left in place.
        recording?.reset()
        if (file.exists()) {
            file.delete()
        }
        startUI()
        // The Context-taking MediaRecorder constructor exists only from API 31 (S); older devices
        // use the no-argument one.
        recording = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        recording?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recording?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recording?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // Mono AAC at 16 kHz sampling and 256,000 bits per second, in an MPEG-4 container that
        // matches the .mp4 file name.
        recording?.setAudioEncodingBitRate(256000)
        recording?.setAudioSamplingRate(16000)
        recording?.setAudioChannels(1)
        recording?.setOutputFile(file.path)
        try {
            recording?.prepare()
        } catch (e: IOException) {
            recording?.release()
            recording = null
            // An empty message makes setErrorResult fall back to the generic "something went
            // wrong" string.
            setErrorResult(error = "")
            return
        }
        isSpeak = true
        recording?.start()

        // Stop recording automatically after 30 seconds
        autoStopJob?.cancel()
        // Any earlier timer is cancelled first, so only the newest recording can be auto-stopped.
        // Because the job runs on main, the stopListening it calls updates views on the UI thread.
        // If the user stops sooner, isSpeak is false and the timer does nothing.
        autoStopJob = scope.launch (appDispatchers.main){
            delay(30_000)
            if (isSpeak) {
                stopListening()
            }
        }
    }

    /**
     * Stops and releases a live recording. A recorder exists only while one is live: a failed
     * prepare releases it at once.
     */
    private fun stopRecorder() {
        if (isSpeak) {
            try {
                // stop can throw a RuntimeException, for example when nothing was captured. It is
                // swallowed so that release and the state reset below still run.
                recording?.stop()
            } catch (e: RuntimeException) {
            }

            recording?.release()
            recording = null
            isSpeak = false
        }
    }

    fun stopListening() {
        // The recorder is released before the buttons change, so the output file is finalized
        // before conversion reads it.
        stopRecorder()
        if (isTranslator) {
            translatorBinding?.run {
                ftSpeakButton.beVisible()
                ftSpeakButtonOn.beInvisible()
            }
        } else {
            dialogueBinding?.run {
                if (type == DialogueType.SOURCE_LANGUAGE) {
                    dfSpeakFirstButtonOn.beInvisible()
                    dfSpeakFirstButton.beVisible()
                } else {
                    dfSpeakSecondButtonOn.beInvisible()
                    dfSpeakSecondButton.beVisible()
                }
            }
        }

        scope.launch {
            converterManager.convertAudioToText(
                audioFile = file,
                language = when (isTranslator) {
                    // A source language of "auto" is sent as "en". For example, with source "auto"
                    // the converter gets "en"; with source "de" it gets "de".
                    true -> if ("${preferencesManager.sourceLanguage}" == "auto") "en" else "${preferencesManager.sourceLanguage}"
                    else -> if (type == DialogueType.SOURCE_LANGUAGE)
                        // In dialogue mode the first speaker uses the source language, with the
                        // same "auto" to "en" rule. The second speaker uses targetLanguage
                        // unchanged.
                        if ("${preferencesManager.sourceLanguage}" == "auto") "en" else "${preferencesManager.sourceLanguage}"
                    else "${preferencesManager.targetLanguage}"
                },
                result = { txt, isError, list ->
                    if (isError) {
                        setErrorResult(error = txt)
                    } else {
                        setSuccessResult(text = txt)
                    }
                }
            )
        }
    }

    fun destroy() {
        // cancelChildren stops the auto-stop timer and any pending conversion or UI job but keeps
        // the scope alive, so a later startListening can still launch work.
        scope.coroutineContext.cancelChildren()
        stopRecorder()
    }

    private fun setErrorResult(error: String) {
        scope.launch(appDispatchers.main) {
            // Both branches restore the idle button and show the error, or the generic text when
            // the error is empty. The dialogue branch chooses the first or second pair of buttons
            // from type.
            when (isTranslator) {
                true -> {
                    translatorBinding?.run {
                        ftSpeakButton.beVisible()
                        ftSpeakButtonOn.beGone()
                        snackbarHelper.showSimple(
                            text = error.ifEmpty { context.getString(R.string.fragment_translator_something_went_wrong) },
                            view = view
                        ).show()
                    }
                }
                else -> {
                    dialogueBinding?.run {
                        snackbarHelper.showSimple(
                            text = error.ifEmpty { context.getString(R.string.fragment_translator_something_went_wrong) },
                            view = dialogueView!!
                        ).show()
                        if (type == DialogueType.SOURCE_LANGUAGE) {
                            dfSpeakFirstButtonOn.beGone()
                            dfSpeakFirstButton.beVisible()
                        } else {
                            dfSpeakSecondButtonOn.beGone()
                            dfSpeakSecondButton.beVisible()
                        }
                    }
                }
            }
        }
    }

    private fun setSuccessResult(text: String) {
        scope.launch(appDispatchers.main) {
            when (isTranslator) {
                true -> {
                    translatorBinding?.run {
                        // An empty result or the literal text "null" counts as failure: a generic
                        // snackbar is shown, the input field is left as it was, and resultCallback
                        // is not called.
                        if (text.isEmpty() || text == "null") {
                            snackbarHelper.showSimple(
                                text = context.getString(R.string.fragment_translator_something_went_wrong),
                                view = view
                            ).show()
                        } else {
                            this.ftInputTranslate.setText(text)
                            resultCallback?.invoke()
                        }
                    }
                }
                else -> {
                    dialogueBinding?.run {
                        if (text.isEmpty() || text == "null") {
                            snackbarHelper.showSimple(
                                text = context.getString(R.string.fragment_translator_something_went_wrong),
                                view = dialogueView!!
                            ).show()
                        } else {
                            // The recognized text goes to the text field of the speaker picked by
                            // type, then resultCallback lets the caller react, for example by
                            // translating.
                            if (type == DialogueType.SOURCE_LANGUAGE) {
                                this.dfTextFirst.setText(text)
                                resultCallback?.invoke()
                            } else {
                                this.dfTextSecond.setText(text)
                                resultCallback?.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This mirrors stopListening: the "on" button replaces the idle one for the active screen or
     * speaker. Snackbars in dialogue mode need dialogueView set beforehand.
     */
    private fun startUI() {
        if (isTranslator) {
            translatorBinding?.run {
                snackbarHelper.showSimple(
                    text = context.getString(R.string.fragment_translator_start_speaking),
                    view = view
                ).show()
                ftSpeakButton.beInvisible()
                ftSpeakButtonOn.beVisible()
            }
        } else {
            dialogueBinding?.run {
                if (type == DialogueType.SOURCE_LANGUAGE) {
                    dfSpeakFirstButtonOn.beVisible()
                    dfSpeakFirstButton.beInvisible()
                } else {
                    dfSpeakSecondButtonOn.beVisible()
                    dfSpeakSecondButton.beInvisible()
                }
                snackbarHelper.showSimple(
                    text = context.getString(R.string.fragment_translator_start_speaking),
                    view = dialogueView!!
                ).show()
            }
        }
    }
}
