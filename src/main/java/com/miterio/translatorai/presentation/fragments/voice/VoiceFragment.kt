/*
 * Runs the voice recording screen. Button taps and the toolbar refresh become VoiceEvents sent to
 * the view model, and the fragment reacts to two streams from it: one-off actions (screen labels,
 * the add popup, audio import, navigation) and recording states. The recording states drive one
 * MediaRecorder and one Timer. The recorder, the isRecording flag, the current output file and the
 * timer are shared by every state branch. A RECORDING state must come before FinishRecording or
 * DeleteAudio can refer to a real file, and onDestroyView stops and releases whatever recorder is
 * left.
 */
package com.miterio.translatorai.presentation.fragments.voice

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.FileManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.voice.databinding.FragmentVoiceBinding
import com.miterio.translatorai.resources.R
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.RecordingState
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceAction
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceEvent
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.VoiceViewModel
import com.lannorex.translatorai.voice.helpers.PopupHelpers
import com.lannorex.translatorai.voice.helpers.Timer
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements Timer.OnTimerTickListener so that the timer built below reports every tick to
 * onTimerTick.
 */
@AndroidEntryPoint
class VoiceFragment : Hilt_VoiceFragment<FragmentVoiceBinding>(), Timer.OnTimerTickListener {

    @Inject
    lateinit var viewModel: VoiceViewModel

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var popupHelpers: PopupHelpers

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    companion object {
        /**
         * Both values are applied in startRecording to a mono AAC stream: 16000 Hz sampling at
         * 256000 bits per second.
         */
        const val SAMPLING_RATE_AUDIO = 16000
        const val BIT_RATE_AUDIO = 256000
    }

    /**
     * Registered while the fragment is being constructed, because result launchers must exist
     * before it is created. Only RESULT_OK is forwarded, with the picked Uri (null if the result
     * carries no data), so cancelled picks do nothing.
     */
    private val launchImportFileResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.obtainEvent(VoiceEvent.ImportFile(result.data?.data))
        }
    }

    /**
     * A single timer serves the whole fragment and is started, paused and stopped in step with the
     * recorder. Its duration in milliseconds gates the stop button and stamps tags.
     */
    private var timer = Timer(this)
    /**
     * Null before the first recording, after a failed prepare and after onDestroyView.
     */
    private var recording : MediaRecorder? = null

    /**
     * True from a successful start until stopRecorder or onDestroyView. It guards stop(), which
     * MediaRecorder rejects when it was never started, and it limits the toolbar refresh to active
     * recordings.
     */
    internal var isRecording = false
    /**
     * Replaced by startRecording with each new output file. FinishRecording and DeleteAudio
     * receive whichever file was assigned last.
     */
    internal var file = File("")

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVoiceBinding
        get() = FragmentVoiceBinding::inflate

    /**
     * The UI and its listeners are set up first, then both collectors, then the toolbar listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupState()
        setupActions()
        setupToolbar()
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {
                is ToolbarEvents.OnRefreshButtonClick -> {
                    // A refresh while idle is ignored.
                    if (isRecording) { viewModel.obtainEvent(VoiceEvent.Reset) }
                }
                else -> Unit
            }
        }
    }

    private fun setupUI() = with(binding) {
        viewModel.obtainEvent(VoiceEvent.SetupInfoRecording)

        fvStartRecordingButton.setOnClickListener {
            viewModel.obtainEvent(VoiceEvent.StartRecording)
        }

        fvAddButton.setOnClickListener {
            viewModel.obtainEvent(VoiceEvent.AddButtonClick)
        }

        fvTagButton.setOnClickListener {
            // The tag takes the current timer duration, and the waveform gets an 8000 amplitude
            // entry with its flag set, unlike the plain entries added on each tick.
            viewModel.obtainEvent(VoiceEvent.SaveTag(timer.duration))
            fvWaveformView.addAmplitude(8000f, true)
        }

        fvPausePlayButton.setOnClickListener {
            viewModel.obtainEvent(VoiceEvent.PauseOrContinueRecording)
        }

        fvStopButton.setOnClickListener {
            // Recordings shorter than one second cannot be finished: a tap at 850 ms sends
            // nothing.
            if (timer.duration >= 1000L) { viewModel.obtainEvent(VoiceEvent.FinishRecording(file)) }
        }
    }

    /**
     * Re-collected each time the lifecycle reaches STARTED, so actions are only handled while the
     * screen is visible.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            when (action) {
                is VoiceAction.SetupInfo -> {
                    binding.fvTitleVoice.setText(action.name)
                    binding.fvSubtitleVoice.setText(action.date)
                    binding.fvTimer.setText(action.timer)
                }

                is VoiceAction.ShowPopup -> {
                    // Neither popup choice acts directly: each goes back to the view model as an
                    // event.
                    popupHelpers.showAddVoice(binding.fvAddButton) { isImportAudio ->
                        if (isImportAudio) { viewModel.obtainEvent(VoiceEvent.ImportAudio) }
                        else { viewModel.obtainEvent(VoiceEvent.NavigateNewText) }
                    }
                }

                VoiceAction.ImportAudio -> importAudio()
                // Opens the note screen with IS_NEW_NOTE set to true.
                VoiceAction.NavigateNewText -> navigate(
                    com.miterio.translatorai.R.id.noteFragment,
                    "IS_NEW_NOTE" to true
                )

                VoiceAction.NavigatePlayer -> navigate(com.miterio.translatorai.R.id.playerFragment)
                else -> Unit
            }
        }
    }

    internal fun importAudio() {
        // The picked file comes back through launchImportFileResult.
        intentManager.startImportFileIntent(launchImportFileResult, true)
    }

    /**
     * Collects for the view's lifecycle, so a view made again on return from the player does not add a collector
     * (each would start its own recorder). Not restarted on each start, as the actions are: the state flow would
     * hand a live RECORDING state over again and start a second recorder.
     */
    private fun setupState() = viewLifecycleOwner.lifecycleScope.launch {
        // A null state, or a null state field, falls through to the empty branch.
        viewModel.viewStates().collect { state ->
            when (state?.state) {
                RecordingState.RECORDING -> {
                    // With the microphone already granted, recording starts at once. Otherwise the
                    // permission is requested, and a refusal leads to the settings dialog instead.
                    if (permissionsManager.isPermissionForMicrophone()) {
                        startRecording()
                        uiStartRecording()
                    } else {
                        permissionsManager.askMicrophonePermission { isSuccess ->
                            if (isSuccess) {
                                startRecording()
                                uiStartRecording()
                            } else { setupIntentSetting() }
                        }
                    }

                }
                // Pauses the recorder and timer, then switches the button to the play icon on
                // gray_normal.
                RecordingState.PAUSE -> {
                    pauseRecorder()
                    binding.fvPlayPauseIcon.setImageResource(R.drawable.ic_play_voice)
                    binding.fvPausePlayButton.setCardBackgroundColor(requireContext().getColorStateList(R.color.gray_normal))
                }

                // Continues the same recorder and output file rather than creating new ones.
                RecordingState.CONTINUE -> {
                    resumeRecording()
                    uiStartRecording()
                }

                // The recorder is stopped before anything else, so the file is finalized before
                // any deletion request is sent.
                RecordingState.OFF_RECORDING -> {
                    stopRecorder()
                    binding.fvWaveformView.clearView()
                    binding.fvRecordingContainer.beGone()
                    if (binding.fvStartRecordingContainer.visibility == View.GONE)
                        binding.fvStartRecordingContainer.beVisible()

                    // Only a state marked as a reset deletes the current file.
                    if (state?.isReset == true) {
                        viewModel.obtainEvent(VoiceEvent.DeleteAudio(file, isRecording))
                    }
                }
                null -> Unit
            }
        }
    }

    internal fun startRecording() {
        // Any previous recorder is reset and released before a fresh instance replaces it.
        recording?.reset()
        recording?.release()
            recording = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(requireContext())
            } else { MediaRecorder() }
        // Files are named after the local date and time down to the second, so names are unique
        // only per second.
        val sdf = SimpleDateFormat("dd.MM.yyyy; HH:mm:ss", Locale.getDefault())
        val currentDate = sdf.format(Date(System.currentTimeMillis()))
        file = File(fileManager.getDocsPath() + "/" + currentDate + ".mp4")
        recording?.apply {
            // MediaRecorder needs the source before the output format, the format before the
            // encoder and output file, and all of them before prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(BIT_RATE_AUDIO)
            setAudioSamplingRate(SAMPLING_RATE_AUDIO)
            setAudioChannels(1)
            setOutputFile(file.path)

            // The counter is raised before prepare(), so a failed prepare still counts.
            preferencesManager.recordingValue++

            try { prepare() }
            catch (e: IOException) {
                // Nothing was recorded: the recorder goes and the screen returns to its start.
                release()
                this@VoiceFragment.recording = null
                viewModel.obtainEvent(VoiceEvent.Reset)
                return
            }

            // start() runs only after prepare() succeeds.
            start()
        }
        // The timer and the flag are set only once the recorder has started.
        timer.start()
        isRecording = true
        uiStartRecording()
    }

    internal fun setupIntentSetting() {
        dialogHelper.showErrorDialog(
            getString(R.string.alert_permission_error_microphone),
            getString(R.string.alert_settings)
        ) {
            // Opens this app's system details page, where the microphone permission can be granted
            // by hand.
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            ).also {
                requireContext().startActivity(it)
            }
        }
    }

    internal fun uiStartRecording() = with(binding) {
        // Shows the recording controls, hides the start button and shows the pause icon on
        // gray_voice.
        if (fvRecordingContainer.visibility == View.GONE) fvRecordingContainer.beVisible()
        fvStartRecordingContainer.beGone()
        fvPlayPauseIcon.setImageResource(R.drawable.ic_pause_voice)
        fvPausePlayButton.setCardBackgroundColor(requireContext().getColorStateList(R.color.gray_voice))
    }

    internal fun resumeRecording() {
        // Restarts the timer together with the recorder, so the running duration goes on from
        // where it paused.
        recording?.resume()
        timer.start()
        isRecording = true
    }

    internal fun pauseRecorder() {
        recording?.pause()
        timer.pause()
    }

    internal fun stopRecorder() {
        // Only a running recorder is stopped. reset() keeps the instance, which is released later
        // by startRecording or onDestroyView. The timer is stopped in every case.
        if (recording != null && isRecording) {
            isRecording = false
            recording?.stop()
            recording?.reset()
        }
        timer.stop()
    }

    override fun onTimerTick(duration: String) {
        binding.fvTimer.text = duration
        // maxAmplitude gives the peak since the previous call, so each tick adds the loudest point
        // of that interval. With no recorder the value is null.
        binding.fvWaveformView.addAmplitude(recording?.maxAmplitude?.toFloat())
    }

    override fun onDestroyView() {
        // Repeats the stop in stopRecorder, then stops the timer so no tick reaches a released
        // recorder. Finally it releases the recorder and drops the reference before the view goes
        // away.
        if (recording != null && isRecording) {
            isRecording = false
            recording?.stop()
            recording?.reset()
        }
        timer.stop()
        recording?.release()
        recording = null
        super.onDestroyView()
    }
}
