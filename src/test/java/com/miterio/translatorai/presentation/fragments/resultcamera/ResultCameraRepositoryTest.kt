package com.miterio.translatorai.presentation.fragments.resultcamera

import android.graphics.Bitmap
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.presentation.fragments.resultcamera.model.TypeCard
import com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository_Factory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "Ask AI" result grid, through the repository as the app's factory builds it. */
@RunWith(RobolectricTestRunner::class)
class ResultCameraRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val repository = ResultCameraRepository_Factory.newInstance(context, ResourceProvider(context))

    @Test
    fun gridShowsSavedPictureHeadersFourActionCardsAndSearch() {
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        File(context.filesDir, "tempImage.jpeg").outputStream().use {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        val items = repository.getListItems()

        assertEquals(
            listOf(
                TypeCard.IMAGE, TypeCard.TITLE, TypeCard.ACTION, TypeCard.ACTION,
                TypeCard.ACTION, TypeCard.ACTION, TypeCard.TITLE, TypeCard.SEARCH
            ),
            items.map { it.typeCard }
        )
        assertEquals(64 to 48, items[0].image?.let { it.width to it.height })
        assertEquals(
            listOf("What would you like to do with this image?", "Or ask your own question"),
            listOf(items[1].title, items[6].title)
        )
        assertEquals(
            listOf(
                "Explain" to "Explain the text in this image in simple words.",
                "Summarize" to "Give a short summary of the text in this image.",
                "Key points" to "List the key points of the text in this image.",
                "Describe" to "Describe what is shown in this image."
            ),
            items.subList(2, 6).map { it.cardInfo?.title to it.cardInfo?.question }
        )
    }
}
