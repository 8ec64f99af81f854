/*
 * Binds a file row in edit mode. It shows a checkbox that reflects the selection state where the
 * right-hand action icon would be.
 */
package com.miterio.translatorai.recent.presentation.ui.viewholders

import android.graphics.Bitmap
import com.miterio.translatorai.core.extensions.beInvisible
import com.miterio.translatorai.core.extensions.beVisible
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.features.recent.databinding.ItemFileRvLinearBinding

class FileEditLinearViewHolder(private val binding: ItemFileRvLinearBinding) : FileEditBaseViewHolder(binding) {
    override fun bind(file: FileItemModel, isSelected: Boolean) {
        // Must run first so the base class records the item that supplies the selection key.
        super.bind(file, isSelected)

        with(binding) {
            bindIcon(file.iconRes)

            ifrIconRight.beInvisible()
            ifrCheckBox.beVisible()

            ifrTitle.text = file.file.name
            ifrSubtitle.text = file.formattedDate

            // The checkbox only mirrors the isSelected value passed in; no listener is attached to
            // it here.
            ifrCheckBox.isChecked = isSelected

            @Suppress("SpellCheckingInspection")
            updateMarginsAndRoundingCorners(
                position = file.position,
                viewShouldBeRound = ifrCardView,
                divider = ifrDivider
            )
        }
    }

    /**
     * Accepts a Bitmap or a drawable resource id; any other value, null included, leaves the
     * current image in place.
     */
    fun bindIcon(iconRes: Any?) {
        when (iconRes) {
            is Bitmap -> binding.ifrIcon.setImageBitmap(iconRes)
            is Int -> binding.ifrIcon.setImageResource(iconRes)
            else -> Unit
        }
    }
}
