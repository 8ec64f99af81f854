/*
 * Shows a list of ResultCameraModel cards in a RecyclerView, giving each card one of four row
 * layouts based on its TypeCard. getItemViewType turns the card's type into a layout resource id.
 * onCreateViewHolder inflates the matching binding and view holder for that id. onBindViewHolder
 * binds the current item and passes the adapter's callbacks to action and search rows. Callbacks
 * are copied only at bind time, so a change reaches only rows bound after it. List updates are
 * diffed by ResultCameraDiffUtils.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.databinding.ItemActionResultLayoutBinding
import com.miterio.translatorai.databinding.ItemHeaderResultLayoutBinding
import com.miterio.translatorai.databinding.ItemImageResultLayoutBinding
import com.miterio.translatorai.databinding.ItemSearchResultLayoutBinding
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel
import com.miterio.translatorai.presentation.fragments.resultcamera.model.TypeCard
import com.miterio.translatorai.presentation.fragments.resultcamera.viewholder.ResultCameraActionViewHolder
import com.miterio.translatorai.presentation.fragments.resultcamera.viewholder.ResultCameraHeaderViewHolder
import com.miterio.translatorai.presentation.fragments.resultcamera.viewholder.ResultCameraImageViewHolder
import com.miterio.translatorai.presentation.fragments.resultcamera.viewholder.ResultCameraSearchViewHolder

class ResultCameraAdapter :
    ListAdapter<ResultCameraModel, RecyclerView.ViewHolder>(ResultCameraDiffUtils()) {

    /**
     * Given to every action row on each bind; the row decides when to call it and with which
     * nullable string.
     */
    var clickCallback: ((String?) -> Unit)? = null
    /**
     * Given to every search row on each bind, the same way clickCallback reaches action rows.
     */
    var searchCallback: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType here is a layout id produced by getItemViewType, so each branch must match one
        // of those ids; any other value throws IllegalArgumentException.
        return when (viewType) {
            R.layout.item_header_result_layout -> {
                val binding = ItemHeaderResultLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResultCameraHeaderViewHolder(binding)
            }

            R.layout.item_image_result_layout -> {
                val binding = ItemImageResultLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResultCameraImageViewHolder(binding)
            }

            R.layout.item_action_result_layout -> {
                val binding = ItemActionResultLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResultCameraActionViewHolder(binding)
            }

            R.layout.item_search_result_layout -> {
                val binding = ItemSearchResultLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResultCameraSearchViewHolder(binding)
            }

            else -> throw IllegalArgumentException("unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ResultCameraHeaderViewHolder) {
            holder.bind(currentList[position])
        }

        if (holder is ResultCameraImageViewHolder) {
            holder.bind(currentList[position])
        }

        if (holder is ResultCameraActionViewHolder) {
            holder.bind(currentList[position])
            // Set again on every bind, so a recycled holder always gets the adapter's current
            // value, including null.
            holder.clickCallback = clickCallback
        }

        if (holder is ResultCameraSearchViewHolder) {
            holder.bind(currentList[position])
            holder.searchCallback = searchCallback
        }
    }

    /**
     * Layout ids serve as view types, which keeps them distinct without a separate constant table.
     * For example, a SEARCH card returns R.layout.item_search_result_layout, and
     * onCreateViewHolder maps that to a ResultCameraSearchViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        with(currentList[position]) {
            // This when is used as an expression with no else branch, so a new TypeCard value will
            // not compile until it is mapped to a layout here.
            return when (this.typeCard) {
                TypeCard.TITLE -> R.layout.item_header_result_layout
                TypeCard.IMAGE -> R.layout.item_image_result_layout
                TypeCard.ACTION -> R.layout.item_action_result_layout
                TypeCard.SEARCH -> R.layout.item_search_result_layout
            }
        }
    }
}
