/*
 * Hosts a two-tab pager of file lists with a search bar, a floating action menu and a first-run
 * showcase bubble. User input (search text, search bar state, menu clicks, an imported file's URI)
 * is forwarded to the view model as events. The one-shot actions the view model emits come back
 * through a single collector that turns them into navigation, a delete dialog, share or import
 * intents, or the showcase. One back callback, shared by the search bar and the menu, collapses
 * whichever is open before letting back leave the screen, and it is re-registered on every resume.
 */
package com.miterio.translatorai.presentation.fragments.recent

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.viewpager2.widget.ViewPager2
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCase
import com.google.android.material.tabs.TabLayoutMediator
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.helpers.fab.FabHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.recent.databinding.FragmentFilesContainerBinding
import com.miterio.translatorai.presentation.fragments.recent.adapter.FilesViewPagerAdapter
import com.miterio.translatorai.recent.presentation.ui.state.FileUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileUIEvent
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel
import com.miterio.translatorai.searchbar.SearchBarHelper
import com.miterio.translatorai.searchbar.SearchBarState
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCaseBuilder
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCaseListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.miterio.translatorai.features.showcase.R as ShowcaseR
import com.miterio.translatorai.resources.R as ResR
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCase as FileManagerBubbleShowCase

@AndroidEntryPoint
internal class FilesContainerFragment : Hilt_FilesContainerFragment<FragmentFilesContainerBinding>() {

    /**
     * Supplies the inflate function for the layout's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilesContainerBinding
        get() = FragmentFilesContainerBinding::inflate

    @Inject
    lateinit var viewModel: FilesViewModel
    /**
     * Created in onViewCreated and read only through safe calls, so the back callback and
     * lifecycle methods do nothing if it is not set yet.
     */
    private var searchBarHelper: SearchBarHelper? = null
    private var fabHelper: FabHelper? = null
    @Inject lateinit var intentManager: IntentManager
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var dialogHelper: DialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu and search bar helpers are built before the pager is attached and before action
        // collection starts.
        setupFabHelper()
        setupSearchbarHelper()
        setupViewPager()
        setupActions()
    }

    /**
     * Null actions are skipped. RenameFile and any action type not listed here fall through
     * without effect.
     */
    private fun setupActions() = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            action ?: return@collect
            when(action) {
                is FileUIAction.DeleteFile -> {
                    // The removal event is sent only from the dialog's callback, not at the moment
                    // the action arrives.
                    dialogHelper.showDeleteFilesDialog { viewModel.obtainEvent(FileUIEvent.RemoveFile(action.file)) }
                }
                is FileUIAction.RenameFile -> {
                    // Renaming is not handled here
                }

                is FileUIAction.ShareFile -> {
                    intentManager.startShareFileIntent(action.file)
                }

                is FileUIAction.NavigateToNote -> {
                    navigate(
                        R.id.noteFragment, "TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE" to action.file
                    )
                }

                is FileUIAction.NavigateSelectLanguage -> {
                    // Both branches open the same destination and differ only in which boolean
                    // flag is passed.
                    if (action.isTTS) {
                        navigate(R.id.selectLanguageFragment, "TEXT_TO_SPEECH_STATE" to true)
                    } else {
                        navigate(R.id.selectLanguageFragment, "SPEECH_TO_TEXT_STATE" to true)
                    }
                }
                is FileUIAction.NavigateToNoteAfterConvert -> {
                    navigate(
                        R.id.noteFragment, "TEXT_PRINT_FRAGMENT_CURRENT_TEXT" to action.text
                    )
                }

                is FileUIAction.NavigateNewNote -> {
                    navigate(
                        R.id.noteFragment, "IS_NEW_NOTE" to true
                    )
                }

                is FileUIAction.NavigateVoiceFragment -> {
                    // Pops up to and including the files destination, so going back from the voice
                    // screen does not return here.
                    navigate(
                        R.id.action_files_to_voice, mapOf(), NavOptions.Builder()
                            .setPopUpTo(R.id.filesFragment, true)
                            .build()
                    )
                }
                is FileUIAction.NavigateTTS -> {
                    navigate(
                        R.id.textToSpeechFragment
                    )
                }

                is FileUIAction.NavigatePlayer -> {
                    navigate(
                        R.id.playerFragment, "PLAYER_AUDIO_FILE" to action.file
                    )
                }


                is FileUIAction.OpenFileImportIntent -> {
                    openImportFileIntent()
                }


                is FileUIAction.OpenShowCase -> {
                    setupShowCase(action.view)
                }
                is FileUIAction.NavigateToEditFragment -> navigate(R.id.action_filesFragment_to_filesEditFragment)
                else -> {}
            }
        }
    }

    /**
     * Registered while the fragment is constructed, since the activity result API needs launchers
     * registered before the fragment starts. Cancelled results are ignored. An OK result with no
     * data still sends ImportFile(null).
     */
    private val launchImportFileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val uri: Uri? = data?.data
                viewModel.obtainEvent(FileUIEvent.ImportFile(uri))
            }
        }

    /**
     * Launched from the OpenFileImportIntent action; the picked file arrives through
     * launchImportFileResult above.
     */
    fun openImportFileIntent() {
        intentManager.startImportFileIntent(launchImportFileResult)
    }

    private fun setupFabHelper() = binding.apply {
        fabHelper = FabHelper(binding.ffcFab).apply {
            // Expanding the menu re-enables the back callback so the next back press collapses the
            // menu. Collapsing leaves the enabled state unchanged.
            doOnStateChangedListener { isExpanded ->
                if (isExpanded) currentBackCallback.isEnabled = true
            }
            clickCallback = { fabType ->
                viewModel.obtainEvent(FileUIEvent.FabButtonClicked(fabType))
            }
        }
    }

    private fun setupViewPager() = binding.apply {
        val adapter = FilesViewPagerAdapter(this@FilesContainerFragment)
        fccViewPager.adapter = adapter

        // Position 0 gets the audio title and every other position gets the text title.
        TabLayoutMediator(ffcTabLayout, fccViewPager) { tab, position ->
            tab.text = getString(if (position == 0) ResR.string.fragment_files_tab_audio else ResR.string.fragment_files_tab_text)
        }.attach()

        fccViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // If the page's fragment is a FilesFragment, it decides whether the button is
                // shown. Any other fragment, or none, makes the button visible.
                val currentFragment = adapter.getFragmentAt(position)
                val files = currentFragment as? FilesFragment
                files?.checkFabVisibility() ?: showFab()
            }
        })
    }

    private fun setupBackPressedCallback() = binding.apply {
        // Removing first keeps repeated resumes from adding the same callback twice. Re-adding
        // also makes it the most recently added callback, so it is asked before older ones.
        currentBackCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, currentBackCallback)
    }

    private fun setupSearchbarHelper() {
        searchBarHelper = SearchBarHelper(binding.ffcSearchBar, requireActivity()).apply {
            // Any state change, collapse included, re-enables the back callback before the new
            // state is sent to the view model.
            doOnStateChangedListener { state ->
                currentBackCallback.isEnabled = true
                viewModel.obtainEvent(FileUIEvent.OnSearchBarStateChanged(state))
            }

            doOnSearchTextChanged { text ->
                viewModel.obtainEvent(FileUIEvent.OnSearchQueryChanged(text))
            }
        }
    }

    /**
     * Created enabled, so it takes back presses once registered. An expanded search bar is
     * collapsed first; the FAB menu is collapsed only when the search bar is not expanded. With
     * neither open it turns itself off and hands the press on, so back leaves the screen.
     */
    private val currentBackCallback = object : OnBackPressedCallback(true) {
        // Example: with the search bar expanded, the first press collapses it; if the menu is also
        // open, a second press collapses the menu; a third press disables this callback and
        // dispatches back again so the next handler takes it.
        override fun handleOnBackPressed() {
            if (isEnabled) {
                if (searchBarHelper?.currentState == SearchBarState.EXPANDED) {
                    searchBarHelper?.collapse()
                } else {
                    if (fabHelper?.isExpanded == true) {
                        fabHelper?.collapse()
                    } else {
                        // Must be disabled before re-dispatching, or the dispatcher would hand the
                        // press straight back to this callback and loop.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Collapses the menu as well so it does not stay expanded while hidden.
     */
    fun hideFab() {
        binding.ffcFab.isVisible = false
        fabHelper?.collapse()
    }

    fun showFab() {
        binding.ffcFab.isVisible = true
    }

    /**
     * Collapses both before stopping so the screen does not reopen with a half-open search bar or
     * menu.
     */
    override fun onStop() {
        searchBarHelper?.collapse()
        fabHelper?.collapse()
        super.onStop()
    }

    /**
     * Also collapses both here, then re-registers the back callback. Re-registering does not reset
     * its enabled flag.
     */
    override fun onResume() {
        super.onResume()
        searchBarHelper?.collapse()
        fabHelper?.collapse()

        setupBackPressedCallback()
    }

    /**
     * A two-step tour keyed on the current tab: on tab 0 it shows the first texts with a next
     * button, and on any other tab the second texts with an OK button. isFirst is read once, when
     * the bubble is built.
     */
    internal fun setupShowCase(targetView: View) = binding.apply {
        val isFirst = fccViewPager.currentItem == 0

        BubbleShowCaseBuilder(requireActivity())
            .title(
                if (isFirst) requireContext().getString(ResR.string.showcase_first_title)
                else requireContext().getString(ResR.string.showcase_second_title)
            )
            .description(
                if (isFirst) requireContext().getString(ResR.string.showcase_first_subtitle)
                else requireContext().getString(ResR.string.showcase_second_subtitle)
            )
            .textButton(
                if (isFirst) requireContext().getString(ShowcaseR.string.next)
                else requireContext().getString(ResR.string.showcase_ok)
            )
            .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
            .backgroundColor(Color.TRANSPARENT)
            .listener(object : BubbleShowCaseListener {
                // Closing on tab 0 scrolls the pager to tab 1 with animation. Closing on another
                // tab stores showcaseForNewUser = true instead. Step two is not shown from here.
                override fun onCloseActionImageClick(bubbleShowCase: FileManagerBubbleShowCase) {
                    if (isFirst) {
                        fccViewPager.setCurrentItem(1, true)
                    } else {
                        preferencesManager.showcaseForNewUser = true
                    }
                }
            })
            .targetView(targetView)
            .show()
    }
}
