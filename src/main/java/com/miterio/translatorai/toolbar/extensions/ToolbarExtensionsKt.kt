/*
 * Sends toolbar elevation events from a RecyclerView's scroll position, and registers toolbar
 * event callbacks tied to a fragment's view lifecycle or an activity's lifecycle.
 */
package com.miterio.translatorai.toolbar.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager

fun RecyclerView.addToolbarElevationEventSender(initialStateOnTop: Boolean = true) {
    ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeElevation(initialStateOnTop))
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Offset 0 means the list is at its top: scrolling back to offset 0 sends
                // ChangeElevation(true), while any positive offset, such as 120, sends false, on
                // every scroll callback.
                val toTop = recyclerView.computeVerticalScrollOffset() <= 0
                ToolbarEventsManager.sendEvent(ToolbarEvents.ChangeElevation(toTop))
            }
        },
    )
}

fun Fragment.attachToolbarListenerOnLifecycleOwner(onEvent: ((ToolbarEvents) -> Unit)) {
    // viewLifecycleOwner ends with the fragment's view, not the fragment, and reading it while no
    // view exists throws IllegalStateException.
    ToolbarEventsManager.attachToLifecycleOwner(viewLifecycleOwner, onEvent)
}

fun FragmentActivity.attachToolbarListenerOnLifecycleOwner(onEvent: ((ToolbarEvents) -> Unit)) {
    ToolbarEventsManager.attachToLifecycleOwner(this, onEvent)
}
