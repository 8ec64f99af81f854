/*
 * Runs a two-person translation screen: each side has a language picker, a text field and a
 * microphone button, and text typed or dictated on one side is translated and written into the
 * other side's field. User input becomes DialogueUIEvent calls on the injected view model. Replies
 * come back as DialogueUIAction values, collected at the end of setupActions, which update views,
 * start listening or open dialogs. The mutable type field is the shared state that tells the
 * speech callback, the Done keys and the result handler which side is active. Speaking and text
 * translation first pass an internet check and a trial-limit check, which opens PremiumFragment
 * once attempts run out; a two-bubble tour runs on first visit and blocks back navigation while
 * shown.
 */
package com.miterio.translatorai.presentation.fragments.dialogue

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.popBackStack
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.setOnSingleClickListener
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.PermissionsManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.FragmentDialogueBinding
import com.miterio.translatorai.manager.SpeechRecognitionManager
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType.NONE
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType.SOURCE_LANGUAGE
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueType.TARGET_LANGUAGE
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueUIAction
import com.miterio.translatorai.presentation.fragments.dialogue.models.DialogueUIEvent
import com.miterio.translatorai.presentation.fragments.dialogue.viewmodel.DialogueViewModel
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.resources.R
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import com.lannorex.translatorai.showcase.BubbleShowCase
import com.lannorex.translatorai.showcase.BubbleShowCaseBuilder
import com.lannorex.translatorai.showcase.BubbleShowCaseListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/* DialogueFragment — экран «Диалог»: двусторонний перевод текста и речи
   с проверкой интернета, trial-лимита и разрешения микрофона,
   а также показом подсказок при первом запуске.
 */
@AndroidEntryPoint
class DialogueFragment :
    Hilt_DialogueFragment<FragmentDialogueBinding>() {

    /**
     * Handed to the generic base class so it can inflate FragmentDialogueBinding; the binding
     * property used throughout the fragment comes from that base.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogueBinding
        get() = FragmentDialogueBinding::inflate

    @Inject
    lateinit var viewModel: DialogueViewModel

    /**
     * Becomes true when the first tour bubble is requested and becomes false again only when the
     * finish button of the second bubble is pressed; the back callback ignores presses while it is
     * true.
     */
    private var documentationShowing = false //флаг для показа документации

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    @Inject
    lateinit var speechRecognitionManager: SpeechRecognitionManager

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var limitsManager: TrialLimitsManager

    /**
     * Active side of the dialogue: SOURCE_LANGUAGE for the first field and microphone,
     * TARGET_LANGUAGE for the second, NONE before either is used. Focus listeners, speak buttons
     * and the first Done key write it; the speech callback, the second Done key and the result
     * handler depend on it, so a stale value makes them act on the wrong side.
     */
    var type = NONE // тип для выбора языка

    //метод запускает метод прорисовки на экране
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //если автоопределение выбранно делаем его на английском
        if (preferencesManager.sourceLanguage == "auto") preferencesManager.sourceLanguage = "en"
        // Both preferences are rewritten before any setup call sends an event, so those calls
        // already see "en"; for example source "auto" with target "de" becomes source "en" and
        // target "de".
        if (preferencesManager.targetLanguage == "auto") preferencesManager.targetLanguage = "en"

        // Must run before a speak button can be used, since it gives the manager the binding, the
        // view and the result callback.
        setupSpeech()

        setupStates()

        setupActions()

        setupBackNavigation()

        setupEditTextHint()

        //если впервые то запускаем процедуру документации
        if (!preferencesManager.firstLaunchDialogue) setupFirstLaunch()

        //handle toolbar events
        //attach listener to activity
        requireActivity().attachToolbarListenerOnLifecycleOwner {
            //show info documentations
            when (it) {
                is ToolbarEvents.OnInfoButtonClicked -> {
                    // The toolbar info button replays the tour at any time, whatever
                    // firstLaunchDialogue holds, and sets documentationShowing again.
                    setupFirstLaunch()
                }

                else -> {}
            }
        }
    }

    //метод работ с результатом ответа от speakerResult
    private fun setupSpeech() {
        //перераспределяем интерфейс
        speechRecognitionManager.setDialogueBinding(binding)
        speechRecognitionManager.setDialogueView(requireView())
        // When recognition reports back, the callback reads the current type and translates the
        // text then in that side's field; the boolean is true for the first field and false for
        // the second, the same pairing the Done keys use.
        speechRecognitionManager.dialogueResultCallback {

            when (type) {
                TARGET_LANGUAGE -> viewModel.obtainEvent(
                    DialogueUIEvent.GetTranslate(
                        binding.dfTextSecond.text.toString(), false, type
                    )
                )

                SOURCE_LANGUAGE -> viewModel.obtainEvent(
                    DialogueUIEvent.GetTranslate(
                        binding.dfTextFirst.text.toString(), true, type
                    )
                )

                // With no side chosen the result is ignored.
                NONE -> {}
            }

        }
    }

    /**
     * The languages come back as a ShowLanguages action; null names are shown as empty labels.
     */
    private fun setupStates() {
        //get all languages set
        viewModel.obtainEvent(DialogueUIEvent.GetLanguages)
    }

    private fun setupEditTextHint() = binding.apply {
        // The hints come back as a GetEditTextHints action, whose handler in setupActions sets
        // both field hints.
        viewModel.obtainEvent(DialogueUIEvent.GetHints)
    }

    /**
     * Type is stored and passed to the manager before the view model is asked, so the result
     * callback already knows the side; listening itself starts only when a SpeakText action calls
     * speakText.
     */
    fun setupFirstSpeak() {
        type = SOURCE_LANGUAGE
        speechRecognitionManager.setDialogueType(type)
        viewModel.obtainEvent(DialogueUIEvent.GetLanguageForSpeak(true))
    }

    /**
     * Mirror of setupFirstSpeak for the second speaker: TARGET_LANGUAGE and false select the
     * second side.
     */
    fun setupSecondSpeak() {
        type = TARGET_LANGUAGE
        speechRecognitionManager.setDialogueType(type)
        viewModel.obtainEvent(DialogueUIEvent.GetLanguageForSpeak(false))
    }

    //метод действий и их функций
    private fun setupActions() = binding.apply {

        //клик на выбор языка
        repeatOnStarted {

            // Everything in this block runs again each time the view reaches the started state:
            // listeners are reinstalled, then the collect at the end suspends until the state is
            // left. Picking a language is passed to the view model together with the side it is
            // for.
            dfPeekLanguageFirstButton.setOnClickListener {
                permissionsManager.handleInternetConnection {
                    viewModel.obtainEvent(DialogueUIEvent.OnItemClicked(SOURCE_LANGUAGE))
                }
            }

            dfPeekLanguageSecondButton.setOnClickListener {
                permissionsManager.handleInternetConnection {
                    viewModel.obtainEvent(DialogueUIEvent.OnItemClicked(TARGET_LANGUAGE))
                }
            }

            //отмена записи
            dfSpeakFirstButtonOn.setOnSingleClickListener {
                // Stopping only stops the manager; type is left as it was.
                speechRecognitionManager.stopListening()
            }

            dfSpeakSecondButtonOn.setOnSingleClickListener {
                speechRecognitionManager.stopListening()
            }

            //запуск записи
            //первый спикер
            dfSpeakFirstButton.setOnSingleClickListener {
                // speakState true means recognition is already running, so a further tap is
                // ignored. Otherwise the checks run in order: internet, trial limit, microphone
                // permission.
                if (!speechRecognitionManager.speakState) {
                    permissionsManager.handleInternetConnection {
                        if (limitsManager.isTranslationsTrialAttemptsCameOut()) {
                            PremiumFragment.newInstance(emptyArray()).show(
                                requireActivity().supportFragmentManager,
                                PremiumFragment::class.java.simpleName
                            )
                        } else {
                            // With permission already granted listening starts at once; otherwise
                            // the system request runs and its boolean result picks between
                            // starting and the settings dialog.
                            if (permissionsManager.isPermissionForMicrophone()) setupFirstSpeak()
                            else permissionsManager.askMicrophonePermission {
                                if (it) setupFirstSpeak()
                                else setupIntentSetting()
                            }
                        }
                    }
                }
            }

            //второй спикер
            dfSpeakSecondButton.setOnSingleClickListener {
                // Same sequence as the first speaker, ending in setupSecondSpeak.
                if (!speechRecognitionManager.speakState) {
                    permissionsManager.handleInternetConnection {
                        if (limitsManager.isTranslationsTrialAttemptsCameOut()) {
                            PremiumFragment.newInstance(emptyArray()).show(
                                requireActivity().supportFragmentManager,
                                PremiumFragment::class.java.simpleName
                            )
                        } else {
                            if (permissionsManager.isPermissionForMicrophone()) setupSecondSpeak()
                            else permissionsManager.askMicrophonePermission {
                                if (it) setupSecondSpeak()
                                else setupIntentSetting()
                            }
                        }
                    }
                }
            }

            //первое поле ввода
            dfTextFirst.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE // Установка кнопки "Готово"

                setRawInputType(InputType.TYPE_CLASS_TEXT)

                // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them
                // to default handling. This field always translates and forces type to
                // SOURCE_LANGUAGE first, whatever side was active before.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //hide keyboard
                        view?.let {
                            activity?.hideKeyboard(it)
                        }

                        permissionsManager.handleInternetConnection {
                            if (limitsManager.isTranslationsTrialAttemptsCameOut()) {
                                PremiumFragment.newInstance(emptyArray()).show(
                                    requireActivity().supportFragmentManager,
                                    PremiumFragment::class.java.simpleName
                                )
                            } else {
                                type = SOURCE_LANGUAGE
                                viewModel.obtainEvent(
                                    DialogueUIEvent.GetTranslate(
                                        binding.dfTextFirst.text.toString(), true, type
                                    )
                                )
                            }
                        }
                        true // Событие обработано
                    } else {
                        false // Событие не обработано
                    }
                }
            }

            dfTextFirst.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) type = SOURCE_LANGUAGE
                }

            // When the trial is used up, tapping hides the keyboard and opens the paywall; with
            // attempts left the tap does nothing extra.
            dfTextFirst.setOnClickListener {
                if (limitsManager.isTranslationsTrialAttemptsCameOut()) {

                    activity?.hideKeyboard(it)

                    PremiumFragment.newInstance(emptyArray()).show(
                        requireActivity().supportFragmentManager,
                        PremiumFragment::class.java.simpleName
                    )
                }
            }

            // Gaining focus marks the source side active and runs the click handler above, so the
            // trial check also happens when focus arrives without a tap.
            dfTextFirst.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) { type = SOURCE_LANGUAGE; dfTextFirst.callOnClick() }
            }

            //второе поле ввода

            dfTextSecond.apply {
                setOnClickListener {
                    if (limitsManager.isTranslationsTrialAttemptsCameOut()) {

                        activity?.hideKeyboard(it)

                        PremiumFragment.newInstance(emptyArray()).show(
                            requireActivity().supportFragmentManager,
                            PremiumFragment::class.java.simpleName
                        )
                    }
                }
            }

            dfTextSecond.setOnFocusChangeListener { v, hasFocus ->
                dfTextSecond.callOnClick()
            }

            dfTextSecond.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE // Установка кнопки "Готово"

                setRawInputType(InputType.TYPE_CLASS_TEXT)

                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //hide keyboard
                        view?.let {
                            activity?.hideKeyboard(it)
                        }

                        permissionsManager.handleInternetConnection {
                            if (limitsManager.isTranslationsTrialAttemptsCameOut()) {
                                PremiumFragment.newInstance(emptyArray()).show(
                                    requireActivity().supportFragmentManager,
                                    PremiumFragment::class.java.simpleName
                                )
                            } else {
                                // Unlike the first field, this one translates only if type is
                                // already TARGET_LANGUAGE, which the focus listener below sets
                                // when the field gains focus.
                                if (type == TARGET_LANGUAGE) {
                                    viewModel.obtainEvent(
                                        DialogueUIEvent.GetTranslate(
                                            binding.dfTextSecond.text.toString(), false, type
                                        )
                                    )
                                }
                            }
                        }
                        true // Событие обработано
                    } else {
                        false // Событие не обработано
                    }
                }
            }

            // Gaining focus marks the target side active and runs this field's click handler for
            // the same trial check.
            dfTextSecond.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) { type = TARGET_LANGUAGE; dfTextSecond.callOnClick() }
                }

            // Each action maps to one UI method or view update; collection lasts only while the
            // view is started.
            viewModel.viewActions().collect { action ->
                when (action) {

                    is DialogueUIAction.NavigateToFragment -> {
                        // The extra flag tells the destination it was opened from this screen.
                        navigate(action.actionId, mapOf("IS_FROM_DIALOGUE" to true))
                    }

                    is DialogueUIAction.ShowTranslateResult -> {
                        // Null text becomes an empty string, so the output field is cleared rather
                        // than left holding the old translation.
                        showTranslateResult(action.text.orEmpty(), action.type)
                    }

                    is DialogueUIAction.ShowLanguages -> {
                        showLanguages(action.sourceLanguage.orEmpty(), action.targetLanguage.orEmpty())
                    }

                    is DialogueUIAction.SpeakText -> {
                        speakText()
                    }

                    is DialogueUIAction.InternetConnectionError -> {
                        showInternetConnectionError()
                    }

                    is DialogueUIAction.GoToSettingsWiFi -> {
                        openSettingsWiFi()
                    }

                    is DialogueUIAction.GetEditTextHints -> {
                        dfTextFirst.hint = action.sourceHint
                        dfTextSecond.hint = action.targetHint
                    }

                    is DialogueUIAction.ShowError -> {
                        dialogHelper.showErrorDialog(action.message)
                    }
                }
            }
        }
    }

    fun setupIntentSetting() {
        dialogHelper.showErrorDialog(getString(R.string.alert_permission_error_microphone),
            getString(R.string.alert_settings), {
                // The settings button opens this app's details page, addressed by a "package" URI
                // built from its own package name, where the microphone can be granted by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts(
                        "package", requireContext().packageName, null
                    )
                }
                requireContext().startActivity(intent)
            })
    }

    //перевод
    fun showTranslateResult(text: String, type: DialogueType) = binding.apply {

        //увеличиваем счётчик trial попыток
        limitsManager.increaseTranslationsTrialAttempts()

        //обнуляем поле в которое хотим вывести результат
        //находим нужное поле трансляции
        if (type == SOURCE_LANGUAGE) {
            // The result goes to the opposite side: SOURCE_LANGUAGE means the first field was
            // translated, so the second is replaced; for example "Bonjour" with SOURCE_LANGUAGE
            // ends up in dfTextSecond. Any other type, NONE included, writes into the first field.
            // The trial counter above rises once per result shown, even an empty one.
            dfTextSecond.apply {
                setText(null)
                append(text)
            }
        } else {
            dfTextFirst.apply {
                setText(null)
                append(text)
            }
        }
    }

    //установка языков
    fun showLanguages(sourceLanguage: String, targetLanguage: String) = binding.apply {
        dfPeekLanguageFirstText.text = sourceLanguage
        dfPeekLanguageSecondText.text = targetLanguage
    }

    //запуск распознавания речи
    fun speakText() = binding.apply {
        // Reached only from the SpeakText action; the manager already holds the side from
        // setDialogueType.
        speechRecognitionManager.startListening()
    }

    //метод вывода информации о недоступности интернет соединения
    fun showInternetConnectionError() {
        // The dialog's button sends OpenSettingsForWiFi to the view model instead of opening
        // settings here; a GoToSettingsWiFi action is what calls openSettingsWiFi.
        dialogHelper.showErrorInternetConnection {
            viewModel.obtainEvent(DialogueUIEvent.OpenSettingsForWiFi)
        }
    }

    fun openSettingsWiFi() {
        // Launches the system Wi-Fi settings screen as a new activity.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    //метод документации для первого применения
    private fun setupFirstLaunch() {

        // Set before the bubble is built so back presses are swallowed from the start of the tour.
        documentationShowing = true

        //Показ иснтрукции для первого запуска.
        activity?.let {
            it.hideKeyboard(binding.root)
            // The keyboard is hidden first, then the bubble points at the source language button;
            // its Next button moves on to the second bubble.
            BubbleShowCaseBuilder(it).title("Start talking")
                .description("Give your phone to the interlocutor and let him do the same, dictating speech in his language.")
                .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                .targetView(binding.dfPeekLanguageFirstButton).nextButton(true)
                .listener(object : BubbleShowCaseListener {
                    override fun onClickNext(bubbleShowCase: BubbleShowCase) {
                        setupSecondShowCase()
                    }
                }).show()
        }
    }

    private fun setupSecondShowCase() {
        activity?.let {
            it.hideKeyboard(binding.root)
            // Back in this bubble returns to the first one; finish clears documentationShowing and
            // sets firstLaunchDialogue, so onViewCreated skips the tour on later visits.
            BubbleShowCaseBuilder(it).title("Pass next")
                .description("Give your phone to the interlocutor and let him do the same, dictating speech in his language.")
                .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                .targetView(binding.dfPeekLanguageSecondButton).backButton(true).finishButton(true)
                .listener(object : BubbleShowCaseListener {
                    override fun onClickBack(bubbleShowCase: BubbleShowCase) {
                        setupFirstLaunch()
                    }

                    override fun onClickFinish(bubbleShowCase: BubbleShowCase) {
                        documentationShowing = false
                        preferencesManager.firstLaunchDialogue = true
                    }
                }).show()
        }
    }

    //MARK: BackButtonEvent - handle systeme back buttton clicks
    private fun setupBackNavigation() {

        // Tied to viewLifecycleOwner, so the callback goes away with the view; while registered it
        // always consumes back and pops the back stack only when no tour is showing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!documentationShowing) popBackStack()
                }
            })
    }
}
