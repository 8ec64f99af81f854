/*
 * Base for file rows in the multi-select edit list. It remembers the bound item so the
 * RecyclerView selection library can map a row to a stable key. It styles the row card by its
 * position in a group, in the same way as the non-edit base. Subclasses override bind and call
 * super.bind first to record the item, then fill their own views and call
 * updateMarginsAndRoundingCorners. getItemDetails exposes the recorded item's adapter position and
 * key to the selection library.
 */
package com.miterio.translatorai.recent.presentation.ui.viewholders

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.dpToPixelInt
import com.miterio.translatorai.core.extensions.getColorCompat
import com.miterio.translatorai.core.extensions.shapeAppearanceModelRounded
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.resources.R

abstract class FileEditBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bind, and null until the first bind; while it is null, the selection key falls
     * back to an empty string.
     */
    private var currentItemModel: FileItemModel? = null

    open fun bind(file: FileItemModel, isSelected: Boolean) {
        this.currentItemModel = file
    }

    fun updateMarginsAndRoundingCorners(
        position: RecyclerItemPosition,
        viewShouldBeRound: View,
        divider: View? = null
    ) {
        // Hidden for END and ALONE rows, because no following row needs separating.
        divider?.beGoneIf(position == RecyclerItemPosition.END || position == RecyclerItemPosition.ALONE)

        var shapeAppearanceModel: ShapeAppearanceModel =
            itemView.context.shapeAppearanceModelRounded()

        // Example: an ALONE row gets 12f on all four corners, while a START, MIDDLE, END run
        // rounds only its outer top and bottom corners.
        when (position) {
            RecyclerItemPosition.START -> shapeAppearanceModel = itemView.context.shapeAppearanceModelRounded(
                topLeft = 12f,
                topRight = 12f,
                bottomLeft = 0f,
                bottomRight = 0f,
            )

            // Middle items keep the default shape
            RecyclerItemPosition.MIDDLE -> Unit

            RecyclerItemPosition.END -> shapeAppearanceModel = itemView.context.shapeAppearanceModelRounded(
                topLeft = 0f,
                topRight = 0f,
                bottomLeft = 12f,
                bottomRight = 12f,
            )

            RecyclerItemPosition.ALONE -> shapeAppearanceModel = itemView.context.shapeAppearanceModelRounded(
                topLeft = 12f,
                topRight = 12f,
                bottomLeft = 12f,
                bottomRight = 12f,
            )
        }

        // Zeroes the card's top margin so grouped rows touch; the cast requires margin layout
        // params from the parent.
        val layoutParams = viewShouldBeRound.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            itemView.context.dpToPixelInt(0f),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        viewShouldBeRound.layoutParams = layoutParams

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor =
                ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
        }
        viewShouldBeRound.background = shapeDrawable
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<String> =
        object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getPosition(): Int = absoluteAdapterPosition
            // Keys by file path, so a selection stays tied to the file rather than to its adapter
            // position when the list changes.
            override fun getSelectionKey(): String {
                return currentItemModel?.file?.path ?: ""
            }

            // Returning true makes every touch point on the row a selection hotspot for the
            // selection library.
            override fun inSelectionHotspot(e: MotionEvent): Boolean {
                return true
            }
        }
}
