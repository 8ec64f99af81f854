/*
 * Shows one list of files in a RecyclerView and turns taps, long presses and showcase anchors into
 * FileUIEvents sent to FilesViewModel. It draws each state from viewStates() and runs each one-off
 * FileUIAction from viewActions(), such as dialogs, navigation, sharing, showcase bubbles and
 * premium sheets. onViewCreated must call setupRV before setupState, because the state collector
 * sends lists to the adapter that setupRV creates. While the list scrolls, the fragment also shows
 * or hides the FAB of the parent FilesContainerFragment. When a FAB check arrives before the view
 * exists, it is held in a flag and run once the view is created.
 */
package com.miterio.translatorai.presentation.fragments.recent

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCase
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.fadeInFadeOut
import com.miterio.translatorai.core.extensions.navigate
import com.miterio.translatorai.core.extensions.repeatOnStarted
import com.miterio.translatorai.core.extensions.showToast
import com.miterio.translatorai.core.helpers.DialogHelper
import com.miterio.translatorai.core.managers.IntentManager
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.features.recent.databinding.FragmentFilesBinding
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.recent.presentation.ui.adapter.FilesRVAdapter
import com.miterio.translatorai.recent.presentation.ui.state.FileUIAction
import com.miterio.translatorai.recent.presentation.ui.state.FileUIEvent
import com.miterio.translatorai.recent.presentation.ui.viewmodel.FilesViewModel
import com.miterio.translatorai.searchbar.SearchBarState
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCaseBuilder
import com.lannorex.translatorai.showcasefilemanager.BubbleShowCaseListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import javax.inject.Inject
import com.miterio.translatorai.features.recent.R as RecentR
import com.miterio.translatorai.features.showcase.R as ShowcaseR
import com.miterio.translatorai.resources.R as ResourcesR

@AndroidEntryPoint
class FilesFragment : Hilt_FilesFragment<FragmentFilesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilesBinding
        get() = FragmentFilesBinding::inflate

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var intentManager: IntentManager

    @Inject
    lateinit var viewModel: FilesViewModel

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Stays false until the first onScrolled callback, which is skipped. It is never reset in this
     * class, so once the first scroll event of this instance has passed, later views of the same
     * fragment do not skip one again.
     */
    private var firstRVScrollState = false

    /**
     * Set by checkFabVisibility when it is called while there is no view; onViewCreated clears it
     * and runs the check again.
     */
    private var isFabCheckPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupRV()
        setupState()
        setupActions()
        if (isFabCheckPending) {
            isFabCheckPending = false
            // The check is posted to run after the RecyclerView lays out. Before that there are no
            // child views, so the completely-visible positions would not show the real scroll
            // state.
            view.post { checkFabVisibility() }
        }
    }

    companion object {
        const val IS_AUDIO = "IS_AUDIO"
        /**
         * Creates the fragment through its no-argument constructor and puts the pairs into the
         * arguments bundle; for example newInstance(IS_AUDIO to true) makes isAudio true. A value
         * must be a type that bundleOf accepts, or bundleOf throws.
         */
        fun newInstance(vararg params: Pair<String, Any>): FilesFragment =
            FilesFragment::class.java.newInstance().apply {
                arguments = bundleOf(*params)
            }
    }

    /**
     * Read once, on first access. With no arguments or no IS_AUDIO key it is false.
     */
    internal val isAudio: Boolean by lazy { arguments?.getBoolean(IS_AUDIO) ?: false }

    /**
     * Registered as a property initializer, so registration happens while the fragment is built,
     * before it is created. Only RESULT_OK results are forwarded; the Uri of the returned Intent
     * goes to ImportFile and may be null.
     */
    private val launchImportFileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                viewModel.obtainEvent(FileUIEvent.ImportFile(data?.data))
            }
        }

    /**
     * setupRV replaces this with a new adapter on each view creation, so the callbacks and the
     * layout manager belong to the current view.
     */
    internal var adapter: FilesRVAdapter = FilesRVAdapter()

    private fun setupRV() = binding.apply {
        adapter = FilesRVAdapter()
        with(adapter) {
            clickCallback = { file ->
                viewModel.obtainEvent(FileUIEvent.OpenFile(file))
            }
            actionClickCallback = { file ->
                viewModel.obtainEvent(FileUIEvent.ActionItemClick(file))
            }
            // A long press sends EditFiles without the pressed file, so every item leads to the
            // same edit mode.
            longClickCallback = { file ->
                viewModel.obtainEvent(FileUIEvent.EditFiles)
            }
            showCaseCallback = { view ->
                viewModel.obtainEvent(FileUIEvent.ShowCase(view))
            }
        }
        ffRV.adapter = adapter

        // The list always starts in linear mode here. A later state switches it only when
        // isLayoutJustChanged is set.
        setupRVLayoutManager(true)

        ffRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first onScrolled call is only recorded, so it never changes the FAB. Later
                // calls use the visible positions.
                if (firstRVScrollState.not()) {
                    firstRVScrollState = true
                    return
                }

                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so grid mode passes this check
                // too.
                if (layoutManager !is LinearLayoutManager) return

                val itemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()

                // The FAB is hidden only at the bottom of a list that has scrolled. With 20 items,
                // last fully visible 19 and first fully visible 12, it is hidden. If the whole
                // list fits, the first position is 0, so the FAB stays shown.
                if (lastVisibleItemPosition == itemCount - 1 && firstVisibleItemPosition > 0) {
                    (parentFragment as? FilesContainerFragment)?.hideFab()
                } else {
                    (parentFragment as? FilesContainerFragment)?.showFab()
                }
            }
        })
    }

    /**
     * Uses the same hide rule as the scroll listener and also shows the FAB when the list is
     * empty. Without a view, it only sets the pending flag.
     */
    fun checkFabVisibility() {
        if (view == null) {
            isFabCheckPending = true
            return
        }
        binding.ffRV.layoutManager?.let {
            // This return leaves checkFabVisibility itself, not only the let block.
            if (it !is LinearLayoutManager) return
            val itemCount = it.getItemCount()
            if (itemCount == 0) {
                (parentFragment as? FilesContainerFragment)?.showFab()
                return
            }
            val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = it.findLastCompletelyVisibleItemPosition()
            if (lastVisibleItemPosition == itemCount - 1 && firstVisibleItemPosition > 0) {
                (parentFragment as? FilesContainerFragment)?.hideFab()
            } else {
                (parentFragment as? FilesContainerFragment)?.showFab()
            }
        }
    }

    /**
     * Requires the activity layout to contain fccViewPager. Page 0 gets the first texts and a Next
     * button, and closing the bubble moves the pager to page 1 with animation. Any other page gets
     * the second texts, and closing sets showcaseForNewUser to true.
     */
    internal fun setupShowCase(targetView: View) {
        val viewPager = requireActivity().findViewById<ViewPager2>(RecentR.id.fccViewPager)
        val isFirstShowCase = viewPager.currentItem == 0
        BubbleShowCaseBuilder(requireActivity())
            .title(if (isFirstShowCase) requireContext().getString(ResourcesR.string.showcase_first_title) else requireContext().getString(ResourcesR.string.showcase_second_title))
            .description(
                if (isFirstShowCase) requireContext().getString(ResourcesR.string.showcase_first_subtitle) else requireContext().getString(
                    ResourcesR.string.showcase_second_subtitle
                )
            )
            .textButton(if (isFirstShowCase) requireContext().getString(ShowcaseR.string.next) else requireContext().getString(ResourcesR.string.showcase_ok))
            .arrowPosition(BubbleShowCase.ArrowPosition.TOP)
            .backgroundColor(Color.TRANSPARENT)
            .listener(object : BubbleShowCaseListener {
                override fun onCloseActionImageClick(bubbleShowCase: com.lannorex.translatorai.showcasefilemanager.BubbleShowCase) {
                    if (isFirstShowCase) {
                        viewPager.setCurrentItem(1, true)
                    } else {
                        preferencesManager.showcaseForNewUser = true
                    }
                }
            })
            .targetView(targetView)
            .show()
    }

    /**
     * Collects viewActions inside repeatOnStarted and maps each action to a dialog, intent,
     * navigation or sheet. Action types without a branch end in the empty else.
     */
    private fun setupActions(): Job = repeatOnStarted {
        viewModel.viewActions().collect { action ->
            when (action) {
                is FileUIAction.ShowToast -> {
                    dialogHelper.cancelCurrentDialog()
                    showToast(action.text)
                }
                is FileUIAction.StartProgressBar -> {
                    dialogHelper.showProgressDialog()
                }
                is FileUIAction.DeleteFile -> {
                    // RemoveFile is sent only from the confirm callback of the delete dialog,
                    // using the file carried by this action.
                    dialogHelper.showDeleteFilesDialog {
                        viewModel.obtainEvent(FileUIEvent.RemoveFile(action.file))
                    }
                }
                is FileUIAction.ShareFile -> {
                    intentManager.startShareFileIntent(action.file)
                }
                is FileUIAction.OpenFileImportIntent -> openImportFileIntent()
                is FileUIAction.Navigate -> navigate(action.actionId)
                is FileUIAction.OpenShowCase -> {
                    setupShowCase(action.view)
                }
                is FileUIAction.RenameFile -> {

                }
                is FileUIAction.NavigateToEditFragment -> navigate(R.id.action_filesFragment_to_filesEditFragment)
                is FileUIAction.PrintFile -> {
                    dialogHelper.cancelCurrentDialog()
                }
                is FileUIAction.NavigateNewNote -> navigate(
                    R.id.noteFragment,
                    "IS_NEW_NOTE" to true
                )
                is FileUIAction.NavigateToNote -> navigate(
                    R.id.noteFragment,
                    "TEXT_PRINT_FRAGMENT_CURRENT_TEXT_FILE" to action.file
                )
                is FileUIAction.NavigateToNoteAfterConvert -> navigate(
                    R.id.noteFragment,
                    "TEXT_PRINT_FRAGMENT_CURRENT_TEXT" to action.text
                )
                is FileUIAction.NavigateSelectLanguage -> {
                    // The same destination is opened with one of two flag keys, picked by isTTS.
                    if (action.isTTS) navigate(
                        R.id.selectLanguageFragment,
                        "TEXT_TO_SPEECH_STATE" to true
                    )
                    else navigate(
                        R.id.selectLanguageFragment,
                        "SPEECH_TO_TEXT_STATE" to true
                    )
                }
                is FileUIAction.ShowPremium -> showPremium()
                is FileUIAction.ShowPremiumImport -> showPremiumImport()
                is FileUIAction.NavigateTTS -> navigate(R.id.textToSpeechFragment)
                is FileUIAction.NavigatePlayer -> {
                    navigate(R.id.playerFragment)
                }
                is FileUIAction.NavigateVoiceFragment -> {
                    // Pops filesFragment off the back stack, itself included, so Back from the
                    // voice screen does not come back to this list.
                    navigate(
                        R.id.action_files_to_voice,
                        navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.filesFragment, true)
                            .build()
                    )
                }
                is FileUIAction.Init -> {}
                else -> {}
            }
        }
    }

    /**
     * Skips null states. For each other state it switches the layout only when the layout just
     * changed, submits the list and updates the empty-state views.
     */
    private fun setupState() = binding.apply {
        repeatOnStarted {
            viewModel.viewStates().collect { state ->
                state ?: return@collect
                switchRVLayoutManager(state.isLinearLayout, state.isLayoutJustChanged)
                adapter.submitList(if (isAudio) state.textItems else state.audioItems)
                val isEmpty = if (isAudio) state.textItems.isNullOrEmpty()
                else state.audioItems.isNullOrEmpty()
                // ffEmptyState and ffRV always have opposite visibility, so exactly one of them is
                // shown.
                ffEmptyState.beVisibleIf(isEmpty)
                ffRV.beGoneIf(isEmpty)
                // While the search bar is EXPANDED, the normal empty icon and text are hidden and
                // the search-specific empty text is shown instead.
                ffEmptyStateIcon.beGoneIf(state.searchBarState == SearchBarState.EXPANDED)
                ffEmptyStateText.beGoneIf(state.searchBarState == SearchBarState.EXPANDED)
                ffEmptySearchStateText.beVisibleIf(state.searchBarState == SearchBarState.EXPANDED)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for a fresh list each time the fragment starts, for example on return from the note
        // or player screens.
        viewModel.obtainEvent(FileUIEvent.UpdateFilesList)
    }

    private fun setupUI() = binding.apply {
        // Init is sent on every view creation, not only on the first one.
        viewModel.obtainEvent(FileUIEvent.Init)
        ffEmptyStateIcon.setImageResource(ResourcesR.drawable.ic_refresh)
    }

    internal fun switchRVLayoutManager(
        isLinear: Boolean = true,
        isLayoutJustChanged: Boolean = false
    ) {
        // Does nothing unless isLayoutJustChanged is true. In that case the layout manager is
        // swapped inside the fadeInFadeOut block.
        if (isLayoutJustChanged) binding.ffRV.fadeInFadeOut {
            setupRVLayoutManager(isLinear)
        }
    }

    private fun setupRVLayoutManager(isLinear: Boolean) {
        // The adapter learns the mode before the RecyclerView gets the new layout manager, so
        // items bound for the new layout use the matching value.
        adapter.isLinear = isLinear
        binding.ffRV.layoutManager = if (isLinear) LinearLayoutManager(context)
        else GridLayoutManager(context, 3).apply {
            // Section headers span the full row of the grid
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A section header takes all 3 spans and a file takes 1. A header followed by
                    // 4 files gives a header row, a row of 3 and a row of 1.
                    return if (adapter.getItemViewType(position) == RecentR.layout.item_file_section_rv) 3
                    else 1
                }
            }
        }
    }

    internal fun openImportFileIntent() {
        // The result comes back through launchImportFileResult, which sends it to the view model
        // as ImportFile.
        intentManager.startImportFileIntent(launchImportFileResult)
    }

    internal fun showPremium() {
        // Opens the premium sheet with an empty callback, so closing it sends no event.
        PremiumFragment.newInstance(emptyArray()) {
        }.show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
    }

    internal fun showPremiumImport() {
        PremiumFragment.newInstance(emptyArray()) {
            // This callback resumes the import through ImportFileAfterInterstitial, unlike
            // showPremium, whose callback is empty.
            viewModel.obtainEvent(FileUIEvent.ImportFileAfterInterstitial)
        }.show(requireActivity().supportFragmentManager, PremiumFragment::class.simpleName)
    }

}
