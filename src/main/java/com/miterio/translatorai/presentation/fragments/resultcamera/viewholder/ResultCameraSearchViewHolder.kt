/*
 * Wires the search field so that tapping its end icon hands the typed text to searchCallback; the
 * item's own data is not used.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.databinding.ItemSearchResultLayoutBinding
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel

class ResultCameraSearchViewHolder(private val binding: ItemSearchResultLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var searchCallback: ((query: String) -> Unit)? = null

    fun bind(item: ResultCameraModel): ItemSearchResultLayoutBinding = binding.apply {
        binding.textInputLayout.setEndIconOnClickListener {
            // Text is read at tap time, not bind time; if editText is null, toString yields the
            // string "null".
            searchCallback?.invoke(binding.textInputLayout.editText?.text.toString())
        }
    }
}
