/*
 * Tells ListAdapter how to compare two ResultCameraModel lists when a new list arrives.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.adapter

import androidx.recyclerview.widget.DiffUtil
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel

class ResultCameraDiffUtils : DiffUtil.ItemCallback<ResultCameraModel>() {
    override fun areItemsTheSame(
        oldItem: ResultCameraModel,
        newItem: ResultCameraModel
    ): Boolean {
        // Data-class equality covers every field, so any field change makes the item count as a
        // different item rather than an updated one.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ResultCameraModel,
        newItem: ResultCameraModel
    ): Boolean {
        // buttonText and question are not compared; when both cardInfo values are null, the safe
        // calls compare as equal.
        return oldItem.title == newItem.title &&
            oldItem.image == newItem.image &&
            oldItem.typeCard == newItem.typeCard &&
            oldItem.cardInfo?.title == newItem.cardInfo?.title &&
            oldItem.cardInfo?.description == newItem.cardInfo?.description
    }
}
