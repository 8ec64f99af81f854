package com.miterio.translatorai.recent.presentation.ui.adapter.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileEditBaseViewHolder

/**
 * Finds the row under a touch and hands its details (position and path key) to the selection
 * tracker; touches outside a file row give null.
 */
class FileItemDetailsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<String>() {
    override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<String>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return (recyclerView.getChildViewHolder(view) as? FileEditBaseViewHolder)?.getItemDetails()
    }
}
