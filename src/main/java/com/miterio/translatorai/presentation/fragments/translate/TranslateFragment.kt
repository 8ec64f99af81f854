/*
 * Runs a text translation screen. Clicks, the keyboard "Go" key and the toolbar save button become
 * events sent to TranslateViewModel. Its state flow (source and translated text) and its action
 * flow (languages, downloads, speech, toasts, navigation) are rendered back into the binding. The
 * language-download card is driven by fields cached from the latest ShowLanguages action, which
 * the download click, updateDownloadUI and the Go handler read later, so they only reflect the
 * last action received. A TextToSpeech engine is created in onViewCreated and released in
 * onDestroyView, and speech only starts when the view model answers TextToSpeech with a LoudText
 * action.
 */
package com.miterio.translatorai.presentation.fragments.translate

import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beGoneSmooth
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.doOnTextChangedWithDebounce
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentTranslateBinding
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment
import com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateActions
import com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateEvents
import com.miterio.translatorai.presentation.fragments.translate.viewmodel.TranslateViewModel
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorItemType
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TranslateFragment : Hilt_TranslateFragment<FragmentTranslateBinding>() {

    @Inject
    lateinit var viewModel: TranslateViewModel
    /**
     * Created in initTextToSpeech and set to null in onDestroyView; both voice buttons ignore
     * clicks while it is null.
     */
    private var tts: TextToSpeech? = null
    /**
     * Copy of the latest ShowLanguages isTargetLoaded, read by updateDownloadUI and by the Go
     * handler to decide whether translating offline is possible.
     */
    private var isTargetLoaded: Boolean = false
    /**
     * Stored as true by setLanguagesUI only for an offline-capable source other than "Auto";
     * updateDownloadUI also sets it to true when a download finishes, so the next card click picks
     * the target.
     */
    private var isSourceLoaded: Boolean = false
    private var isSourceOfflineSupported = false
    /**
     * Target name put back on the download card by updateDownloadUI after a download ends; empty
     * until the first ShowLanguages and null if that action carries no target.
     */
    private var targetLanguageText: String? = ""

    @Inject
    lateinit var limitsManager: TrialLimitsManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTranslateBinding
        get() = FragmentTranslateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enables the toolbar save button on every view creation; a save press disables it again
        // and nothing else here re-enables it.
        ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(true))
        setupUI()
        setupState()
        setupActions()
        setupToolbar()
        // The voice speed is read once, so a changed preference only applies the next time the
        // view is created.
        val speedVoice = preferencesManager.voiceSpeedValue
        initTextToSpeech(speedVoice)
        // Sent after all listeners and collectors are set up, so the state and action collectors
        // are registered before the view model handles InitState.
        viewModel.obtainEvent(TranslateEvents.InitState)
    }

    private fun initTextToSpeech(speedVoice: Float) {
        // The init callback arrives asynchronously; until it reports SUCCESS the engine keeps its
        // default rate, and on failure only a log entry is written while tts stays non-null.
        tts = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.setSpeechRate(speedVoice)
            } else {
                Log.e("TTS", "Initialization failed")
            }
        }
    }

    /**
     * Turns the language tag into a Locale (for example "de" becomes German), sets it on the
     * engine and speaks the whole text of the chosen field, dropping anything still queued because
     * of QUEUE_FLUSH.
     */
    fun speakOut(isSource: Boolean, language: String?) = with(binding) {
        val locale = language?.let { languageTag ->
            java.util.Locale.forLanguageTag(languageTag)
        }
        // With tts null the result is null, which matches neither failure code, so the else branch
        // runs and its safe-call speak does nothing.
        val result = tts?.setLanguage(locale)

        // Missing voice data or an unsupported language shows a dialog with an empty callback and
        // speaks nothing.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            dialogHelper.showNotSupportedLanguage {}
        } else {
            val text = if (isSource) ftTextForTranslate.text.toString() else ftTranslatedText.text.toString()
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /**
     * Collects one-off actions; each branch either changes views directly or answers the view
     * model with another event.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            when (action) {
                is TranslateActions.ErrorDownloadLanguage -> viewModel.obtainEvent(TranslateEvents.GetLanguages)
                is TranslateActions.SwapLanguages -> swapLanguages()
                is TranslateActions.ShowLanguages -> setLanguagesUI(
                    action.sourceLanguage,
                    action.targetLanguage,
                    action.isTargetDownload,
                    action.isSourceDownload,
                    action.isFirstStateLanguages,
                    action.offlineSupportTarget,
                    action.offlineSupportSource,
                    action.isTargetDownloading,
                    action.isSourceDownloading,
                )

                is TranslateActions.ClearText -> binding.apply {
                    ftTextForTranslate.setText(null)
                    ftTranslatedText.setText(null)
                }

                is TranslateActions.LoudText -> speakOut(
                    action.isSource,
                    action.language
                )

                is TranslateActions.SetSourceText -> binding.ftTextForTranslate.setText(action.text)

                is TranslateActions.ShowToast -> Toast.makeText(
                    requireContext(),
                    getText(action.text),
                    Toast.LENGTH_LONG
                ).show()

                is TranslateActions.OpenFullScreenDialog -> {
                    // Shown on the activity's fragment manager under the tag "FullScreenFragment".
                    val fullScreenFragment = FullScreenFragment.newInstance()
                    fullScreenFragment.show(requireActivity().supportFragmentManager, "FullScreenFragment")
                }
                is TranslateActions.NavigateToFragment -> {
                    navigate(action.id)
                }
                is TranslateActions.StartingLanguageDownload -> startLanguageDownload(action.language)
                is TranslateActions.LanguageSuccessDownload -> completeLanguageDownload(action.language)
                is TranslateActions.UpdateUILanguageDownload -> updateDownloadUI(action.isDownloading)
            }
        }
    }

    /**
     * Changes no views itself; it reports the language back as UpdateDownloadUI with true, and the
     * card only changes when an UpdateUILanguageDownload action reaches updateDownloadUI.
     */
    fun startLanguageDownload(language: String) = binding.apply {
        viewModel.obtainEvent(TranslateEvents.UpdateDownloadUI(language, true))
    }

    /**
     * Same as startLanguageDownload but reports false, meaning the download ended.
     */
    fun completeLanguageDownload(language: String) = binding.apply {
        viewModel.obtainEvent(TranslateEvents.UpdateDownloadUI(language, false))
    }

    /**
     * Switches the download card between its busy look (not clickable, progress bar) and its idle
     * look, or hides it once nothing is left to fetch.
     */
    fun updateDownloadUI(isDownloading: Boolean) = binding.apply {
        if (isDownloading) {
            ftTranslateDownload.isClickable = false
            // Prefixes the current label, e.g. "German" becomes "Downloading German...".
            ftTranslateDownloadText.text = "Downloading ${ftTranslateDownloadText.text}..."
            ftTranslateDownloadImage.beGone()
            ftTranslateDownloadProgress.beVisible()

            // The bar is animated by time, not by real progress: one step every 10 ms from 0 to
            // 100, so 101 steps fill it in about one second, after which the runnable stops
            // reposting itself.
            var progressValue = 0
            val delayMillis = 10L
            val updateProgress = object : Runnable {
                override fun run() {
                    if (progressValue <= 100) {
                        ftTranslateDownloadProgress.progress = progressValue
                        progressValue++
                        Handler().postDelayed(this, delayMillis)
                    } else {
                        Handler().removeCallbacks(this)
                    }
                }
            }

            Handler().postDelayed(updateProgress, delayMillis)
        } else {
            // After a download ends the card stays if the source still needs fetching (not loaded,
            // offline-capable, not "Auto") or the target is not loaded. Example: the source was
            // just fetched and the target is missing, so isSourceLoaded becomes true, the card
            // shows the target name and is clickable again, and languages are re-requested.
            if ((!isSourceLoaded && isSourceOfflineSupported && ftTranslateInputLanguage.text != "Auto") || !isTargetLoaded) {
                ftTranslateDownload.isClickable = true
                isSourceLoaded = true
                ftTranslateDownloadText.text = targetLanguageText
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
                viewModel.obtainEvent(TranslateEvents.GetLanguages)
            } else {
                // Both languages are available, so the card fades out.
                ftDownloadLanguageCard.beGoneSmooth {}
            }
        }
    }

    /**
     * Renders the languages from a ShowLanguages action, decides whether the download card is
     * shown and which language it offers, and caches the flags the other handlers read.
     */
    fun setLanguagesUI(
        sourceLanguage: String?, targetLanguage: String?,
        isTargetLoaded: Boolean, isSourceLoaded: Boolean, isFirstState: Boolean,
        offlineSupportTarget: Boolean, offlineSupportSource: Boolean,
        isTargetLoading: Boolean?, isSourceLoading: Boolean?,
    ) = binding.apply {
        ftTranslateInputLanguage.text = sourceLanguage
        fcPeekLanguageFirstText.text = sourceLanguage
        ftTranslateInputLanguageSecond.text = targetLanguage
        fcPeekLanguageSecondText.text = targetLanguage
        // In the first state the stars icon and the auto image replace the source label.
        ftIconStarsLanguageFirst.beVisibleIf(isFirstState)
        ftImageAuto.beVisibleIf(isFirstState)
        ftTranslateInputLanguage.beGoneIf(isFirstState)

        // Since && binds tighter than ||, three full combinations hide the card: target neither
        // loaded nor offline-capable with source loaded and offline-capable; target loaded and
        // offline-capable with source neither; or both loaded and offline-capable. Any other mix,
        // such as a loaded target with an offline-capable source not yet loaded, keeps it visible.
        val hideLanguageCard =
            !isTargetLoaded && !offlineSupportTarget && isSourceLoaded && offlineSupportSource ||
                    isTargetLoaded && offlineSupportTarget && !isSourceLoaded && !offlineSupportSource ||
                    isTargetLoaded && offlineSupportTarget && isSourceLoaded && offlineSupportSource
        ftDownloadLanguageCard.beGoneIf(
            hideLanguageCard,
        )

        targetLanguageText = targetLanguage
        this@TranslateFragment.isTargetLoaded = isTargetLoaded
        // A source of "Auto", or one without offline support, is never stored as loaded, so the
        // download click and updateDownloadUI treat it as nothing to fetch only through their own
        // "Auto" and offline-support checks.
        this@TranslateFragment.isSourceLoaded = isSourceLoaded && sourceLanguage != "Auto" && offlineSupportSource
        this@TranslateFragment.isSourceOfflineSupported = offlineSupportSource

        // Убедимся, что язык src скачивается
        if (!isSourceLoaded && sourceLanguage != "Auto" && offlineSupportSource) {
            if (isSourceLoading == true) {
                ftTranslateDownloadText.text = sourceLanguage
                // E.g. source "French" offline-capable, not loaded and already loading: the card
                // shows "French" and starts the progress animation at once.
                updateDownloadUI(isDownloading = true)
            } else {
                ftTranslateDownloadText.text = sourceLanguage
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
                ftTranslateDownload.isClickable = true
            }
        } else {
            if (isTargetLoading == true) {
                ftTranslateDownloadText.text = targetLanguage
                updateDownloadUI(isDownloading = true)
            } else {
                ftTranslateDownloadText.text = targetLanguage
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
                ftTranslateDownload.isClickable = true
            }
        }
    }

    /**
     * Asks the view model for the languages, then swaps the labels locally so the screen flips
     * immediately.
     */
    fun swapLanguages() = binding.apply {
        viewModel.obtainEvent(TranslateEvents.GetLanguages)

        val temp = fcPeekLanguageFirstText.text
        fcPeekLanguageFirstText.text = fcPeekLanguageSecondText.text
        fcPeekLanguageSecondText.text = temp

        val inputTemp = ftTranslateInputLanguage.text
        ftTranslateInputLanguage.text = ftTranslateInputLanguageSecond.text
        ftTranslateInputLanguageSecond.text = inputTemp

        // Runs after the swap, so the card shows the new source name.
        ftTranslateDownloadText.text = fcPeekLanguageFirstText.text

        // Texts are swapped only when the source field is non-empty; a translation with an empty
        // source stays where it is.
        if (!ftTextForTranslate.text.isNullOrEmpty()) {
            val text1 = ftTextForTranslate.text
            ftTextForTranslate.setText(ftTranslatedText.text)
            ftTranslatedText.setText(text1)
        }
    }

    private fun setupToolbar() = binding.apply {
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {
                ToolbarEvents.OnSaveButtonClicked -> {
                    // The save button is disabled before the save event carrying the translated
                    // text is sent.
                    ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeStateSaveButton(false))
                    viewModel.obtainEvent(
                        TranslateEvents.SaveTranslatedText(
                            text = ftTranslatedText.text.toString()
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Requests the language list each time this block starts, then mirrors every non-null state
     * into both text fields.
     */
    private fun setupState() = repeatOnStarted {
        viewModel.obtainEvent(TranslateEvents.GetLanguages)
        viewModel.viewStates().collect { state ->
            val newState = state ?: return@collect

            binding.apply {
                // The translation container is only ever shown here; it is hidden by the source
                // text watcher when the input becomes empty.
                if (!newState.translateText.isNullOrEmpty()) {
                    ftSecondContainer.beVisible()
                }
                // Each state rewrites both fields, so any text not yet held in the state is
                // replaced.
                ftTextForTranslate.setText(newState.text)
                ftTranslatedText.setText(newState.translateText)
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun setupUI() = binding.apply {
        ftTranslateClearButton.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.ClearText)
        }
        ftCopyButtonFirst.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.CopyText(ftTextForTranslate.text.toString()))
        }
        ftCopyButtonSecond.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.CopyText(ftTranslatedText.text.toString()))
        }
        ftShareButtonFirst.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.ShareText(ftTextForTranslate.text.toString()))
        }
        ftShareButtonSecond.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.ShareText(ftTranslatedText.text.toString()))
        }
        // Downloads the source while it is offline-capable, not loaded and not "Auto", otherwise
        // the target. The language code is taken from the preferences, not from the labels shown.
        ftTranslateDownload.setOnClickListener {
            viewModel.obtainEvent(
                TranslateEvents.DownloadLanguage(
                    if ((!isSourceLoaded && isSourceOfflineSupported && ftTranslateInputLanguage.text != "Auto") ) {
                        "${preferencesManager.sourceLanguage}"
                    } else {
                        "${preferencesManager.targetLanguage}"
                    }
                )
            )
        }
        ftVoiceButtonFirst.setOnClickListener {
            // Clicks before the engine exists are ignored; while it is speaking, either voice
            // button stops it instead of starting new speech.
            val speech = tts ?: return@setOnClickListener
            if (speech.isSpeaking) {
                tts?.stop()
            } else {
                viewModel.obtainEvent(TranslateEvents.TextToSpeech(isSource = true))
            }
        }

        ftVoiceButtonSecond.setOnClickListener {
            val speech = tts ?: return@setOnClickListener
            if (speech.isSpeaking) {
                tts?.stop()
            } else {
                viewModel.obtainEvent(TranslateEvents.TextToSpeech(isSource = false))
            }
        }
        ftFullscreenButtonFirst.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.FullScreenMode(ftTextForTranslate.text.toString()))
        }
        ftFullscreenButtonSecond.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.FullScreenMode(ftTranslatedText.text.toString()))
        }
        ftPeekLanguageFirstButton.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.OnItemClicked(TranslatorItemType.SOURCE_TEXT_LANGUAGE))
        }
        ftPeekLanguageSecondButton.setOnClickListener {
            viewModel.obtainEvent(TranslateEvents.OnItemClicked(TranslatorItemType.TARGET_TEXT_LANGUAGE))
        }
        ftSwitchButton.setOnClickListener {
            permissionsManager.handleInternetConnection {
                viewModel.obtainEvent(TranslateEvents.OnItemClicked(TranslatorItemType.SWAP_LANGUAGE))
            }
        }
        // When the input is empty, the tool row, the clear button and the translation container
        // are hidden.
        ftTextForTranslate.doOnTextChangedWithDebounce().onEach { text ->
            ftToolTextContainerFirst.beGoneIf(text.isNullOrEmpty())
            ftTranslateClearButton.beGoneIf(text.isNullOrEmpty())
            if (text.isNullOrEmpty()) {
                ftSecondContainer.beGone()
            }
        }
            .debounce(100L)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Makes the keyboard show a Go key so the editor action listener below receives
        // IME_ACTION_GO.
        ftTextForTranslate.imeOptions = EditorInfo.IME_ACTION_GO
        // Empty input returns false, so the keyboard falls back to its default handling and no
        // trial attempt is counted.
        ftTextForTranslate.setOnEditorActionListener { _, actionId, _ ->
            if (ftTextForTranslate.text.isNullOrEmpty()) return@setOnEditorActionListener false

            // Counted for any non-empty editor action, before the action id is checked.
            limitsManager.increaseTranslationsTrialAttempts()
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    // Обработка нажатия клавиши "Go" на клавиатуре
                    view?.let {
                        activity?.hideKeyboard(it)
                    }
                    // Offline with either language not downloaded opens the connection dialog;
                    // otherwise the trial limit check decides, and only its result callback shows
                    // the container and sends the text as it is at that moment.
                    permissionsManager.handleInternetConnectionWithResult { connected ->
                        if (!connected && (!isTargetLoaded || !isSourceLoaded)) {
                            permissionsManager.openDialog()
                        } else {
                            limitsManager.handleTranslatorLimit(result = {
                                ftSecondContainer.beVisible()
                                viewModel.obtainEvent(
                                    TranslateEvents.TranslateWords(
                                        text = ftTextForTranslate.text.toString()
                                    )
                                )
                            })
                        }
                    }
                    true // Сообщаем, что событие обработано
                }

                else -> false // Событие не обработано
            }
        }
    }

    /**
     * Stops and shuts the engine down before nulling it, so later voice clicks become no-ops.
     */
    override fun onDestroyView() {
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After onDestroyView has nulled tts, this call does nothing.
        tts?.stop()
        super.onDestroy()
    }
}
