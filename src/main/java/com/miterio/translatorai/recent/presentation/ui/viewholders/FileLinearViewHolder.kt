/*
 * Binds a file row in the normal recent-files list: title, date, leading icon, a favourite marker
 * and grouped card styling. It also sets a right-hand action button whose icon depends on whether
 * the file is voice or text. bind wires item clicks, the action button and long presses to
 * nullable callbacks that the caller assigns. Each listener reads its callback at click time, so
 * callbacks set after bind still take effect. The top margin is restored to the layout's original
 * value for START and ALONE rows and zeroed for the others.
 */
package com.miterio.translatorai.recent.presentation.ui.viewholders

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.miterio.translatorai.core.R
import com.miterio.translatorai.core.extensions.beVisibleIf
import com.miterio.translatorai.core.repository.FileItemModel
import com.miterio.translatorai.core.repository.RecyclerItemPosition
import com.miterio.translatorai.features.recent.databinding.ItemFileRvLinearBinding
import com.miterio.translatorai.recent.presentation.models.FilePopUpOption
import java.io.File

class FileLinearViewHolder(private val binding: ItemFileRvLinearBinding) : FileBaseViewHolder(binding) {
    override var clickCallback: ((File) -> Unit)? = null

    override var popupClickCallback: ((FileItemModel, FilePopUpOption) -> Unit)? = null

    override var showCaseCallback: ((View) -> Unit)? = null

    override var longClickCallback: ((FileItemModel) -> Unit)? = null

    override var actionClickCallback: ((FileItemModel) -> Unit)? = null

    /**
     * Captured once in init from the inflated layout, before any bind changes it, so a recycled
     * holder can restore the original value.
     */
    private var defaultTopMargin: Int = 0

    init {
        defaultTopMargin =
            (binding.ifrCardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    }

    override fun bind(file: FileItemModel) {
        with(binding) {
            // Rows for the two welcome files hand their action button to showCaseCallback; this is
            // the only place the class invokes it.
            if (file.file.name == WELCOME_AUDIO || file.file.name == WELCOME_TEXT) {
                showCaseCallback?.invoke(binding.ifrActionRightButton)
            }

            bindIcon(file.iconRes)
            bindIconRight(file.isVoice)
            bindFileName(file.file.nameWithoutExtension)
            bindFormattedData(file.formattedDate)
            bindBackground(file.position)

            itemView.setOnClickListener {
                clickCallback?.invoke(file.file)
            }

            ifrActionRightButton.setOnClickListener {
                actionClickCallback?.invoke(file)
            }

            // A long press opens the selection of files.
            ifrCardView.setOnLongClickListener {
                longClickCallback?.invoke(file)
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                true
            }

            // Runs after bindBackground, which zeroes the card's top margin. START and ALONE rows
            // get their original spacing back, while MIDDLE and END rows sit flush against the row
            // above.
            when (file.position) {
                RecyclerItemPosition.START -> setupDefaultTopMargin()

                RecyclerItemPosition.MIDDLE -> setupZeroTopMargin()

                RecyclerItemPosition.END -> setupZeroTopMargin()

                RecyclerItemPosition.ALONE -> setupDefaultTopMargin()
            }
        }
    }

    fun bindBackground(position: RecyclerItemPosition) {
        updateMarginsAndRoundingCorners(
            position = position,
            viewShouldBeRound = binding.ifrCardView,
            divider = binding.ifrDivider
        )
    }

    private fun bindFileName(fileName: String): ItemFileRvLinearBinding {
        return with(binding) {
            ifrTitle.text = fileName
            this
        }
    }

    private fun bindIconRight(isVoice: Boolean): ItemFileRvLinearBinding {
        return with(binding) {
            // Voice files get the audio action icon, and all other files get the text action icon.
            ifrActionRightButton.setImageResource(if (isVoice) R.drawable.ic_audio_action else R.drawable.ic_text_action)
            this
        }
    }

    override fun bindIcon(iconRes: Any?) {
        when (iconRes) {
            is Bitmap -> binding.ifrIcon.setImageBitmap(iconRes)
            is Int -> binding.ifrIcon.setImageResource(iconRes)
            else -> Unit
        }
    }


    /**
     * The favourite marker shows only when isFavourite is true. bind does not call this method, so
     * the caller sets the marker separately.
     */
    override fun bindFavourite(isFavourite: Boolean) {
        binding.ifrIconFav.beVisibleIf(isFavourite)
    }


    internal fun bindFormattedData(formattedDate: String): ItemFileRvLinearBinding {
        return with(binding) {
            ifrSubtitle.text = formattedDate
            this
        }
    }

    private fun setupDefaultTopMargin() {
        // Same cast as in the base class, so the card's parent must supply margin layout params.
        val layoutParams = binding.ifrCardView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = defaultTopMargin
    }

    private fun setupZeroTopMargin() {
        val layoutParams = binding.ifrCardView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val WELCOME_AUDIO: String = "Welcome.mp3"

        private const val WELCOME_TEXT: String = "Welcome.txt"
    }
}
