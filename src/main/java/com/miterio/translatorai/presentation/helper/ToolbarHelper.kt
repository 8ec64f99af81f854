/*
 * Keeps a shared toolbar layout in step with the screen. It applies toolbar events that arrive
 * through the activity listener, sets the buttons, colors and back icon for each navigation
 * destination, and turns button clicks into outgoing toolbar events or opens the premium dialog.
 * Construction wires the clicks and the event subscription right away, and sets the premium button
 * only when hosted by MainActivity. updateToolbarStates is the entry point for each destination,
 * and its order of steps matters. Several methods return the binding so calls can be chained.
 */
package com.miterio.translatorai.presentation.helper

import androidx.core.graphics.Insets
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.pixelsToDpFloat
import com.miterio.translatorai.core.extensions.updateMargins
import com.miterio.translatorai.core.extensions.collapseToolbar
import com.miterio.translatorai.core.extensions.expandToolbar
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.toolbar.databinding.ToolBarBinding
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.presentation.activities.CameraActivity
import com.miterio.translatorai.presentation.activities.MainActivity
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.miterio.translatorai.features.toolbar.R as ToolbarR
import com.miterio.translatorai.resources.R as ResourcesR

class ToolbarHelper @AssistedInject constructor(
    @Assisted
    private val binding: ToolBarBinding,
    private val activity: FragmentActivity,
    private val preferencesManager: PreferencesManager,
) {
    /**
     * The setter stores the value and then reapplies the top margin. Assigning null is stored, but
     * updateStatusBarInsets then skips it, so the previous margin stays.
     */
    var currentStatusBarInsets: Insets? = null
        set(value) {
            field = value
            updateStatusBarInsets()
        }

    init {
        // Only MainActivity takes the premium button state from preferences here; other hosts keep
        // the layout's initial state.
        if (activity is MainActivity) {
            binding.setupInitialButtonsState()
        }
        setupClicks()

        activity.attachToolbarListenerOnLifecycleOwner {
            // Event types not listed below fall into else and are ignored.
            when (it) {
                is ToolbarEvents.ChangeElevation -> {
                    // isScrollOnTop is passed to beGoneIf for the underline, so a scrolled list
                    // and a list at the top give opposite underline states.
                    binding.updateToolbarElevation(it.isScrollOnTop)
                }

                is ToolbarEvents.IsToolbarCollapsed -> {
                    if (it.isCollapsed)
                        binding.tbToolbar.collapseToolbar()
                    else
                        binding.tbToolbar.expandToolbar()
                }

                is ToolbarEvents.ShowHidePremiumButton -> {
                    showHidePremiumButton(it.isVisible)
                }

                is ToolbarEvents.ChangeToolbarLabel -> {
                    binding.tbToolbar.title = it.text
                }

                is ToolbarEvents.ChangeThemeToolbar -> {
                    // No destination id is passed, so the title text is left unchanged and only
                    // colors, visibility and alpha follow isCamera.
                    binding.changeColor(it.isCamera)
                }

                is ToolbarEvents.OnVisibleConvertButton -> {
                    binding.tbConvertButton.beVisible()
                }

                is ToolbarEvents.ChangeStateSaveButton -> {
                    // A disabled button is drawn at half opacity and made non-clickable.
                    // isClickable is set after setupClicks registered the listeners, so this value
                    // is the one that holds.
                    binding.tbSaveButton.alpha = if (it.isEnabled) 1f else 0.5f
                    binding.tbSaveButton.isClickable = it.isEnabled
                }

                is ToolbarEvents.ChangeStateConvertButtons -> {
                    // One flag drives both the translate and TTS buttons together.
                    binding.tbTranslateButton.alpha = if (it.isEnabled) 1f else 0.5f
                    binding.tbTranslateButton.isClickable = it.isEnabled

                    binding.tbTTSButton.alpha = if (it.isEnabled) 1f else 0.5f
                    binding.tbTTSButton.isClickable = it.isEnabled
                }

                is ToolbarEvents.ChangeBackground -> {
                    binding.tbBackground.setBackgroundColor(it.color)
                }

                is ToolbarEvents.UpdateTrialChatsAttemptsCount -> {
                    // The count is written into tbAIPremiumText as text.
                    updateTrialScansCount(it.newCount)
                }

                else -> {}
            }
        }
    }


    private fun ToolBarBinding.changeAlphaBG(isTransparent: Boolean): ToolBarBinding {
        // Background alpha is 0.6 for true and 1.0 for false; changeColor passes isCamera, so
        // camera screens get the translucent background.
        tbBackground.alpha = if (isTransparent) 0.6f else 1.0f
        return this
    }

    /**
     * integer is a destination id. Only cameraFragment and arFragment set the title text, so
     * imageFragment or null leave the title as it was. Only the camera branch sets the navigation
     * icon (white).
     */
    private fun ToolBarBinding.changeColor(
        isCamera: Boolean,
        integer: Int? = null,
    ): ToolBarBinding {
        tbBackImage.beVisibleIf(isCamera)
        tbTitle.beVisibleIf(isCamera)

        if (isCamera) {
            when (integer) {
                R.id.cameraFragment -> {
                    tbTitle.text = activity.getText(ResourcesR.string.fragment_title_camera)
                }

                R.id.arFragment -> {
                    tbTitle.text = activity.getText(ResourcesR.string.fragment_title_ar_camera)
                }
            }

            // The status bar color is set only for these two activity types; for any other host it
            // is left untouched.
            if (activity is CameraActivity) {
                activity.window.statusBarColor = activity.getColor(ResourcesR.color.black)
            } else if (activity is MainActivity) {
                activity.window.statusBarColor = activity.getColor(ResourcesR.color.background_main)
            }

            tbBackground.backgroundTintList = activity.getColorStateList(ResourcesR.color.black)
            tbToolbar.setTitleTextColor(activity.getColorStateList(ResourcesR.color.white))
            tbToolbar.setNavigationIcon(ToolbarR.drawable.ic_toolbar_back_white)
        } else {
            if (activity is CameraActivity) {
                activity.window.statusBarColor = activity.getColor(ResourcesR.color.background_main)
            } else if (activity is MainActivity) {
                activity.window.statusBarColor = activity.getColor(ResourcesR.color.background_main)
            }

            tbBackground.backgroundTintList = activity.getColorStateList(ResourcesR.color.background_main)
            tbToolbar.setTitleTextColor(activity.getColorStateList(ResourcesR.color.black))
        }

        // Must run after the tint is set; the alpha comes from isCamera, for example 0.6 on
        // arFragment and 1.0 on noteFragment.
        changeAlphaBG(isCamera)
        return this
    }

    private fun updateStatusBarInsets() {
        currentStatusBarInsets?.let {
            // The inset's top value goes through pixelsToDpFloat before it becomes the root's top
            // margin. This runs only once insets have been assigned.
            binding.root.updateMargins(top = activity.pixelsToDpFloat(it.top))
        }
    }

    /**
     * The visibility change is launched on Dispatchers.Main in the activity's lifecycleScope.
     * Callers on any thread can use it, and the work is cancelled along with that scope. The
     * returned Job lets the caller wait for it or cancel it.
     */
    fun showHidePremiumButton(isVisible: Boolean): Job {
        return activity.lifecycleScope.launch(Dispatchers.Main) {
            binding.tbPremiumButton.beVisibleIf(isVisible)
        }
    }

    fun overrideBackNavigationClick(click: () -> Unit): ToolBarBinding {
        // Replaces any earlier navigation listener; only the latest click lambda runs.
        binding.tbToolbar.setNavigationOnClickListener { click() }
        return binding
    }

    private fun setupClicks(): ToolBarBinding {
        // The premium button and the AI premium button open the same PremiumFragment with an empty
        // array, tagged by the class's simple name.
        binding.tbPremiumButton.setOnClickListener {
            PremiumFragment.newInstance(emptyArray())
                .show(activity.supportFragmentManager, PremiumFragment::class.simpleName)
        }

        binding.tbInfoButton.setOnClickListener {
            // The remaining buttons only send an event through ToolbarEventsManager; whatever
            // listens to it does the work.
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnInfoButtonClicked)
        }

        binding.tbBackImage.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnBackCameraButtonClicked)
        }

        binding.tbSaveButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnSaveButtonClicked)
        }

        binding.tbTranslateButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnTranslateButtonClick)
        }

        binding.tbRefreshButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnRefreshButtonClick)
        }

        binding.tbTTSButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnTTSButtonClick)
        }

        binding.tbConvertButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnConvertButtonClick)
        }

        binding.tbSTTButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnSTTButtonClick)
        }

        binding.tbPromptsButton.setOnClickListener {
            ToolbarEventsManager.sendEvent(ToolbarEvents.OnPromptButtonClick)
        }

        binding.tbAIPremiumButton.setOnClickListener {
            PremiumFragment.newInstance(emptyArray())
                .show(activity.supportFragmentManager, PremiumFragment::class.simpleName)
        }

        return binding
    }

    fun updateToolbarStates(destinationId: Int): ToolBarBinding {
        // setupNavigationBackIcon runs before updateToolbarBG. On cameraFragment, for example, the
        // plain back icon is set first and then replaced with the white one by changeColor.
        binding.setupNavigationBackIcon(destinationId)
        // No argument is passed, so the default true resets the underline to its at-top state on
        // each destination change.
        binding.updateToolbarElevation()
        binding.setupToolbarButtonsState(destinationId)
        updateToolbarBG(destinationId)
        binding.tbToolbar.beVisible()
        return binding
    }

    private fun updateToolbarBG(destinationId: Int) {
        // The camera styling covers cameraFragment, imageFragment and arFragment. For
        // imageFragment the colors change, but the title text does not, because changeColor
        // matches only the other two ids.
        binding.changeColor(
            isCamera = destinationId == R.id.cameraFragment || destinationId == R.id.imageFragment || destinationId == R.id.arFragment,
            integer = destinationId
        )
    }

    private fun ToolBarBinding.setupToolbarButtonsState(destinationId: Int): ToolBarBinding {
        // The convert button is reset to gone on every destination change, and only the
        // OnVisibleConvertButton event shows it again.
        tbConvertButton.beGone()
        tbPromptsButton.beVisibleIf(
            destinationId == R.id.aiAssistantFragment
        )
        // Both sides require no premium. For example, hasPremium false on voiceFragment gives
        // true, and hasPremium true gives false on every destination.
        tbPremiumButton.beVisibleIf(
            (!preferencesManager.hasPremium && destinationId == R.id.translatorFragment) ||
                    (!preferencesManager.hasPremium && destinationId == R.id.voiceFragment)
        )
        tbInfoButton.beVisibleIf(
            destinationId == R.id.dialogueFragment
        )
        tbToolbar.beGoneIf(destinationId == R.id.fullScreenFragment)
        tbRefreshButton.beVisibleIf(destinationId == R.id.voiceFragment)
        // On noteFragment the save, TTS and translate conditions are all true, making it the
        // destination with the most action buttons.
        tbSaveButton.beVisibleIf(
            destinationId == R.id.noteFragment ||
                    destinationId == R.id.textToSpeechFragment ||
                    destinationId == R.id.translateFragment
        )
        tbTTSButton.beVisibleIf(
            destinationId == R.id.noteFragment
        )
        tbTranslateButton.beVisibleIf(
            destinationId == R.id.noteFragment ||
                    destinationId == R.id.textToSpeechFragment ||
                    destinationId == R.id.playerFragment
        )
        tbSTTButton.beVisibleIf(
            destinationId == R.id.playerFragment
        )
        // On aiAssistantFragment the prompts button condition holds regardless of premium, while
        // this AI premium button also needs hasPremium to be false.
        tbAIPremiumButton.beVisibleIf(
            (!preferencesManager.hasPremium && destinationId == R.id.aiAssistantFragment)
        )
        return this
    }

    private fun ToolBarBinding.updateToolbarElevation(isScrollOnTop: Boolean = true): ToolBarBinding {
        // The default true lets callers without a scroll position use the at-top state.
        tbUnderline.beGoneIf(isScrollOnTop)
        return this
    }

    private fun ToolBarBinding.setupNavigationBackIcon(destinationId: Int): ToolBarBinding {
        // For the five listed destinations the navigation icon is not touched here; every other
        // destination gets ic_toolbar_back.
        if (destinationId != R.id.translatorFragment && destinationId != R.id.voiceFragment && destinationId != R.id.filesFragment && destinationId != R.id.aiAssistantFragment && destinationId != R.id.settingsFragment) {
            tbToolbar.setNavigationIcon(ToolbarR.drawable.ic_toolbar_back)
        }
        return this
    }

    private fun ToolBarBinding.setupInitialButtonsState(): ToolBarBinding {
        // The premium button is shown when hasPremium is false. It goes through a launched
        // coroutine, so it applies asynchronously, and the Job is not kept.
        showHidePremiumButton(!preferencesManager.hasPremium)
        return this
    }

    fun updateTrialScansCount(newCount: Int): ToolBarBinding {
        // The count is shown as plain decimal text, with no formatting or range check; negative
        // values appear with their sign.
        binding.tbAIPremiumText.text = newCount.toString()
        return binding
    }
}
