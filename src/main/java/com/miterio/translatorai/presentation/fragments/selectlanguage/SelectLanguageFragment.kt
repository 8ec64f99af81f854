/*
 * Shows a searchable list of languages in a RecyclerView and lets the user pick or download one.
 * It runs in a plain mode or in one of three modes chosen by Boolean flags in the fragment
 * arguments: audio translation, speech-to-text or text-to-speech. Each user input (search bar
 * state or text, row click, download click, toolbar convert button) becomes a
 * SelectLanguageUIEvent passed to the view model through obtainEvent. The view model answers on
 * two streams: viewStates carries the items and a ScreenState that picks which view is visible,
 * and viewActions carries one-off commands such as navigation, dialogs, toasts and per-row
 * download progress. The three mode flags are fields set while reading the arguments and read
 * later by the click, search and action handlers.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.navigateUp
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.ui.viewmodel.model.ScreenState
import com.miterio.translatorai.databinding.FragmentSelectLanguageBinding
import com.miterio.translatorai.presentation.fragments.selectlanguage.adapter.SelectLanguageAdapter
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageUIAction
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageUIEvent
import com.miterio.translatorai.presentation.fragments.selectlanguage.viewmodel.SelectLanguageViewModel
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.resources.R
import com.miterio.translatorai.searchbar.SearchBarHelper
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import com.miterio.translatorai.toolbar.extensions.attachToolbarListenerOnLifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Extends the generated Hilt base directly; Hilt fills the injected fields below before
 * onViewCreated, so every setup method can read them.
 */
@AndroidEntryPoint
class SelectLanguageFragment : Hilt_SelectLanguageFragment<FragmentSelectLanguageBinding>() {

    /**
     * Receives every UI event and publishes the viewStates and viewActions streams collected in
     * setupState and setupRV.
     */
    @Inject
    lateinit var viewModel: SelectLanguageViewModel

    /**
     * Shows the not-supported, progress and error dialogs and cancels whichever is current.
     */
    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    /**
     * Inflates the generated view binding; the binding is used by every setup method and by
     * showSnackBar.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSelectLanguageBinding = FragmentSelectLanguageBinding::inflate

    /**
     * Set from the SPEECH_TO_TEXT_STATE argument; when true it changes the title, shows the
     * convert button and keeps NavigateBack from leaving the screen.
     */
    private var isSTTState = false

    /**
     * Set from TEXT_TO_SPEECH_STATE; it has the same effects as isSTTState, and it alone decides
     * the flag sent on convert clicks.
     */
    private var isTTSState = false

    /**
     * Counts as a converting mode for search queries, but row clicks pass it in its own field, and
     * it does not block NavigateBack.
     */
    private var isTranslateAudio = false

    /**
     * One adapter per fragment instance; its callbacks are set in setupRV, and lists reach it from
     * both viewStates and the UpdatedList action.
     */
    private var adapter = SelectLanguageAdapter()

    private var searchBarHelper: SearchBarHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collectors in setupRV and setupState are launched before setupFragmentState sends
        // any LoadData event.
        setupSearchbarHelper()
        setupRV()
        setupState()
        setupFragmentState()

    }

    private fun setupFragmentState() = binding.apply {
        repeatOnStarted {

            // Bundle.getSerializable(String, Class) is only available from API 33
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // javaObjectType gives the boxed Boolean class; the primitive class could
                    // never match a value stored as a Serializable.
                    args.getSerializable(TRANSLATE_AUDIO_STATE, Boolean::class.javaObjectType)
                } else {
                    // A missing key or a non-Boolean value gives null, so the let block below is
                    // skipped.
                    args.getSerializable(TRANSLATE_AUDIO_STATE) as? Boolean
                }
            }
                ?.let { isTranslate ->
                    isTranslateAudio = isTranslate
                    if (isTranslateAudio) {
                        (requireActivity() as AppCompatActivity).supportActionBar?.title =
                            getString(R.string.select_language_select_audio_language)
                    }
                    // isConverting is true whenever this key is present, even if its value is
                    // false; IS_FROM_DIALOGUE defaults to false when absent.
                    viewModel.obtainEvent(
                        SelectLanguageUIEvent.LoadData(
                            isConverting = true,
                            isFromDialogue = arguments?.getBoolean(IS_FROM_DIALOGUE) ?: false
                        )
                    )
                }
            // Each of the three keys is checked on its own, so arguments that carry several keys
            // send one LoadData per key present.
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(SPEECH_TO_TEXT_STATE, Boolean::class.javaObjectType)
                } else {
                    args.getSerializable(SPEECH_TO_TEXT_STATE) as? Boolean
                }
            }
                ?.let {
                    isSTTState = it
                    if (isSTTState) {
                        (requireActivity() as AppCompatActivity).supportActionBar?.title =
                            getString(R.string.showcase_first_title)
                        // Makes the toolbar convert button visible; its clicks return through the
                        // listener attached below.
                        ToolbarEventsManager.sendEvent(ToolbarEvents.OnVisibleConvertButton)
                    }
                    viewModel.obtainEvent(
                        SelectLanguageUIEvent.LoadData(
                            isConverting = true,
                            isFromDialogue = arguments?.getBoolean(IS_FROM_DIALOGUE) ?: false
                        )
                    )
                }
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(TEXT_TO_SPEECH_STATE, Boolean::class.javaObjectType)
                } else {
                    args.getSerializable(TEXT_TO_SPEECH_STATE) as? Boolean
                }
            }
                ?.let {
                    isTTSState = it
                    if (isTTSState) {
                        (requireActivity() as AppCompatActivity).supportActionBar?.title =
                            getString(R.string.showcase_second_title)
                        ToolbarEventsManager.sendEvent(ToolbarEvents.OnVisibleConvertButton)
                    }

                    viewModel.obtainEvent(
                        SelectLanguageUIEvent.LoadData(
                            isConverting = true,
                            isFromDialogue = arguments?.getBoolean(IS_FROM_DIALOGUE) ?: false
                        )
                    )
                }
            if (!isSTTState && !isTTSState && !isTranslateAudio) {
                viewModel.obtainEvent(
                    SelectLanguageUIEvent.LoadData(
                        isConverting = false,
                        isFromDialogue = arguments?.getBoolean(IS_FROM_DIALOGUE) ?: false
                    )
                )
            }

        }
        // Only OnConvertButtonClick is handled; the flag is true only for TTS without STT, so
        // isTTSState=true with isSTTState=false gives true, while both true gives false.
        attachToolbarListenerOnLifecycleOwner { event ->
            when (event) {
                is ToolbarEvents.OnConvertButtonClick -> {
                    viewModel.obtainEvent(
                        SelectLanguageUIEvent.OnTTSButtonClick((isTTSState && !isSTTState)),
                    )

                }
                else -> {}
            }
        }
    }

    private fun setupSearchbarHelper() {
        // Wraps the included search bar view; the helper reports its open/closed state and the
        // typed text.
        searchBarHelper = SearchBarHelper(binding.fslSearchBar, requireActivity())
        searchBarHelper?.doOnStateChangedListener { searchState ->
            viewModel.obtainEvent(
                SelectLanguageUIEvent.OnSearchBarStateChanged(searchState)
            )
        }
        // Here isConverting includes isTranslateAudio, unlike the row-click event below.
        searchBarHelper?.doOnSearchTextChanged { query ->
            viewModel.obtainEvent(
                SelectLanguageUIEvent.OnSearchQueryChanged(
                    text = query,
                    isConverting = isTTSState || isSTTState || isTranslateAudio
                )
            )
        }
    }


    private fun setupRV() = binding.apply {

        // isConverting covers only STT and TTS; audio translation goes in its own field, and
        // isLoaded tells the view model whether the row is already downloaded.
        adapter.clickCallback = { model ->
            viewModel.obtainEvent(
                SelectLanguageUIEvent.OnItemClicked(
                    language = model.shortName,
                    isConverting = isTTSState || isSTTState,
                    isTranslateAudio = isTranslateAudio,
                    isLoaded = model.isLoaded
                )
            )
        }
        // The download click passes the whole row model, not just its shortName.
        adapter.clickCallbackDownload = { model ->
            viewModel.obtainEvent(
                SelectLanguageUIEvent.DownloadLanguage(
                    language = model
                )
            )
        }

        slRVLanguages.adapter = adapter

        slRVLanguages.layoutManager = LinearLayoutManager(context)

        repeatOnStarted {

            // Handles one-off actions; branches not listed here are ignored.
            viewModel.viewActions().collect { action ->
                when (action) {
                    is SelectLanguageUIAction.UpdatedListAfterDownloadLanguage -> {
                        // After a download, the list is reloaded only in plain mode; in any
                        // converting mode nothing is reloaded here.
                        if (!isSTTState && !isTTSState && !isTranslateAudio) {
                            viewModel.obtainEvent(
                                SelectLanguageUIEvent.LoadData(
                                    isConverting = false,
                                    isFromDialogue = arguments?.getBoolean(IS_FROM_DIALOGUE) ?: false
                                )
                            )
                        }
                    }

                    is SelectLanguageUIAction.NavigateBack -> {
                        // In STT or TTS mode the screen stays open; plain and audio-translation
                        // modes navigate up.
                        if (!isTTSState && !isSTTState) {
                            navigateUp()
                        }
                    }

                    is SelectLanguageUIAction.StartLoadingLanguage -> {
                        // Download progress goes back to the view model as UpdateLanguageState, so
                        // the row state is changed there and not in the adapter.
                        showLoadingLanguage(action.language)
                    }

                    is SelectLanguageUIAction.CompleteLoadingLanguage -> {
                        showDoneLoadingLanguage(action.language, action.isComplete)
                    }

                    is SelectLanguageUIAction.UpdateTitle -> {
                        (requireActivity() as AppCompatActivity).supportActionBar?.title =
                            getString(R.string.select_language_select_translation_language)
                        // Together with the title change, this resets the list position and clears
                        // the search text.
                        slRVLanguages.scrollToPosition(0)
                        fslSearchBar.slSearchBar.setText("")
                    }

                    is SelectLanguageUIAction.NavigateToNote -> {
                        // The text goes under a literal key rather than one of this class's
                        // constants.
                        navigate(
                            com.miterio.translatorai.R.id.noteFragment,
                            "TEXT_PRINT_FRAGMENT_CURRENT_TEXT" to action.text
                        )
                    }

                    is SelectLanguageUIAction.UpdatedList -> {
                        // Lists also arrive from viewStates; whichever is submitted last is what
                        // the list shows.
                        adapter.submitList(action.language)
                    }

                    is SelectLanguageUIAction.NavigateTTS -> {
                        navigate(com.miterio.translatorai.R.id.textToSpeechFragment)
                    }

                    is SelectLanguageUIAction.ShowNoSupportLanguageDialog -> {
                        // The empty lambda means nothing extra happens when this dialog is
                        // handled.
                        dialogHelper.showNotSupportedLanguage {}
                    }

                    is SelectLanguageUIAction.ShowProgressDialog -> {
                        dialogHelper.showProgressDialog()
                    }

                    is SelectLanguageUIAction.CancelDialog -> {
                        dialogHelper.cancelCurrentDialog()
                    }

                    is SelectLanguageUIAction.ShowErrorFileSize -> {
                        Toast.makeText(
                            requireContext(),
                            action.errorMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is SelectLanguageUIAction.ShowSnackBar -> {
                        showSnackBar(action.text)
                    }

                    is SelectLanguageUIAction.ShowError -> {
                        // The progress bar may still be visible from a LOADING state, so it is
                        // hidden before the error dialog opens.
                        slProgressBar.beGone()
                        dialogHelper.showErrorDialog(action.message)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun showSnackBar(text: String) {
        // The snackbar is anchored to the root view of this fragment's binding.
        val container = binding.root
        snackbarHelper.showSimple(
            text = text,
            view = container
        ).show()
    }

    private fun setupState() = binding.apply {

        // This collector uses the view's lifecycleScope, not repeatOnStarted. It keeps
        // collecting while the fragment is stopped and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each non-null state first replaces the adapter list, then toggles four views so that
            // exactly one of progress, error, empty or list is visible.
            viewModel.viewStates().collect { viewState ->

                if (viewState == null) return@collect

                adapter.submitList(viewState.items)

                when (viewState.screenState) {
                    ScreenState.LOADING -> {
                        slProgressBar.beVisible()
                        slEmptyContainer.beGone()
                        slErrorContainer.beGone()
                        slRVLanguages.beGone()
                    }

                    ScreenState.ERROR -> {
                        slProgressBar.beGone()
                        slEmptyContainer.beGone()
                        slErrorContainer.beVisible()
                        slRVLanguages.beGone()
                    }

                    ScreenState.CONTENT -> {
                        slProgressBar.beGone()
                        slErrorContainer.beGone()

                        // An empty item list in CONTENT shows the empty container instead of the
                        // list.
                        if (viewState.items.isNotEmpty()) {
                            slRVLanguages.beVisible()
                            slEmptyContainer.beGone()
                        } else {
                            slRVLanguages.beGone()
                            slEmptyContainer.beVisible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the row as loading by sending it back unchanged with isLoading = true.
     */
    private fun showLoadingLanguage(language: SelectLanguageItemModel) {
        viewModel.obtainEvent(
            SelectLanguageUIEvent.UpdateLanguageState(
                language = language,
                isLoading = true
            )
        )
    }

    /**
     * Whatever isComplete is, the row leaves the loading state; it shows as downloaded only when
     * isComplete.
     */
    private fun showDoneLoadingLanguage(language: SelectLanguageItemModel, isComplete: Boolean) {
        // copy keeps every other field of the row, so only isLoaded changes.
        viewModel.obtainEvent(
            SelectLanguageUIEvent.UpdateLanguageState(
                language = language.copy(isLoaded = isComplete),
                isLoading = false
            )
        )
    }

    /**
     * Argument keys: callers store the three mode flags as Serializable Booleans, while
     * IS_FROM_DIALOGUE is read with getBoolean.
     */
    companion object {
        const val IS_FROM_DIALOGUE = "IS_FROM_DIALOGUE"
        const val TRANSLATE_AUDIO_STATE = "TRANSLATE_AUDIO_STATE"
        const val SPEECH_TO_TEXT_STATE = "SPEECH_TO_TEXT_STATE"
        const val TEXT_TO_SPEECH_STATE = "TEXT_TO_SPEECH_STATE"
    }
}
