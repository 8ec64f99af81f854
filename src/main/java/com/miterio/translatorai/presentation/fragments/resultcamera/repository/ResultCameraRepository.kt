/*
 * Builds the fixed list of cards for the camera result screen: the photo saved in the app's
 * private files directory, a heading, four action cards, a second heading and a search card. Every
 * text comes from string resources through ResourceProvider. The image is decoded from disk again
 * on each call, so the list reflects whatever file is present at that moment.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera.repository

import android.content.Context
import android.graphics.BitmapFactory
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.presentation.fragments.resultcamera.model.CardModel
import com.miterio.translatorai.presentation.fragments.resultcamera.model.ResultCameraModel
import com.miterio.translatorai.presentation.fragments.resultcamera.model.TypeCard
import com.miterio.translatorai.resources.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared app-wide; it keeps no mutable state of its own, so sharing it carries no
 * cross-call effects.
 */
@Singleton
class ResultCameraRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Returns a new eight-item list on each call in the order image, title, four actions, title,
     * search; the TypeCard on each item selects which fields matter.
     */
    fun getListItems(): List<ResultCameraModel> {
        // The file name is fixed, so this reads whatever image was last written under it; nothing
        // here checks that the file exists.
        val path = context.filesDir.path + "/tempImage.jpeg"
        // decodeFile returns null when the file is missing or cannot be decoded, so the IMAGE item
        // may carry a null bitmap; decoding runs on the calling thread.
        val bmp = BitmapFactory.decodeFile(path)

        // Each ACTION card reads four strings sharing one numeric suffix, 1 to 4; adding a card
        // means adding all four resources under the next number.
        return listOf(
            ResultCameraModel(typeCard = TypeCard.IMAGE, image = bmp),
            ResultCameraModel(
                typeCard = TypeCard.TITLE,
                title = resourceProvider.getString(R.string.fragment_result_title_1)
            ),
            ResultCameraModel(
                typeCard = TypeCard.ACTION,
                cardInfo = CardModel(
                    title = resourceProvider.getString(R.string.fragment_result_action_title_1),
                    description = resourceProvider.getString(R.string.fragment_result_action_description_1),
                    buttonText = resourceProvider.getString(R.string.fragment_result_action_button_1),
                    question = resourceProvider.getString(R.string.fragment_result_action_question_1),
                )
            ),
            ResultCameraModel(
                typeCard = TypeCard.ACTION,
                cardInfo = CardModel(
                    title = resourceProvider.getString(R.string.fragment_result_action_title_2),
                    description = resourceProvider.getString(R.string.fragment_result_action_description_2),
                    buttonText = resourceProvider.getString(R.string.fragment_result_action_button_2),
                    question = resourceProvider.getString(R.string.fragment_result_action_question_2),
                )
            ),
            ResultCameraModel(
                typeCard = TypeCard.ACTION,
                cardInfo = CardModel(
                    title = resourceProvider.getString(R.string.fragment_result_action_title_3),
                    description = resourceProvider.getString(R.string.fragment_result_action_description_3),
                    buttonText = resourceProvider.getString(R.string.fragment_result_action_button_3),
                    question = resourceProvider.getString(R.string.fragment_result_action_question_3),
                )
            ),
            ResultCameraModel(
                typeCard = TypeCard.ACTION,
                cardInfo = CardModel(
                    title = resourceProvider.getString(R.string.fragment_result_action_title_4),
                    description = resourceProvider.getString(R.string.fragment_result_action_description_4),
                    buttonText = resourceProvider.getString(R.string.fragment_result_action_button_4),
                    question = resourceProvider.getString(R.string.fragment_result_action_question_4),
                )
            ),
            ResultCameraModel(
                typeCard = TypeCard.TITLE,
                title = resourceProvider.getString(R.string.fragment_result_title_2)
            ),
            ResultCameraModel(typeCard = TypeCard.SEARCH)
        )
    }

}
