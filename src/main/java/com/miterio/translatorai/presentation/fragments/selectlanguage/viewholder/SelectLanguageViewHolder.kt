/*
 * Binds one row of a language list: it shows the language name, chooses which end indicator is
 * visible (downloaded mark, download button or progress), wires the row and download clicks to
 * callbacks, and shapes the row by its place in a group. bind passes the item's flags to
 * updateEndIcon and then its position to updateMarginsAndRoundingCorners, and both methods also
 * work alone for partial refreshes. The callbacks are read only when a click happens, so the owner
 * can assign them before or after bind.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage.viewholder

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.extensions.dpToPixelInt
import com.miterio.translatorai.core.extensions.getColorCompat
import com.miterio.translatorai.core.extensions.shapeAppearanceModelRounded
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.databinding.ItemLanguageLayoutBinding
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import com.miterio.translatorai.resources.R

class SelectLanguageViewHolder(private val binding: ItemLanguageLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A null callback makes the matching click do nothing.
     */
    var clickCallback: ((SelectLanguageItemModel) -> Unit)? = null
    var clickCallbackDownload: ((SelectLanguageItemModel) -> Unit)? = null

    fun bind(item: SelectLanguageItemModel): ItemLanguageLayoutBinding {
        binding.slRVNameLanguage.text = item.fullName

        updateEndIcon(
            item.isSelected,
            item.isLoading,
            item.isLoaded,
            item.isOfflineLanguage
        )

        // Each listener captures the item from this bind call, so a recycled holder reports the
        // item it was last bound to.
        binding.slRVLanguageItem.setOnClickListener {
            clickCallback?.invoke(item)
        }

        binding.slRVStatusLanguage.setOnClickListener {
            clickCallbackDownload?.invoke(item)
        }

        updateMarginsAndRoundingCorners(item.position, binding.slRVLanguageItem, binding.illDivider)

        return binding
    }

    /**
     * For offline languages the isLoading check runs after the loaded branch and overrides it; for
     * example, isLoaded=true with isLoading=true ends with only the progress visible. For other
     * languages isLoading and isLoaded are ignored.
     */
    fun updateEndIcon(isSelected: Boolean, isLoading: Boolean, isLoaded: Boolean, isOfflineLanguage: Boolean): ItemLanguageLayoutBinding {
        binding.apply {
            if (isOfflineLanguage) {
                when {
                    isLoaded -> {
                        slRVDownloadedLanguage.beVisible()
                        slRVStatusLanguage.beGone()
                        slDownloadProgress.beGone()
                    }

                    !isLoaded -> {
                        slRVStatusLanguage.beVisible()
                        slDownloadProgress.beGone()
                        slRVDownloadedLanguage.beGone()
                    }
                }

                if (isLoading) {
                    slDownloadProgress.beVisible()
                    slRVDownloadedLanguage.beGone()
                    slRVStatusLanguage.beGone()
                }
            } else {
                slRVStatusLanguage.beGone()
                slDownloadProgress.beGone()

                // Outside offline mode the downloaded mark shows only when the row is selected.
                slRVDownloadedLanguage.beVisibleIf(isSelected)
            }
        }

        return binding
    }

    fun updateMarginsAndRoundingCorners(
        position: RecyclerItemPosition,
        viewShouldBeRound: View,
        divider: View? = null
    ) {
        // The divider is hidden on rows that close a group (END or ALONE), so no line is drawn
        // below a group's last row.
        divider?.beGoneIf(position == RecyclerItemPosition.END || position == RecyclerItemPosition.ALONE)

        // The no-argument shape is kept for positions not matched below, which covers middle rows.
        var shape = itemView.context.shapeAppearanceModelRounded()
        // Only items that close a group get a bottom margin
        var marginBottom = 0f

        when (position) {
            RecyclerItemPosition.ALONE -> {
                shape = itemView.context.shapeAppearanceModelRounded(12f, 12f, 12f, 12f)
                marginBottom = 15f
            }

            RecyclerItemPosition.START -> {
                // START rounds only the first two corner arguments, END only the last two, so a
                // START-to-END run reads as one rounded block.
                shape = itemView.context.shapeAppearanceModelRounded(12f, 12f, 0f, 0f)
            }

            RecyclerItemPosition.END -> {
                shape = itemView.context.shapeAppearanceModelRounded(0f, 0f, 12f, 12f)
                marginBottom = 15f
            }

            else -> {}
        }

        (viewShouldBeRound.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The top margin is reset to zero and the bottom margin is set on every bind because
            // holders are reused, while left and right margins are kept as they are.
            setMargins(
                leftMargin,
                itemView.context.dpToPixelInt(0f),
                rightMargin,
                itemView.context.dpToPixelInt(marginBottom)
            )
            // Assigning layoutParams again asks the view to lay itself out with the new margins.
            viewShouldBeRound.layoutParams = this
        }

        // A new white drawable is built on each bind, replacing any earlier background of the
        // view.
        val materialShape = MaterialShapeDrawable(shape).apply {
            fillColor = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
        }
        viewShouldBeRound.background = materialShape
    }
}
