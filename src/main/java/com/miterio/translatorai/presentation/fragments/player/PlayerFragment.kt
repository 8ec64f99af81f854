/*
 * Plays one audio file in a waveform view and keeps the slider, timer, volume and buttons in step
 * with it. Button presses go to the view model as events, and the actions it sends back are
 * carried out here. Each new file from the view state is loaded by setupPlayer. Its ready callback
 * builds a runnable that the main-looper handler reposts every few milliseconds to refresh the
 * slider and timer. The enhancer, runnable, isComplete and audioSessionId fields are shared
 * between setupPlayer, setupContinue, the pause and stop paths and onStop, which releases them.
 */
package com.miterio.translatorai.presentation.fragments.player

import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.google.android.material.slider.Slider
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.getMusicVolumeFlow
import com.miterio.translatorai.core.extensions.getTimeFromDuration
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.toTimeFormat
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.core.utils.SoundManager
import com.miterio.translatorai.features.voice.databinding.FragmentPlayerBinding
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerActions
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerEvents
import com.lannorex.translatorai.voice.fragments.playvoice.viewModel.PlayerViewModel
import com.lannorex.translatorai.voice.helpers.PopupHelpers
import com.lannorex.translatorai.voice.models.AudioConfig

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerFragment :
    Hilt_PlayerFragment<FragmentPlayerBinding>() {

    @Inject
    lateinit var viewModel: PlayerViewModel

    @Inject
    lateinit var popupHelpers: PopupHelpers

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var soundManager: SoundManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Recreated on every successful setupContinue for the current session, carrying over the gain
     * and enabled flag of the previous one; null until the first play and again after onStop.
     */
    private var enhancer: LoudnessEnhancer? = null
    /**
     * Built in the ready callback of setupPlayer; it reposts itself, so every path that halts
     * updates (pause, stop, back track, onStop) must remove it from the handler.
     */
    private var runnable: Runnable? = null
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set when a track ends with in-order playback off, so that the next setupContinue restarts
     * from position 0 and clears it.
     */
    private var isComplete = false
    /**
     * Holds -1 until setAudioFilePath returns a session id; setupContinue compares it with the
     * view's current id before it plays.
     */
    private var audioSessionId = -1
    /**
     * Last file taken from the view state; setupStates uses it to skip repeated states, and the
     * speech-to-text size check reads its length.
     */
    var audio: File? = null

    /**
     * setupUI registers the click and waveform listeners first; setupStates and setupActions only
     * begin collecting once the lifecycle reaches STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupStates()
        setupToolbar()
        setupActions()
        // Resets playback to normal speed and pitch; the first argument is speed and the second
        // pitch, as in the pitch and speed popups below.
        setupParamsAudio()
    }

    private fun setupParamsAudio() {
        binding.fpAudioWaveformView.setPlayBackParams(
            1.0f,
            1.0f
        )

    }

    /**
     * Collects view-model actions while started and maps each one to a local UI method; actions
     * not listed fall into the empty else branch.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            when (action) {
                PlayerActions.Pause -> setupPause()
                PlayerActions.Continue -> setupContinue()
                PlayerActions.Stop -> stopPlaying()
                PlayerActions.Next5Sec -> next5Sec()
                PlayerActions.Back5Sec -> back5Sec()
                is PlayerActions.BlockNext -> blockNext(action.isEnabled)
                is PlayerActions.BlockBack -> blockBack(action.isEnabled)
                is PlayerActions.SetupOrderButton -> setupOrderButton(action.isEnabled)
                is PlayerActions.NavigateToSelectLanguage -> {
                    // The same destination opens in one of two modes, chosen by which boolean flag
                    // is passed to it.
                    if (action.isTranslate) {
                        navigate(
                            R.id.selectLanguageFragment,
                            "TRANSLATE_AUDIO_STATE" to true
                        )
                    } else {
                        navigate(
                            R.id.selectLanguageFragment,
                            "SPEECH_TO_TEXT_STATE" to true
                        )
                    }
                }

                is PlayerActions.ShowErrorSTT -> {
                    Toast.makeText(requireContext(), action.errorMessage, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    /**
     * Only swaps the order button icon; the in-order setting itself is read from
     * preferencesManager when a track completes.
     */
    private fun setupOrderButton(
        isEnabled: Boolean,
    ) = binding.apply {
        if (isEnabled) {
            fpOrderButton.setImageResource(com.miterio.translatorai.resources.R.drawable.ic_order_selected)
        } else {
            fpOrderButton.setImageResource(com.miterio.translatorai.resources.R.drawable.ic_order_normal)
        }
    }

    /**
     * A true isEnabled means the button is blocked: it is dimmed to half alpha and disabled. False
     * restores full alpha and enables it.
     */
    private fun blockBack(
        isEnabled: Boolean,
    ) = binding.apply {
        if (isEnabled) {
            fpBackPlayerButton.alpha = 0.5f
            fpBackPlayerButton.isEnabled = false
        } else {
            fpBackPlayerButton.alpha = 1f
            fpBackPlayerButton.isEnabled = true
        }
    }

    private fun blockNext(
        isEnabled: Boolean,

        ) = binding.apply {
        if (isEnabled) {
            fpNextPlayerButton.alpha = 0.5f
            fpNextPlayerButton.isEnabled = false
        } else {
            fpNextPlayerButton.alpha = 1f
            fpNextPlayerButton.isEnabled = true
        }
    }

    /**
     * Clamps the forward jump to the track length, e.g. position 58000 ms and duration 60000 ms
     * gives 63000, which is at least 60000, so both the view and the slider go to 60000.
     */
    private fun next5Sec() = binding.apply {
        val position = fpAudioWaveformView.currentPosition()
        val newPosition = position + NEXT_OR_BACK_5_SEC
        if (newPosition >= fpAudioWaveformView.duration()) {
            fpAudioWaveformView.seekTo(fpAudioWaveformView.duration())
            fpTrackSlider.value = fpAudioWaveformView.duration().toFloat()
        } else {
            fpAudioWaveformView.seekTo(newPosition)
            fpTrackSlider.value = newPosition.toFloat()
        }
    }

    /**
     * Clamps the backward jump at zero, e.g. position 3000 ms gives -2000, so both the view and
     * the slider go to 0.
     */
    private fun back5Sec() = binding.apply {
        val position = fpAudioWaveformView.currentPosition()
        val newPosition = position - NEXT_OR_BACK_5_SEC
        if (newPosition <= 0) {
            fpAudioWaveformView.seekTo(0)
            fpTrackSlider.value = 0f
        } else {
            fpAudioWaveformView.seekTo(newPosition)
            fpTrackSlider.value = newPosition.toFloat()
        }
    }

    private fun setupToolbar() {
        attachToolbarListenerOnLifecycleOwner {
            when (it) {
                ToolbarEvents.OnSTTButtonClick -> {
                    permissionsManager.handleInternetConnection {
                        // Integer KiB above 1024 is rejected, e.g. 1,100,000 bytes gives 1074 and
                        // shows the error, while 1,049,599 bytes gives 1024 and passes. A null
                        // file counts as 0 bytes.
                        if (
                            (audio?.length() ?: 0L) / 1024 > 1024L
                        ) {
                            viewModel.obtainEvent(PlayerEvents.ShowErrorSTT)
                        } else {
                            // Clearing audio lets a later state carrying the same file pass the
                            // check in setupStates and load the player again.
                            audio = null
                            viewModel.obtainEvent(PlayerEvents.AudioToText)
                        }
                    }
                }

                ToolbarEvents.OnTranslateButtonClick -> {
                    permissionsManager.handleInternetConnection {
                        audio = null
                        viewModel.obtainEvent(PlayerEvents.TranslateAudio)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Asks for an audio update on every start, then ignores null states and states whose file
     * equals audio. Only a new file reloads the player and changes the action-bar title.
     */
    private fun setupStates() = repeatOnStarted {
        viewModel.obtainEvent(PlayerEvents.UpdateAudioIfNeed)
        viewModel.viewStates().collect {
            if (it == null) return@collect
            if (audio != it.file) {
                audio = it.file
                setupPlayer(it.file, it.isNextAudio, it.tags, it.cacheAnimation)
                (requireActivity() as AppCompatActivity).supportActionBar?.title = it.name
            }
        }
    }

    private fun setupUI() = binding.apply {
        fpOrderButton.setOnClickListener {
            viewModel.obtainEvent(PlayerEvents.OrderButtonClicked)
        }

        fpPitchButton.setOnClickListener {
            // The pitch popup starts at the current pitch and keeps the current speed when it
            // applies the chosen value.
            popupHelpers.showAudioConfig(
                fpAudioWaveformView.getPitch(), it, AudioConfig.PITCH_EFFECT
            ) { value ->
                fpAudioWaveformView.setPlayBackParams(
                    fpAudioWaveformView.getSpeed(),
                    value.toFloat()
                )
            }
        }

        fpGainButton.setOnClickListener {
            // Before the first play the enhancer is null, so the popup shows 0 and the chosen gain
            // is not applied.
            popupHelpers.showAudioConfig(
                enhancer?.targetGain ?: 0f, it, AudioConfig.GAIN_EFFECT
            ) { value ->
                enhancer?.setTargetGain(value.toInt())
                enhancer?.setEnabled(true)
            }
        }

        fpSpeedButton.setOnClickListener {
            popupHelpers.showAudioConfig(
                fpAudioWaveformView.getSpeed(), it, AudioConfig.PLAYBACK_SPEED
            ) { value ->
                if (fpAudioWaveformView.isPlaying()) {
                    fpAudioWaveformView.setPlayBackParams(
                        value.toFloat(),
                        fpAudioWaveformView.getPitch()
                    )
                }
            }
        }

        fpNext5SecButton.setOnClickListener {
            viewModel.obtainEvent(PlayerEvents.Next5Sec)
        }

        fpNextPlayerButton.setOnClickListener {
            // Stop is sent before NextTrack so the stop action resets the slider and timer before
            // the next file arrives.
            viewModel.obtainEvent(PlayerEvents.Stop)
            viewModel.obtainEvent(PlayerEvents.NextTrack)
        }

        fpBackPlayerButton.setOnClickListener {
            // Halts the update loop and zeroes the slider before asking for the previous track, so
            // no stale position is drawn.
            runnable?.let { handler.removeCallbacks(it) }
            fpTrackSlider.value = 0f
            viewModel.obtainEvent(PlayerEvents.BackTrack)
        }

        fpBack5SecButton.setOnClickListener {
            viewModel.obtainEvent(PlayerEvents.Back5Sec)
        }

        fpPlayButton.setOnClickListener {
            // Toggles by the view's own playing flag, and the view model decides through actions
            // what actually runs.
            if (fpAudioWaveformView.isPlaying()) {
                viewModel.obtainEvent(PlayerEvents.Pause)
            } else {
                viewModel.obtainEvent(PlayerEvents.Continue)
            }
        }

        fpTrackSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Seeks only when the finger lifts; while the slider is pressed the runnable
                // leaves its value alone.
                fpAudioWaveformView.seekTo(slider.value.toLong())
            }
        })

        fpVolumeSlider.apply {
            // The range and start value come from soundManager. The fromUser check keeps values
            // pushed by the volume flow from being written back.
            valueFrom = soundManager.minVolume.toFloat()
            valueTo = soundManager.maxVolume.toFloat()
            value = soundManager.volume.toFloat()
            addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    soundManager.volume = slider.value.toInt()
                }
            }
        }

        // Tied to the view lifecycle, so the slider follows system music volume changes until the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().getMusicVolumeFlow().collect {
                fpVolumeSlider.value = it.toFloat()
            }
        }

        // The tag menu takes delete, rename and play callbacks in that order. Delete and rename
        // change both the view and the view model so they stay in agreement.
        fpAudioWaveformView.clickTagListener { tagTime, screenX, screenY ->
            popupHelpers.showTagMenu(root, {
                fpAudioWaveformView.deleteTag(tagTime)
                viewModel.obtainEvent(PlayerEvents.DeleteTag(tagTime))
            }, {
                dialogHelper.showRenameFileDialog { fileName ->
                    fpAudioWaveformView.setNewNameForTag(fileName, tagTime)
                    viewModel.obtainEvent(PlayerEvents.RenameTag(tagTime, fileName))
                }
            }, {
                fpAudioWaveformView.playFromTag(tagTime)
            }, screenX, screenY)
        }

        fpAudioWaveformView.saveAnimationListener {
            viewModel.obtainEvent(PlayerEvents.SaveAnimInCache(it))
        }
        // Play and pause started inside the waveform view go through the view model, so they reach
        // the same actions as the play button.
        fpAudioWaveformView.playListener {
            viewModel.obtainEvent(PlayerEvents.Continue)
        }
        fpAudioWaveformView.pauseListener {
            viewModel.obtainEvent(PlayerEvents.Pause)
        }
    }

    private fun setupPlayer(
        audioFile: File?,
        isNextAudio: Boolean,
        tags: List<VoiceTagEntity>,
        cacheAnimation: ShortArray?
    ) = binding.apply {
        // A null file leaves the current player untouched.
        if (audioFile == null) return@apply

        // For a following track the previous player is cleared before the new file, tags and
        // cached animation are set.
        if (isNextAudio) {
            fpAudioWaveformView.clearPlayer()
        }

        fpAudioWaveformView.setTags(tags)
        fpAudioWaveformView.setCacheAnimation(cacheAnimation)
        // The returned session id is what setupContinue compares against; a mismatch there makes
        // its first call only record the new id.
        audioSessionId = fpAudioWaveformView.setAudioFilePath(audioFile)

        // With a cached animation the waveform lines show at once; otherwise they wait for
        // readyAnimListener.
        if (cacheAnimation != null) {
            fpAnimLoading.beGone()
            fvLine.beVisible()
            fvPinLine.beVisible()
        }

        fpAudioWaveformView.readyAnimListener {
            if (fpAnimLoading.isVisible) fpAnimLoading.beGone()
            if (fvLine.isGone && fvPinLine.isGone) {
                fvLine.beVisible()
                fvPinLine.beVisible()
            }
        }

        // Runs once the view knows the duration: it sets the slider range and duration text,
        // builds the update loop and starts playback.
        fpAudioWaveformView.readyListener {
            fpTrackSlider.valueFrom = 0f
            fpTrackSlider.valueTo = fpAudioWaveformView.duration().toFloat()
            fpTimeDuration.text = fpAudioWaveformView.duration().toTimeFormat()

            runnable = Runnable {
                if (!fpTrackSlider.isPressed) {
                    // At or past the end the slider shows 0, e.g. position 60000 with duration
                    // 60000 sets 0.
                    if (fpAudioWaveformView.currentPosition() >= fpAudioWaveformView.duration()) {
                        setDurationInSlider(0f)
                    } else {
                        setDurationInSlider(fpAudioWaveformView.currentPosition().toFloat())
                    }
                }
                setupTextTimer()
                // Reposting itself keeps the loop alive every DELAY_FOR_SEEKBAR ms until a path
                // removes it from the handler.
                runnable?.let { handler.postDelayed(it, DELAY_FOR_SEEKBAR) }
            }
            setupContinue()
        }

        if (isNextAudio) {
            // A following track also gets an immediate setupContinue besides the one in the ready
            // callback.
            setupContinue()
        }

        // With inOrderAudio false the track stops and is marked complete; when true it keeps
        // playing from position 0.
        fpAudioWaveformView.completeListener {
            if (!preferencesManager.inOrderAudio) {
                // The Stop action resets the UI, and the flag makes the next play start from 0.
                isComplete = true
                viewModel.obtainEvent(PlayerEvents.Stop)
            } else {
                setupContinue()
                fpAudioWaveformView.seekTo(0)
            }
        }
    }

    private fun setDurationInSlider(duration: Float) {
        binding.fpTrackSlider.value = duration
    }

    private fun setupTextTimer() {
        binding.fpTimer.text =
            requireContext().getTimeFromDuration(binding.fpAudioWaveformView.currentPosition().toInt())
    }

    /**
     * Resets only the UI: it halts the update loop and restores the slider, timer text and play
     * icon, and calls nothing on the waveform view.
     */
    private fun stopPlaying() {
        runnable?.let { handler.removeCallbacks(it) }
        binding.fpTrackSlider.value = 0f
        binding.fpTimer.text = START_DURATION_TIMER
        binding.fpPlayButton.setImageResource(com.miterio.translatorai.resources.R.drawable.ic_play)
    }

    /**
     * Pauses the view, shows the play icon and halts the update loop so the slider stays at the
     * paused position.
     */
    private fun setupPause() {
        binding.fpAudioWaveformView.pause()
        binding.fpPlayButton.setImageResource(com.miterio.translatorai.resources.R.drawable.ic_play)
        runnable?.let { handler.removeCallbacks(it) }
    }

    private fun setupContinue() = binding.apply {
        // A changed session id is only recorded; playback starts on the next call
        if (audioSessionId != fpAudioWaveformView.audioSessionId()) {
            audioSessionId = fpAudioWaveformView.audioSessionId()
            return@apply
        }

        // A fresh enhancer is bound to the current session on every play; the old one's gain and
        // enabled state are copied before it is released.
        val previous = enhancer
        enhancer = LoudnessEnhancer(fpAudioWaveformView.audioSessionId()).apply {
            previous?.let {
                setTargetGain(it.targetGain.toInt())
                setEnabled(it.enabled)
                it.release()
            }
        }
        fpAudioWaveformView.play()

        // After a completed track with in-order playback off, play resumes from the start.
        if (isComplete) {
            isComplete = false
            fpAudioWaveformView.seekTo(0)
        }

        fpPlayButton.setImageResource(com.miterio.translatorai.resources.R.drawable.ic_pause_player)
        // Starts the update loop at once; before the ready callback has built the runnable this
        // does nothing.
        runnable?.let { handler.postDelayed(it, 0) }
    }

    /**
     * Clears the player and audio so the next start reloads the file through setupStates, and
     * releases the enhancer and halts the update loop.
     */
    override fun onStop() {
        binding.fpAudioWaveformView.clearPlayer()
        audio = null
        enhancer?.release()
        enhancer = null
        runnable?.let { handler.removeCallbacks(it) }

        super.onStop()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlayerBinding
        get() = FragmentPlayerBinding::inflate

    companion object {
        /**
         * Jump size in milliseconds for the 5-second buttons, slider refresh period in
         * milliseconds, and the timer text shown after a stop.
         */
        const val NEXT_OR_BACK_5_SEC = 5000
        const val DELAY_FOR_SEEKBAR = 10L
        const val START_DURATION_TIMER = "00:00:00"
        const val PLAYER_AUDIO_FILE = "PLAYER_AUDIO_FILE"

    }
}
