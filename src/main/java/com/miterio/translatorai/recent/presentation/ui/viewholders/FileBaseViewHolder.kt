/*
 * Defines the shared contract for rows in the file list. Subclasses hold the click, popup,
 * showcase, long-click and action callbacks, and they fill in favourite, icon and content binding.
 * The base class styles the row's card according to the row's place in a group. Subclasses call
 * updateMarginsAndRoundingCorners while binding, so adjacent rows join into one rounded block.
 */
package com.miterio.translatorai.recent.presentation.ui.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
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
import com.miterio.translatorai.recent.presentation.models.FilePopUpOption
import com.miterio.translatorai.resources.R
import java.io.File

abstract class FileBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract var clickCallback: ((File) -> Unit)?

    abstract var popupClickCallback: ((FileItemModel, FilePopUpOption) -> Unit)?

    abstract var showCaseCallback: ((View) -> Unit)?

    abstract var longClickCallback: ((FileItemModel) -> Unit)?

    abstract var actionClickCallback: ((FileItemModel) -> Unit)?

    abstract fun bindFavourite(isFavourite: Boolean)

    abstract fun bind(file: FileItemModel)

    abstract fun bindIcon(iconRes: Any?)

    /**
     * Gives a row a white MaterialShapeDrawable whose corners depend on position, so START, MIDDLE
     * and END rows stacked together look like one card. START rounds only the top corners with
     * 12f, END only the bottom ones, ALONE all four, and MIDDLE keeps the default model. It also
     * resets the card's top margin and leaves the other margins untouched.
     */
    fun updateMarginsAndRoundingCorners(
        position: RecyclerItemPosition,
        viewShouldBeRound: View,
        divider: View? = null
    ) {
        // The divider separates a row from the one below it, so it is hidden when no row follows
        // in the group, which is the case for END or ALONE.
        divider?.beGoneIf(position == RecyclerItemPosition.END || position == RecyclerItemPosition.ALONE)

        var shapeAppearanceModel: ShapeAppearanceModel =
            itemView.context.shapeAppearanceModelRounded()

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

        // The cast assumes the card's parent supplies margin layout params; any other params type
        // throws a ClassCastException.
        val layoutParams = viewShouldBeRound.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            itemView.context.dpToPixelInt(0f),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Reassigning the params makes the view pick up the changed top margin on its next layout
        // pass.
        viewShouldBeRound.layoutParams = layoutParams

        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor =
                ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
        }
        viewShouldBeRound.background = shapeDrawable
    }
}
