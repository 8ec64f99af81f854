/*
 * Connects a search bar layout to a collapsed or expanded state. Tapping slSearchBar expands the
 * bar and the start icon collapses it. Each change updates currentState, notifies one listener and
 * sends a toolbar event. Edit-text changes pass through a debounce into a main-thread coroutine
 * scope before they reach the caller's callback.
 */
package com.miterio.translatorai.searchbar

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.miterio.translatorai.core.extensions.beGoneSmooth
import com.miterio.translatorai.core.extensions.beVisibleSmooth
import com.miterio.translatorai.core.extensions.doOnTextChangedWithDebounce
import com.miterio.translatorai.core.extensions.hideKeyboard
import com.miterio.translatorai.core.extensions.showKeyboard
import com.miterio.translatorai.features.searchbar.databinding.SearchbarLayoutBinding
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SearchBarHelper(
    private val binding: SearchbarLayoutBinding,
    private val activity: Activity,
) {
    /**
     * Taken from the root view and used to show and hide the keyboard.
     */
    private val context = binding.root.context

    var currentState = SearchBarState.COLLAPSED
        private set
    /**
     * Only one listener is kept, so a later doOnStateChangedListener call replaces the earlier
     * one.
     */
    private var stateCallback: ((SearchBarState) -> Unit)? = null
    /**
     * Collectors started by doOnSearchTextChanged run in this scope on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        binding.slSearchBar.setOnClickListener { expand() }
        binding.slSearchView.setStartIconOnClickListener { collapse() }
    }

    fun doOnStateChangedListener(callback: (SearchBarState) -> Unit) {
        this.stateCallback = callback
    }

    /**
     * Each call starts a new collector. With a debounce of 300, typing "a" then "b" within 300 ms
     * delivers only "ab", while 0 passes every change through.
     */
    fun doOnSearchTextChanged(
        debounceInMills: Long = 0,
        shouldRespectFocus: Boolean = true,
        result: (String) -> Unit,
    ) {
        // If the layout has no edit text, no collector is started.
        val editText = binding.slSearchView.editText ?: return

        editText.doOnTextChangedWithDebounce()
            .debounce(debounceInMills)
            .onEach { text ->
                if (text == null) return@onEach

                // When focus is respected, changes made while the field lacks focus are dropped,
                // such as text set from code.
                if (shouldRespectFocus) {
                    if (editText.hasFocus()) result.invoke(text.toString())
                } else {
                    result.invoke(text.toString())
                }
            }
            .launchIn(scope)
    }

    /**
     * Only the search action is consumed by returning true; other actions return false so their
     * default handling goes on. Missing text is sent as "".
     */
    fun doOnKeyboardEnterClicked(callback: (String) -> Unit) {
        binding.slSearchView.editText?.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                callback.invoke(binding.slSearchView.editText?.text?.toString() ?: "")
                return@setOnEditorActionListener true
            }

            false
        }
    }

    /**
     * The optional callback and the listener both run before the view hides, the text clears and
     * the keyboard closes.
     */
    fun collapse(callback: (() -> Unit)? = null) {
        currentState = SearchBarState.COLLAPSED
        callback?.invoke()
        stateCallback?.invoke(currentState)
        binding.slSearchView.beGoneSmooth()
        binding.slSearchView.editText?.setText("")
        context.hideKeyboard(binding.root)

        ToolbarEventsManager.sendEvent(ToolbarEvents.IsToolbarCollapsed(false))
    }

    /**
     * The listener is notified at once, but the toolbar event and the keyboard wait until
     * beVisibleSmooth calls back.
     */
    fun expand() {
        currentState = SearchBarState.EXPANDED
        stateCallback?.invoke(currentState)
        binding.slSearchView.beVisibleSmooth {
            ToolbarEventsManager.sendEvent(ToolbarEvents.IsToolbarCollapsed(true))

            context.showKeyboard(binding.slSearchView.editText)
            scope.launch { delay(300) }
        }
    }
}
