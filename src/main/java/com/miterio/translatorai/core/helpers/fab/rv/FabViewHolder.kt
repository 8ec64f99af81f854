/*
 * Binds one FabItem's title and icon to a row and reports the item's FabType when the row is
 * tapped.
 */
package com.miterio.translatorai.core.helpers.fab.rv

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.core.databinding.FabItemBinding
import com.miterio.translatorai.core.extensions.getString
import com.miterio.translatorai.core.helpers.fab.model.FabItem
import com.miterio.translatorai.core.helpers.fab.model.FabType

class FabViewHolder(private val binding: FabItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var clickCallback: ((FabType) -> Unit)? = null

    fun onBind(item: FabItem): FabItemBinding {
        binding.fiTitle.text = getString(item.title)
        binding.fiIconImage.setImageResource(item.icon)

        // The listener reads clickCallback at tap time, so the adapter may assign it after onBind.
        itemView.setOnClickListener {
            clickCallback?.invoke(item.type)
        }

        return binding
    }

}
