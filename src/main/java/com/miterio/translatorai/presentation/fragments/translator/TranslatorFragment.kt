/*
 * Drives the text translator screen: it turns taps, keyboard actions, voice input and lifecycle
 * changes into TranslatorUIEvent calls on the ViewModel, and renders the ViewModel's view states
 * and TranslatorUIAction replies. Two flows are collected. View states carry the history list,
 * while view actions carry everything else: languages, results, dialogs, navigation, speech and
 * offline download progress. The fragment also keeps its own state about which language packs are
 * loaded, which the download card and the offline check before translating both read. Translation
 * requests pass through TrialLimitsManager first and open PremiumFragment once the trial attempts
 * have run out. The TextToSpeech engine is built when the view is created and shut down in
 * onDestroy.
 */
package com.miterio.translatorai.presentation.fragments.translator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miterio.translatorai.appraiting.manager.ReviewAppManager
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beGoneSmooth
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.doOnTextChangedWithDebounce
import com.miterio.translatorai.core.extensions.getTextFromSpeak
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.setOnSingleClickListener
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentTranslatorBinding
import com.miterio.translatorai.manager.SpeechRecognitionManager
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.activities.CameraActivity
import com.miterio.translatorai.presentation.fragments.fullscreen.FullScreenFragment
import com.miterio.translatorai.presentation.fragments.translator.adapter.TranslatorAdapter
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorItemType
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIAction
import com.miterio.translatorai.presentation.fragments.translator.models.TranslatorUIEvent
import com.miterio.translatorai.presentation.fragments.translator.viewmodel.TranslatorViewModel
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.resources.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TranslatorFragment : Hilt_TranslatorFragment<FragmentTranslatorBinding>() {

    @Inject
    lateinit var viewModel: TranslatorViewModel

    @Inject
    lateinit var speechRecognize: SpeechRecognitionManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var reviewAppManager: ReviewAppManager

    @Inject
    lateinit var limitsManager: TrialLimitsManager

    /**
     * Rows forward clicks through clickCallback, which setupRV wires to the ViewModel.
     */
    private val adapter = TranslatorAdapter()
    /**
     * Null until initTextToSpeech runs; every use goes through a safe call, so taps before then do
     * nothing.
     */
    private var tts: TextToSpeech? = null
    /**
     * Holds true only when the source pack is downloaded and the source supports offline use (see
     * setLanguagesUI). updateDownloadUI also sets it once the first download finishes.
     */
    private var isSourceLoaded = false
    /**
     * Together with isSourceLoaded, this lets the Done action translate without internet.
     */
    private var isTargetLoaded = false
    private var isSourceOfflineSupported = false
    /**
     * onPause saves translatedText and targetLanguage so that onStart can restore the output and
     * translate again if the target language changed in between.
     */
    private var translatedText: String = ""
    private var targetLanguage: String = ""
    /**
     * Target language name from the last ShowLanguages action; the download card switches to it
     * after the source finishes downloading.
     */
    private var targetLanguageText: String = ""

    /**
     * Supplies the generated inflate function from which the base fragment builds binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTranslatorBinding
        get() = FragmentTranslatorBinding::inflate

    /**
     * The setup order matters only because every step needs binding. The ViewModel replies
     * asynchronously through the flows collected in setupState and setupActions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRV()
        setupSpeech()
        setupState()
        setupActions()
        setupUI()
        setupEditTextHint()

        val speedVoice = preferencesManager.voiceSpeedValue
        initTextToSpeech(speedVoice)
    }

    /**
     * Any previous engine is shut down before a new one is made, so repeated calls do not leak
     * engines. The speech rate is set only once the engine reports SUCCESS, and a failure is
     * logged only. The listener reads the tts field, so it acts on whichever instance the field
     * holds when initialisation finishes.
     */
    private fun initTextToSpeech(speedValue: Float) {
        tts?.shutdown()
        tts = TextToSpeech(requireContext()) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.setSpeechRate(speedValue)
            } else {
                Log.e("TTS", "Initialization failed")
            }
        }
    }

    /**
     * History rows carry an id, and the ViewModel resolves it; the chosen entry comes back as a
     * ShowTranslateHistory action.
     */
    private fun setupRV() = binding.apply {
        adapter.clickCallback = { id ->
            viewModel.obtainEvent(TranslatorUIEvent.OnHistoryItemClicked(id))
        }
        ftRVTranslateHistory.adapter = adapter
        ftRVTranslateHistory.layoutManager = LinearLayoutManager(context)
    }

    /**
     * The recognizer gets the screen binding, and its dialogue result callback translates whatever
     * ftInputTranslate holds at that moment. The trial check comes first, so an exhausted trial
     * opens the premium sheet instead of sending TranslateWords.
     */
    private fun setupSpeech() {
        speechRecognize.setTranslatorBinding(binding)
        speechRecognize.dialogueResultCallback {
           if (!limitsManager.isTranslationsTrialAttemptsCameOut()) {
               limitsManager.handleTranslatorLimit(
                   result = {
                       viewModel.obtainEvent(TranslatorUIEvent.TranslateWords(binding.ftInputTranslate.text.toString()))
                   })
           } else {
               PremiumFragment.newInstance(emptyArray()).show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
           }
        }
    }

    /**
     * GetData is sent inside the block before collecting, so the state it triggers is not missed.
     * Null states are skipped.
     */
    private fun setupState() = binding.apply {
        repeatOnStarted {
            viewModel.obtainEvent(TranslatorUIEvent.GetData)
            viewModel.viewStates().collect { viewState ->
                viewState ?: return@collect
                // The list and its title hide only for a non-null empty list. A null list leaves
                // visibility as it was and submits null to the adapter.
                ftRVTranslateHistory.beGoneIf(viewState.historyItems?.isEmpty() == true)
                ftTextTranslateHistory.beGoneIf(viewState.historyItems?.isEmpty() == true)

                adapter.submitList(viewState.historyItems)
            }
        }
    }

    /**
     * The hint arrives later as a GetEditTextHint action, which the collector in setupActions
     * applies.
     */
    private fun setupEditTextHint() = binding.apply {
        viewModel.obtainEvent(TranslatorUIEvent.GetHint)
    }

    /**
     * Every listener is set before viewModel.viewActions().collect because collect suspends until
     * the block is cancelled. Code placed after it would not run while collecting.
     */
    private fun setupActions() = binding.apply {
        repeatOnStarted {
            ftSourceLanguage.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.SOURCE_TEXT_LANGUAGE))
            }
            ftFinalLanguage.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.TARGET_TEXT_LANGUAGE))
            }
            ftSwapLanguages.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.SWAP_LANGUAGE))
            }
            // Without camera permission it asks first. A grant continues to the camera event, and
            // a denial shows the dialog that links to the app's settings page.
            ftCameraButton.setOnClickListener {
                if (permissionsManager.isPermissionForCamera()) {
                    viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.CAMERA_BUTTON))
                } else {
                    permissionsManager.askCameraPermission { isGranted ->
                        if (isGranted) {
                            viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.CAMERA_BUTTON))
                        } else {
                            setupIntentSetting(true)
                        }
                    }
                }
            }
            ftDialogueButton.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.OnItemClicked(TranslatorItemType.DIALOGUE_BUTTON))
            }
            // Clearing the input fires the text-change flow below, which hides the input label and
            // the result card.
            ftTranslateClearButton.setOnClickListener {
                ftInputTranslate.setText(null)
            }

            // One tap toggles speech: if the engine is speaking, it stops; otherwise the ViewModel
            // is asked to voice the input side (true). The reply is handled as LoudText.
            ftTranslateInputContainer.setOnClickListener {
                tts?.let { textToSpeech ->
                    if (textToSpeech.isSpeaking) {
                        tts?.stop()
                    } else {
                        viewModel.obtainEvent(TranslatorUIEvent.TextToSpeech(true))
                    }
                }
            }
            // Same toggle as the input container, but false requests the translated side.
            ftTranslateLanguage.setOnClickListener {
                tts?.let { textToSpeech ->
                    if (textToSpeech.isSpeaking) {
                        tts?.stop()
                    } else {
                        viewModel.obtainEvent(TranslatorUIEvent.TextToSpeech(false))
                    }
                }
            }
            ftCopyButton.setOnClickListener {
                // The clip label comes from a string resource and the copied text is the current
                // output. A snackbar then confirms the copy.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        resources.getString(
                            R.string.fragment_translator_share_desc
                        ),
                        ftTranslateOutput.text.toString()
                    )
                )
                snackbarHelper.showSimple(
                    resources.getString(
                        R.string.fragment_translator_copy_title
                    ), view
                ).show()
            }
            ftFullscreenButton.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.OpenFullScreenMode(ftTranslateOutput.text.toString()))
            }
            ftTTSButton.setOnClickListener {
                viewModel.obtainEvent(TranslatorUIEvent.ConvertTextToSpeech(ftTranslateOutput.text.toString()))
            }
            ftUploadButton.setOnClickListener {
                openShareWindow(ftTranslateOutput.text.toString())
            }

            // The internet check wraps the whole flow. Inside it, microphone permission is
            // checked, then the trial limit, and only then is SpeechToText sent. A permission
            // denial shows the settings dialog with the microphone message instead of the camera
            // one.
            ftSpeakButton.setOnSingleClickListener {
                permissionsManager.handleInternetConnection {
                    if (permissionsManager.isPermissionForMicrophone()) {
                        if (!limitsManager.isTranslationsTrialAttemptsCameOut()) {
                            viewModel.obtainEvent(TranslatorUIEvent.SpeechToText)
                        } else {
                            PremiumFragment.newInstance(emptyArray()).show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
                        }
                    } else {
                        permissionsManager.askMicrophonePermission { isAccess ->
                            if (isAccess) {
                                if (!limitsManager.isTranslationsTrialAttemptsCameOut()) {
                                    viewModel.obtainEvent(TranslatorUIEvent.SpeechToText)
                                } else {
                                    PremiumFragment.newInstance(emptyArray()).show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
                                }
                            } else {
                                setupIntentSetting(false)
                            }
                        }
                    }
                }
            }
            // A second button stops an active recognition session.
            ftSpeakButtonOn.setOnSingleClickListener {
                speechRecognize.stopListening()
            }
            // The download tap asks for the source first when it supports offline use. Once
            // isSourceLoaded is true it asks for the target, which gives a two-step order: source,
            // then target.
            ftTranslateDownload.setOnClickListener {
                viewModel.obtainEvent(
                    TranslatorUIEvent.DownloadLanguage(
                        if (!isSourceLoaded && isSourceOfflineSupported) {
                            preferencesManager.sourceLanguage.toString()
                        } else {
                            preferencesManager.targetLanguage.toString()
                        }
                    )
                )
            }
            // Tapping the input runs the limit handler. Its limitResult callback hides the
            // keyboard from the tapped view.
            ftInputTranslate.setOnClickListener { clickedView ->
                limitsManager.handleTranslatorLimit(
                    limitResult = {
                        activity?.let {
                            it.hideKeyboard(clickedView)
                        }
                    }
                )
            }

            // Any focus change, gained or lost, repeats the click logic, so reaching the field by
            // focus runs the same limit check as a tap.
            ftInputTranslate.setOnFocusChangeListener { _, _ ->
                ftInputTranslate.callOnClick()
            }


            // While the field has focus, the parent is told not to steal touches, so the field can
            // scroll its own text. ACTION_SCROLL gives interception back to the parent and is
            // consumed. Returning false lets the EditText handle all other events as usual.
            ftInputTranslate.setOnTouchListener { v, event ->
                if (binding.ftInputTranslate.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            true
                        }

                        else -> false
                    }
                } else {
                    false
                }
            }

            // This flow is launched in a scope built from the collector's own context, which
            // includes its Job. It is therefore cancelled together with the surrounding
            // repeatOnStarted block.
            ftInputTranslate.doOnTextChangedWithDebounce()
                .onEach {
                    // An empty input hides the input label row and the result card, so a stale
                    // translation never shows under an empty field.
                    ftTranslateInput.beGoneIf(it.isNullOrEmpty())
                    if (it.isNullOrEmpty()) ftTranslateCard.beGone()
                    if (it.isNullOrEmpty()) return@onEach
                }
                .debounce(1000)
                .launchIn(CoroutineScope(currentCoroutineContext()))

            // Empty input returns false and leaves the key to the IME. The trial counter goes up
            // before the action id is checked, so any editor action with text counts, not only
            // Done.
            ftInputTranslate.setOnEditorActionListener { _, actionId, _ ->
                if (ftInputTranslate.text.isNullOrEmpty()) return@setOnEditorActionListener false

                limitsManager.increaseTranslationsTrialAttempts()

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.let { view ->
                        activity?.let {
                            it.hideKeyboard(view)
                        }
                    }

                    // && binds tighter than ||: translation goes ahead when online, or offline
                    // when both packs are loaded. Otherwise the connection dialog opens.
                    permissionsManager.handleInternetConnectionWithResult { isAccess ->
                        if (isAccess || isTargetLoaded && isSourceLoaded) {

                            if (!limitsManager.isTranslationsTrialAttemptsCameOut()) {
                                limitsManager.handleTranslatorLimit(
                                    result = {
                                        viewModel.obtainEvent(TranslatorUIEvent.TranslateWords(ftInputTranslate.text.toString()))
                                    })
                            } else {
                                PremiumFragment.newInstance(emptyArray()).show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
                            }
                        } else {
                            permissionsManager.openDialog()
                        }
                    }
                    // Returning true marks Done as handled, so the IME does not apply its own
                    // default action.
                    true
                } else {
                    false
                }
            }

            viewModel.viewActions().collect {
                when (it) {
                    is TranslatorUIAction.ErrorDownloadLanguage -> {
                        // A failed download asks for the languages again, and the resulting
                        // ShowLanguages resets the download card.
                        viewModel.obtainEvent(TranslatorUIEvent.GetLanguages)
                    }

                    is TranslatorUIAction.CancelDialog -> {
                        dialogHelper.cancelCurrentDialog()
                    }

                    is TranslatorUIAction.ShowDialog -> dialogHelper.showProgressDialog()

                    is TranslatorUIAction.GetEditTextHint -> {
                        binding.ftInputTranslate.hint = it.sourceHint
                    }

                    is TranslatorUIAction.ShowAppRating -> {
                        showAppRating()
                    }

                    is TranslatorUIAction.OpenFullScreenDialog -> {
                        FullScreenFragment.newInstance()
                            .show(requireActivity().supportFragmentManager, "FullScreenFragment")
                    }

                    is TranslatorUIAction.NavigateToFragment -> {
                        // actionId is a navigation action resource passed to the navigate
                        // extension.
                        navigate(it.actionId)
                    }

                    is TranslatorUIAction.NavigateToCameraActivity -> {
                        Intent(requireContext(), CameraActivity::class.java).also { intent ->
                            startActivity(intent)
                        }
                    }

                    is TranslatorUIAction.ShowTranslateResult -> {
                        showTranslateResult(it.text.orEmpty())
                    }

                    is TranslatorUIAction.ShowLanguages -> {
                        // Every download and offline flag from the action is passed through,
                        // because setLanguagesUI uses them both for the card's visibility and for
                        // the fragment's own loaded flags.
                        setLanguagesUI(
                            sourceLanguage = it.sourceLanguage,
                            targetLanguage = it.targetLanguage,
                            isTargetLoaded = it.isTargetDownload,
                            isSourceLoaded = it.isSourceDownload,
                            isTargetLoading = it.isTargetDownloading,
                            isSourceLoading = it.isSourceDownloading,
                            offlineSupportTarget = it.offlineSupportTarget,
                            offlineSupportSource = it.offlineSupportSource
                        )
                    }

                    is TranslatorUIAction.SwapLanguages -> {
                        swapLanguages()
                    }

                    is TranslatorUIAction.ShowTranslateHistory -> {
                        showHistoryOnTranslator(
                            it.sourceText,
                            it.targetText,
                            it.sourceLanguage,
                            it.targetLanguage
                        )
                    }

                    is TranslatorUIAction.LoudText -> {
                        // isSource chooses which field is read aloud, and language chooses the
                        // engine locale.
                        speakOut(it.isSource, it.language)
                    }

                    is TranslatorUIAction.SpeakText -> {
                        getTextFromSpeak(it.language)
                    }

                    is TranslatorUIAction.GoToSettingsMicro -> {
                        openSettingsMicro()
                    }

                    is TranslatorUIAction.GoToSettingsWiFi -> {
                        openSettingsWiFi()
                    }

                    is TranslatorUIAction.StartingLanguageDownload -> {
                        // Both download actions go back to the ViewModel as UpdateDownloadUI. The
                        // card itself changes only when UpdateUILanguageDownload comes back and
                        // updateDownloadUI runs.
                        startLanguageDownload(it.language)
                    }

                    is TranslatorUIAction.LanguageSuccessDownload -> {
                        completeLanguageDownload(it.language)
                    }

                    is TranslatorUIAction.UpdateUILanguageDownload -> {
                        updateDownloadUI(it.isDownloading)
                    }


                    is TranslatorUIAction.ShowError -> {
                        dialogHelper.showErrorDialog(it.message)
                    }
                }
            }
        }
    }

    /**
     * Shared by the camera and microphone denial paths; isCamera only picks the message. The
     * dialog button opens this app's details screen in system settings, built from a package URI.
     */
    private fun setupIntentSetting(isCamera: Boolean) {
        val resStringId: Int = if (isCamera) {
            R.string.alert_permission_error_camera
        } else {
            R.string.alert_permission_error_microphone
        }
        val string = getString(resStringId)
        val buttonString = getString(R.string.alert_settings)

        dialogHelper.showErrorDialog(string, buttonString) {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            requireContext().startActivity(intent)
        }
    }

    /**
     * setRawInputType changes the keyboard's input type without reconfiguring the view, so the
     * field can keep its layout while the keyboard offers the Done action that setupActions
     * handles.
     */
    private fun setupUI() = binding.apply {

        repeatOnStarted {
            viewModel.obtainEvent(TranslatorUIEvent.GetLanguages)
        }

        ftInputTranslate.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * The result card is made visible here. The text-change flow hides it again when the input
     * becomes empty.
     */
    private fun showTranslateResult(translatedText: String) = binding.apply {
        ftTranslateOutput.setText(translatedText)
        ftTranslateCard.beVisible()
    }

    private fun showAppRating() {
        val activity = requireActivity()
        reviewAppManager.showRatingDialogIfNeeded(activity)
    }

    /**
     * The card hides in three cases: the target can't be stored offline while the source is loaded
     * and supported; the target is loaded and supported while the source is neither; or both are
     * loaded and supported. For example, a supported but unloaded source with a loaded target
     * keeps the card visible and labels it with the source name.
     */
    private fun setLanguagesUI(
        sourceLanguage: String,
        targetLanguage: String,
        isTargetLoaded: Boolean,
        isSourceLoaded: Boolean,
        isTargetLoading: Boolean?,
        isSourceLoading: Boolean?,
        offlineSupportTarget: Boolean,
        offlineSupportSource: Boolean
    ) = binding.apply {
        ftSourceLanguageText.text = sourceLanguage
        ftFinalLanguageText.text = targetLanguage

        ftTranslateInputLanguage.text = sourceLanguage
        ftTranslateLanguageText.text = targetLanguage

        ftDownloadLanguageCard.beGoneIf(
            (!isTargetLoaded && !offlineSupportTarget && isSourceLoaded && offlineSupportSource) ||
                    (isTargetLoaded && offlineSupportTarget && !isSourceLoaded && !offlineSupportSource) ||
                    (isTargetLoaded && offlineSupportTarget && isSourceLoaded && offlineSupportSource)
        )

        targetLanguageText = targetLanguage
        this@TranslatorFragment.isTargetLoaded = isTargetLoaded
        // A source without offline support is never counted as loaded. The download tap then asks
        // for the target, and the Done action needs the internet.
        this@TranslatorFragment.isSourceLoaded =
            isSourceLoaded && offlineSupportSource
        this@TranslatorFragment.isSourceOfflineSupported = offlineSupportSource

        // The source is offered first whenever it supports offline use but isn't loaded; otherwise
        // the card is about the target. In each case, a loading flag equal to true shows the
        // progress state, and false or null shows the idle, tappable state.
        if (!isSourceLoaded && offlineSupportSource) {
            if (isSourceLoading == true) {
                ftTranslateDownloadText.text = sourceLanguage
                updateDownloadUI(true)
            } else {
                ftTranslateDownloadText.text = sourceLanguage
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
                ftTranslateDownload.isClickable = true
            }
        } else {
            if (isTargetLoading == true) {
                ftTranslateDownloadText.text = targetLanguage
                updateDownloadUI(true)
            } else {
                ftTranslateDownloadText.text = targetLanguage
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
                ftTranslateDownload.isClickable = true
            }
        }
    }

    /**
     * GetLanguages is sent for fresh data, while the labels swap at once on screen. The
     * ShowLanguages reply later overwrites them along with the download card.
     */
    private fun swapLanguages() = binding.apply {
        viewModel.obtainEvent(TranslatorUIEvent.GetLanguages)
        val tempFirst = ftSourceLanguageText.text
        ftSourceLanguageText.text = ftFinalLanguageText.text
        ftFinalLanguageText.text = tempFirst

        val tempSecond = ftTranslateInputLanguage.text
        ftTranslateInputLanguage.text = ftTranslateLanguageText.text
        ftTranslateLanguageText.text = tempSecond

        // Read after the swap, so the card names the new source language.
        ftTranslateDownloadText.text = ftSourceLanguageText.text

        // Input and output trade places only when the input has text. With an empty input, the
        // output field is left as it was.
        if (!ftInputTranslate.text.isNullOrEmpty()) {
            val sourceTemp = ftInputTranslate.text
            ftInputTranslate.setText(ftTranslateOutput.text)
            ftTranslateOutput.setText(sourceTemp)
        }
    }

    /**
     * Nothing changes unless both texts are non-empty. Otherwise the screen is filled with the
     * history entry's texts and languages, and the result card is shown.
     */
    private fun showHistoryOnTranslator(
        sourceText: String,
        targetText: String,
        sourceLanguage: String,
        targetLanguage: String
    ) = binding.apply {
        if (sourceText.isNotEmpty() && targetText.isNotEmpty()) {
            // Clearing the field first and then appending means the field holds exactly
            // sourceText.
            ftInputTranslate.setText(null)
            ftInputTranslate.append(sourceText)
            ftTranslateCard.beVisible()
            ftTranslateOutput.setText(targetText)

            ftSourceLanguageText.setText(sourceLanguage)
            ftFinalLanguageText.setText(targetLanguage)

            ftTranslateInputLanguage.setText(sourceLanguage)
            ftTranslateLanguageText.setText(targetLanguage)
        }
    }

    private fun startLanguageDownload(language: String) {
        binding.apply {
            viewModel.obtainEvent(
                TranslatorUIEvent.UpdateDownloadUI(
                    isDownloading = true,
                    language = language
                )
            )
        }
    }

    private fun completeLanguageDownload(language: String) {
        binding.apply {
            viewModel.obtainEvent(
                TranslatorUIEvent.UpdateDownloadUI(
                    isDownloading = false,
                    language = language
                )
            )
        }
    }

    /**
     * The progress bar here is a timed animation, not real download progress: it steps 0 to 100
     * once every 10 ms, so 101 ticks take about one second and then stop. Handler() binds to the
     * calling thread's looper, which is the main thread for these UI calls.
     */
    private fun updateDownloadUI(isDownloading: Boolean) = binding.apply {
        if (isDownloading) {
            ftTranslateDownload.isClickable = false
            // The current label is wrapped, so a card showing a language name reads as Downloading
            // followed by that name and an ellipsis.
            ftTranslateDownloadText.text = "Downloading ${ftTranslateDownloadText.text}..."
            ftTranslateDownloadImage.beGone()
            ftTranslateDownloadProgress.beVisible()

            var progress = 0
            val handler = Handler()
            val updateProgressRunnable = object : Runnable {
                override fun run() {
                    if (progress <= 100) {
                        ftTranslateDownloadProgress.progress = progress
                        progress++ // Increase the progress
                        handler.postDelayed(this, 10) // Update the progress every 10ms
                    } else {
                        handler.removeCallbacks(this)
                    }
                }
            }
            handler.postDelayed(updateProgressRunnable, 10)
        } else {
            // When a download finishes before a source that supports offline use is marked loaded,
            // it is treated as the source. The card stays, switches to the target name and becomes
            // tappable again. A finish after that, or of the target alone, hides the card.
            if (!isSourceLoaded && isSourceOfflineSupported) {
                ftTranslateDownload.isClickable = true
                isSourceLoaded = true
                ftTranslateDownloadText.text = targetLanguageText
                ftTranslateDownloadImage.beVisible()
                ftTranslateDownloadProgress.beGone()
            } else {
                ftDownloadLanguageCard.beGoneSmooth { }
            }
        }
    }

    /**
     * A missing-data or not-supported result from setLanguage shows a dialog and nothing is
     * spoken. QUEUE_FLUSH drops any speech in progress before the new text starts.
     */
    private fun speakOut(isSource: Boolean, language: String?) = binding.apply {

        val speechLocale = language?.let { Locale.forLanguageTag(it) }
        val result = tts?.setLanguage(speechLocale)

        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            dialogHelper.showNotSupportedLanguage { }
        } else {
            val textToSpeak = if (isSource) {
                ftInputTranslate.text.toString()
            } else {
                ftTranslateOutput.text.toString()
            }
            tts?.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    /**
     * Listening is started through the recognizer. For a null language, the safe call yields null
     * and the log line reads null.
     */
    private fun getTextFromSpeak(language: String?) {
        speechRecognize.startListening()

        language?.getTextFromSpeak().toString().let {
            Log.d("SpeechToText", it)
        }
    }

    /**
     * The chooser lets the user pick any app that accepts plain text through ACTION_SEND.
     */
    private fun openShareWindow(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, "Share to:")
        startActivity(shareIntent)
    }

    /**
     * Opens this app's details screen, where the user can grant the microphone permission by hand.
     */
    private fun openSettingsMicro() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + requireContext().packageName)
        intent.data = uri
        startActivity(intent)
    }

    private fun openSettingsWiFi() {
        val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * The engine is stopped and shut down, and the recognizer destroyed, before super.onDestroy,
     * so neither is left bound after the fragment goes.
     */
    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        speechRecognize.destroy()
        super.onDestroy()
    }

    /**
     * The output and the current target language are saved only when there is output. An empty
     * output keeps the values from the previous pause.
     */
    override fun onPause() {
        super.onPause()
        if (!binding.ftTranslateOutput.text.isNullOrEmpty()) {
            translatedText = binding.ftTranslateOutput.text.toString()
            targetLanguage = preferencesManager.targetLanguage.toString()
        }
    }

    /**
     * Restores the saved output. If the target language changed while the screen was away, the
     * saved translation is sent to be translated again. For example, pausing with target de and
     * coming back with target fr sends TranslateWords with the saved output, but only while trial
     * attempts remain.
     */
    override fun onStart() {
        super.onStart()
        if (translatedText.isNotEmpty()) {
            binding.ftTranslateOutput.setText(translatedText)

            if (preferencesManager.targetLanguage
                    .toString() != targetLanguage && targetLanguage.isNotEmpty()
            ) { // lang was changed
                if (!limitsManager.isTranslationsTrialAttemptsCameOut()) {
                    limitsManager.handleTranslatorLimit(
                        result = {
                            viewModel.obtainEvent(TranslatorUIEvent.TranslateWords(translatedText))
                        })
                }
            }
        }
    }
}
