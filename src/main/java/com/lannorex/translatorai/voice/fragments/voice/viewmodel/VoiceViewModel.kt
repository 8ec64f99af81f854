/*
 * Runs a voice-recording screen. Events from the view enter obtainEvent, which keeps one recording
 * phase both in the published view state and in a private mirror, and sends one-shot actions for
 * navigation, the popup and the info header. Durations sent by SaveTag build up in memory until
 * FinishRecording stores them, keyed by the audio file name, before the player opens. Imported
 * files are copied on the IO dispatcher and passed to the player repository. Deleting audio lowers
 * the stored recording counter and rebuilds the header.
 */
package com.lannorex.translatorai.voice.fragments.voice.viewmodel

import com.miterio.translatorai.core.ui.viewmodel.BaseSharedViewModel
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.premium.TrialLimitsManager
import com.lannorex.translatorai.voice.data.VoiceTagDao
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import com.lannorex.translatorai.voice.models.PlayerRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class VoiceViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val resourceProvider: ResourceProvider,
    private val fileManager: FileManager,
    private val dispatchers: AppDispatchers,
    private val playerRepository: PlayerRepository,
    private val trialLimitManager: TrialLimitsManager,
    private val voiceTagDao: VoiceTagDao,
    private val appDispatchers: AppDispatchers
) : BaseSharedViewModel<VoiceState, VoiceAction, VoiceEvent>() {

    /**
     * PauseOrContinueRecording branches on this value, not on the view state, so each branch that
     * publishes a new phase must also assign it here.
     */
    private var recording: RecordingState = RecordingState.OFF_RECORDING
    /**
     * Tag durations in arrival order. It is emptied after the database insert or when audio is
     * deleted.
     */
    private val tagsList = mutableListOf<Long>()

    init {
        setViewState(
            VoiceState(
                state = RecordingState.OFF_RECORDING
            )
        )
    }

    override fun obtainEvent(event: VoiceEvent) {
        when (event) {
            is VoiceEvent.SaveTag -> {
                saveTag(event.duration)
            }

            is VoiceEvent.ImportAudio -> {
                sendViewAction(VoiceAction.ImportAudio)
            }
            is VoiceEvent.NavigateNewText -> {
                sendViewAction(VoiceAction.NavigateNewText)
            }

            is VoiceEvent.AddButtonClick -> {
                sendViewAction(VoiceAction.ShowPopup)
            }

            is VoiceEvent.FinishRecording -> {
                setViewState(
                    VoiceState(
                        state = RecordingState.OFF_RECORDING
                    )
                )
                recording = RecordingState.OFF_RECORDING
                playerRepository.setAudio(event.audioFile)
                trialLimitManager.increaseVoiceRecordingTrialAttempts()
                // join suspends until the insert coroutine ends, so NavigatePlayer is sent only
                // after the tags are stored and the list is cleared.
                viewModelScope.launch {
                    saveTagsInDatabase(
                        event.audioFile.name
                    ).join()
                    sendViewAction(VoiceAction.NavigatePlayer)
                }
            }

            is VoiceEvent.StartRecording -> {
                // The phase changes to RECORDING only if handleVoiceRecordingLimit runs this
                // block.
                trialLimitManager.handleVoiceRecordingLimit {
                    setViewState(
                        VoiceState(
                            state = RecordingState.RECORDING
                        )
                    )
                    recording = RecordingState.RECORDING //start recording
                }
            }

            is VoiceEvent.PauseOrContinueRecording -> {
                // Toggle: RECORDING or CONTINUE becomes PAUSE, and PAUSE becomes CONTINUE. In
                // OFF_RECORDING the event is ignored.
                when (recording) {
                    RecordingState.RECORDING, RecordingState.CONTINUE -> {
                        setViewState(
                            VoiceState(
                                state = RecordingState.PAUSE
                            )
                        )
                        recording = RecordingState.PAUSE
                    }

                    RecordingState.PAUSE -> {
                        setViewState(
                            VoiceState(
                                state = RecordingState.CONTINUE
                            )
                        )
                        recording = RecordingState.CONTINUE
                    }

                    else -> {}
                }
            }

            is VoiceEvent.Reset -> {
                // isReset is set to true only here. Every other state built in this class leaves
                // it at its default.
                setViewState(
                    VoiceState(
                        state = RecordingState.OFF_RECORDING,
                        isReset = true
                    )
                )
                recording = RecordingState.OFF_RECORDING
            }

            is VoiceEvent.DeleteAudio -> {
                deleteAudio(event.file)
            }

            is VoiceEvent.SetupInfoRecording -> {
                createInfoRecordingFile()
            }

            is VoiceEvent.ImportFile -> {
                viewModelScope.launch(dispatchers.io) {
                    val filePath = fileManager.getDocsPath()
                    // If createFile returns null, the coroutine ends without setting audio or
                    // navigating.
                    val newFile = fileManager.createFile(
                        event.uri,
                        filePath
                    ) ?: return@launch
                    playerRepository.setAudio(newFile)
                    sendViewAction(VoiceAction.NavigatePlayer)
                }
            }
        }
    }

    private fun saveTagsInDatabase(filename: String) =
        viewModelScope.launch(appDispatchers.io) {
            val tagsInfo = mutableListOf<String>()
            // Builds 1-based labels, one per tag. For example, tagsList [1500, 4200, 9000] gives
            // tagsInfo ["1", "2", "3"].
            tagsList.forEachIndexed { index, _ ->
                tagsInfo.add((index + 1).toString())
            }
            // Both lists are stored as List.toString text. With the example above, tags is "[1500,
            // 4200, 9000]" and names is "[1, 2, 3]".
            voiceTagDao.addTag(VoiceTagEntity(fileName = filename, tags = tagsList.toString(), names = tagsInfo.toString()))
            // Runs after the insert on the IO dispatcher, so the next recording starts with no
            // tags.
            tagsList.clear()
        }

    private fun saveTag(duration: Long) {
        tagsList.add(duration)
    }

    private fun deleteAudio(file: File) {
        fileManager.deleteFileOrFolder(file.path)
        // Decrements the persisted counter first, so the header built next shows the lowered
        // number. For example, 4 becomes 3.
        preferencesManager.recordingValue = preferencesManager.recordingValue.dec()
        createInfoRecordingFile()
        tagsList.clear()
    }

    private fun createInfoRecordingFile() {
        val dateFormat =
            SimpleDateFormat("MMM dd, yyyy; HH:mm:ss", Locale.ENGLISH)
        val date = dateFormat.format(System.currentTimeMillis())
        // The header text is the localized recording string, a space, then the current counter
        // value.
        val text = "${
            resourceProvider.getString(com.miterio.translatorai.resources.R.string.recording)
        } ${preferencesManager.recordingValue}"
        sendViewAction(
            VoiceAction.SetupInfo(
                text,
                date,
                "00:00:00"
            )
        )
    }
}
