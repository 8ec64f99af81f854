/*
 * Renders FabItem entries as FabViewHolder rows, with FabDiffUtilsCallback deciding list changes,
 * and forwards row taps through clickCallback.
 */
package com.miterio.translatorai.core.helpers.fab.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.databinding.FabItemBinding
import com.miterio.translatorai.core.helpers.fab.model.FabItem
import com.miterio.translatorai.core.helpers.fab.model.FabType

class FabAdapter : ListAdapter<FabItem, RecyclerView.ViewHolder>(FabDiffUtilsCallback()) {

    var clickCallback : ((FabType) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder here comes from onCreateViewHolder, so this check always passes.
        if (holder is FabViewHolder) {
            val item = currentList[position]
            holder.onBind(item)
            // The callback is copied into the holder at bind time, so a clickCallback assigned
            // later reaches only the rows bound after it.
            holder.clickCallback = clickCallback
        }
    }

}
