/*
 * Plays a local audio file for the text on screen and keeps a track slider, an elapsed-time label
 * and text highlighting in step with playback. View-model states supply the language and the file,
 * and the first state carrying a file builds the ExoPlayer; once the player reports ready, the
 * slider range is set and a repeating main-thread runnable is created. Button, slider and toolbar
 * input goes to the view model as events. The view model answers with actions that start, pause,
 * stop or seek the player and post or remove that runnable. The player, handler and runnable are
 * shared fields that onPause pauses and onDestroyView releases.
 */
package com.miterio.translatorai.presentation.fragments.texttospeech

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.slider.Slider
import com.miterio.translatorai.core.extensions.getTimeFromDuration
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.toTimeFormat
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.databinding.FragmentTextToSpeechBinding
import com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TTSActions
import com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TTSEvents
import com.miterio.translatorai.presentation.fragments.texttospeech.viewmodel.TextToSpeechViewModel
import com.miterio.translatorai.resources.R
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.voice.fragments.voice.viewmodel.RecordingState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class TextToSpeechFragment :
    Hilt_TextToSpeechFragment<FragmentTextToSpeechBinding>() {

    /**
     * Set false on every view creation and true in onDestroyView; the READY callback checks it
     * before touching the binding through setupPlayer.
     */
    private var isDestroy = false

    @Inject
    lateinit var viewModel: TextToSpeechViewModel


    @Inject
    lateinit var dialogHelper: DialogHelper
    /**
     * Null until a state with a file arrives, so every method here begins with a null check and
     * acts as a no-op before that.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Bound to the main looper so the runnable can update views directly.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in setupPlay, after the player first reaches READY; until then the guarded
     * post and remove calls do nothing.
     */
    private var runnable: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroy = false
        setupStates()
        setupUI()
        setupToolbar()
        setupActions()
        // Stays visible until the first non-null state, since setupStates cancels the current
        // dialog on each state.
        dialogHelper.showProgressDialog()
    }

    /**
     * A null file returns without building a player, so player stays null and a later state can
     * retry through the null check in setupStates.
     */
    private fun initAudioFile(file: File?) {
        file ?: return
        player = SimpleExoPlayer.Builder(requireContext()).build().apply {
            val dataSourceFactory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), "AI Translator")
            )
            // The progressive source reads the local file through a file URI built from it.
            val progressiveMediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
            setMediaSource(progressiveMediaSource)
            prepare()
            Log.d("TextToSpeechFragment", "is init")
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    Log.d("TextToSpeechFragment", "$state")
                    // On reaching the end, reports PlayOrPause(true), the same value the play
                    // button sends while playing, then rewinds to 0 so the next play starts from
                    // the beginning.
                    if (state == Player.STATE_ENDED) {
                        Log.d("TextToSpeechFragment", "state == Player.STATE_ENDED")
                        viewModel.obtainEvent(TTSEvents.PlayOrPause(true))
                        this@apply.seekTo(0)
                    }
                    // READY can be reported again after a seek or a re-prepare, so setupPlayer may
                    // run more than once and reassign the runnable each time.
                    if (state == Player.STATE_READY) {
                        if (isDestroy) return
                        setupPlayer()
                        Log.d("TextToSpeechFragment", "state == Player.STATE_READY")
                    }

                    // An idle player is prepared again so it can be replayed
                    if (state == Player.STATE_IDLE) {
                        this@TextToSpeechFragment.player?.prepare()
                    }
                }
            })
        }
    }

    /**
     * The slider spans 0 to the duration in milliseconds, so its value equals the player position;
     * a 12,500 ms clip gives valueTo 12500f, and 3,000 ms in gives value 3000f.
     */
    private fun setupPlayer() = with(binding) {
        fttsTimeAll.text = player?.duration?.toTimeFormat()
        fttsTrackSlider.valueFrom = 0f
        player?.let {
            val duration = it.duration
            fttsTrackSlider.valueTo = duration.toFloat()
        }
        // Resets playback to normal speed on every ready.
        setPlayBackParams(1.0f)
        // Only creates the runnable; it is first posted when a RECORDING or CONTINUE action
        // arrives.
        setupPlay()
    }

    private fun setupPlay() {
        // Refreshes the slider, highlighting and timer every 10 ms while posted
        runnable = Runnable {
            // Slider updates are skipped while the user holds the thumb so it is not pulled away,
            // but the highlighting and timer keep updating.
            if (!binding.fttsTrackSlider.isPressed) {
                val totalDuration = player?.duration ?: 0L
                player?.let {
                    val currentDuration = it.currentPosition
                    // A position at or past the end puts the thumb back at 0, matching the rewind
                    // done on STATE_ENDED.
                    if (currentDuration >= totalDuration) setDurationInSlider(0f)
                    else setDurationInSlider(currentDuration.toFloat())
                }
            }
            startHighlighting()
            setupTextTimer()
            // Re-posts itself, so the loop runs until removeCallbacks is called in a pause, stop,
            // onPause or onDestroyView.
            runnable?.let { handler.postDelayed(it, 10L) }
        }
    }

    private fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    /**
     * Clamps at the duration: at 8,000 ms of a 10,000 ms clip, 13,000 becomes 10,000.
     */
    private fun next5Sec() = with(binding) {
        player?.let { player ->
            var position = player.currentPosition + 5000
            position = if (position < player.duration) position
            else player.duration
            seekTo(position)
            setDurationInSlider(position.toFloat())
            // While paused the runnable is not posted, so the highlight is refreshed once by hand.
            if (!player.isPlaying) {
                startHighlighting()
            }
        }
    }

    /**
     * Clamps at zero: at 3,000 ms, -2,000 becomes 0.
     */
    private fun back5Sec() = with(binding) {
        player?.let { player ->
            var position = player.currentPosition - 5000
            position = if (position > 0) position
            else 0L
            seekTo(position)
            setDurationInSlider(position.toFloat())
            startHighlighting()
            if (!player.isPlaying) {
                startHighlighting()
            }
        }
    }

    private fun setDurationInSlider(duration: Float) {
        binding.fttsTrackSlider.value = duration
    }

    /**
     * Passing only a speed keeps the default pitch.
     */
    private fun setPlayBackParams(speed: Float) {
        player?.playbackParameters = PlaybackParameters(speed)
    }

    /**
     * Actions are collected while the view is at least started; repeatOnStarted comes from the
     * project's extensions.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            when (action) {
                is TTSActions.NavigateFragment -> navigate(action.id)
                is TTSActions.UpdateText -> binding.fttsText.text = action.text
                is TTSActions.SetupText -> binding.fttsText.text = action.text
                is TTSActions.UpdateRecordingState -> {
                    // Playback actions that arrive before the player exists are dropped.
                    player ?: return@collect
                    when (action.recordingState) {
                        // stop puts the player in STATE_IDLE, which the listener answers with
                        // prepare, so it can be played again from the reset slider.
                        RecordingState.OFF_RECORDING -> {
                            binding.fttsTrackSlider.value = 0f
                            binding.fttsTimerAudio.text = "00:00:00"
                            player?.stop()
                            binding.fttsPlayButton.setImageResource(R.drawable.ic_play)
                            runnable?.let { handler.removeCallbacks(it) }
                        }
                        // A zero delay starts the update loop at once instead of waiting a tick.
                        RecordingState.RECORDING -> {
                            player?.play()
                            binding.fttsPlayButton.setImageResource(R.drawable.ic_pause_player)
                            runnable?.let { handler.postDelayed(it, 0) }
                        }
                        RecordingState.PAUSE -> {
                            player?.pause()
                            binding.fttsPlayButton.setImageResource(R.drawable.ic_play)
                            runnable?.let { handler.removeCallbacks(it) }
                        }
                        RecordingState.CONTINUE -> {
                            player?.play()
                            binding.fttsPlayButton.setImageResource(R.drawable.ic_pause_player)
                            runnable?.let { handler.postDelayed(it, 0) }
                        }
                    }
                }
                is TTSActions.Next5Sec -> next5Sec()
                is TTSActions.Back5Sec -> back5Sec()
                is TTSActions.LanguageNotSupported -> {
                    // Leaves the screen once the not-supported dialog hands back control through
                    // its callback.
                    dialogHelper.showNotSupportedLanguage {
                        navigateUp()
                    }
                }
                is TTSActions.SuccessSaveAudio -> ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(false))
                is TTSActions.ShowError -> {
                    Toast.makeText(requireContext(), action.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Sends the current position together with the displayed text, so the view model gets both
     * from one call.
     */
    private fun startHighlighting() = with(binding) {
        player?.let { player ->
            val currentPos = player.currentPosition
            viewModel.obtainEvent(TTSEvents.UpdateHighlight(currentPos, fttsText.text.toString()))
        }
    }

    private fun setupTextTimer() = with(binding) {
        player?.let { player ->
            val duration = player.currentPosition
            // The millisecond position is narrowed to Int before formatting.
            fttsTimerAudio.text = requireContext().getTimeFromDuration(duration.toInt())
        }
    }

    private fun setupToolbar() {
        // Sends true to ChangeStateSaveButton each time the view is set up.
        ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(true))
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {
                ToolbarEvents.OnSaveButtonClicked -> viewModel.obtainEvent(TTSEvents.SaveAudio)
                ToolbarEvents.OnTranslateButtonClick -> viewModel.obtainEvent(TTSEvents.NavigateTranslate)
                else -> {}
            }
        }
    }

    private fun setupUI() = with(binding) {
        // Sends the current isPlaying rather than toggling locally; the result comes back as an
        // UpdateRecordingState action.
        fttsPlayButton.setOnClickListener {
            player?.let { player ->
                viewModel.obtainEvent(TTSEvents.PlayOrPause(player.isPlaying))
            }
        }
        fttsBack5SecButton.setOnClickListener { viewModel.obtainEvent(TTSEvents.Back5Sec) }
        fttsNext5SecButton.setOnClickListener { viewModel.obtainEvent(TTSEvents.Next5Sec) }
        fttsTrackSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            // Seeks only when the touch ends, in line with the runnable leaving the slider alone
            // while it is pressed; when paused, the highlight is refreshed once.
            override fun onStopTrackingTouch(slider: Slider) {
                player ?: return
                seekTo(slider.value.toLong())
                if (player?.isPlaying == false) {
                    startHighlighting()
                }
            }
        })
    }

    private fun setupStates() = repeatOnStarted {
        // Null states are skipped; each non-null state closes the current dialog and opens an
        // error dialog if the state's error flag is set.
        viewModel.viewStates().collect { state ->
            state ?: return@collect
            dialogHelper.cancelCurrentDialog()
            if (state.error) {
                dialogHelper.showErrorDialog(state.errorText)
            }
            binding.fttsLanguageText.text = state.language
            // The player is built at most once per view, so files in later states do not replace
            // it.
            if (player == null) {
                initAudioFile(state.file)
                Log.d("TextToSpeechFragment", "initAudioFile")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        // Set after releasing so that any STATE_READY callback still pending skips setupPlayer.
        isDestroy = true
        runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onPause() {
        super.onPause()
        // Pauses without sending an event to the view model; the icon and update loop are reset
        // here directly.
        player?.pause()
        binding.fttsPlayButton.setImageResource(R.drawable.ic_play)
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Supplies the generated inflate function for this fragment's layout binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTextToSpeechBinding
        get() = FragmentTextToSpeechBinding::inflate
}
