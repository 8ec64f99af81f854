/*
 * Shows file rows for multi-select editing and reports the chosen files as a list of paths. When
 * attached to a RecyclerView it builds a SelectionTracker keyed by each file's path string, and an
 * observer forwards every selection change to selectionChangedCallback. Binding asks the tracker
 * whether a row's path is selected, and updateAllItems selects or clears the whole current list
 * through the same tracker. Stable ids come from the same path, so ids and selection stay tied to
 * the file rather than to its position.
 */
package com.miterio.translatorai.recent.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.features.recent.R
import com.miterio.translatorai.features.recent.databinding.ItemFileRvLinearBinding
import com.miterio.translatorai.recent.presentation.ui.adapter.selection.FileItemDetailsLookup
import com.miterio.translatorai.recent.presentation.ui.adapter.selection.FileItemsKeyProvider
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileEditBaseViewHolder
import com.miterio.translatorai.recent.presentation.ui.viewholders.FileEditLinearViewHolder

class FilesEditRVAdapter : ListAdapter<FileItemModel, RecyclerView.ViewHolder>(FilesEditRVDU()) {

    init {
        // Enable unique item identification
        setHasStableIds(true)
    }
    // Adapter-specific properties
    var selectionChangedCallback: ((List<String>) -> Unit)? = null

    // Selection tracker
    private var tracker: SelectionTracker<String>? = null

    var isLinear: Boolean = true

      /**
       * The observer reads the stored field when a selection changes, not the parameter, so the
       * field must hold the tracker by the time changes arrive.
       */
      private fun setTracker(tracker: SelectionTracker<String>?) {
          tracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
              override fun onSelectionChanged() {
                  super.onSelectionChanged()
                  val list = this@FilesEditRVAdapter.tracker?.selection?.toList()
                  // With no tracker nothing is sent; an empty selection still sends an empty list,
                  // so the callback also hears about clears.
                  list?.let { selectionChangedCallback?.invoke(list) }
              }
          })
          this.tracker = tracker
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_file_rv_linear -> {
                    ItemFileRvLinearBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).run { FileEditLinearViewHolder(this) }
            }

            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }

    fun updateAllItems(selected: Boolean) {
        // Keys are paths, matching the tracker's string keys; before a tracker exists the call
        // does nothing.
        val list = currentList.map { it.file.path }
        tracker?.setItemsSelected(list, selected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Before the adapter is attached there is no tracker, and rows stay unbound rather than
        // showing without selection state.
        val selectionTracker = tracker ?: return
        (holder as? FileEditBaseViewHolder)?.bind(file = currentList[position], isSelected = selectionTracker.isSelected(currentList[position].file.path))
    }

    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] != null) {
                R.layout.item_file_rv_linear
            } else -1
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach builds a new tracker with the id fileSelector; string storage holds the path
        // keys, and any item may be selected.
        setTracker(SelectionTracker.Builder(
            "fileSelector",
            recyclerView,
            FileItemsKeyProvider(this),
            FileItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectAnything()
        ).build())
    }

    /**
     * Ids follow the file path, so an item keeps its id when it moves in the list.
     */
    override fun getItemId(position: Int): Long {
            return currentList[position].file.path.hashCode().toLong()
        }


}
