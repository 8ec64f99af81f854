/*
 * Checks the result grid's items and taps without the rest of the app. The repository is made by
 * its generated factory from the application context and a ResourceProvider, and reads the picture
 * from tempImage.jpeg in the files directory. The first test writes a small JPEG there, then
 * checks the order of card types, the picture's size, and the cards' titles and questions. The
 * second test puts the same items into a ResultCameraAdapter inside a tall RecyclerView in a bare
 * activity. It taps one card's button and the search icon and records what the callbacks receive.
 */
package com.miterio.translatorai.presentation.fragments.resultcamera

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.miterio.translatorai.R
import com.miterio.translatorai.core.utils.ResourceProvider
import com.miterio.translatorai.presentation.fragments.resultcamera.adapter.ResultCameraAdapter
import com.miterio.translatorai.presentation.fragments.resultcamera.model.TypeCard
import com.miterio.translatorai.presentation.fragments.resultcamera.repository.ResultCameraRepository_Factory
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The "Ask AI" result grid, through the repository as the app's factory builds it and its adapter. */
@RunWith(RobolectricTestRunner::class)
class ResultCameraRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val repository = ResultCameraRepository_Factory.newInstance(context, ResourceProvider(context))

    @Test
    fun gridShowsSavedPictureHeadersFourActionCardsAndSearch() {
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // The picture must be on disk before getListItems reads it; JPEG keeps the 64 by 48 size
        // checked below.
        File(context.filesDir, "tempImage.jpeg").outputStream().use {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        val items = repository.getListItems()

        // Eight items in a fixed order: picture, header, four action cards, a second header, then
        // the search card.
        assertEquals(
            listOf(
                TypeCard.IMAGE, TypeCard.TITLE, TypeCard.ACTION, TypeCard.ACTION,
                TypeCard.ACTION, TypeCard.ACTION, TypeCard.TITLE, TypeCard.SEARCH
            ),
            items.map { it.typeCard }
        )
        // Only the decoded size is compared, as JPEG changes pixel values.
        assertEquals(64 to 48, items[0].image?.let { it.width to it.height })
        assertEquals(
            listOf("What would you like to do with this image?", "Or ask your own question"),
            listOf(items[1].title, items[6].title)
        )
        // Each action card pairs a button title with the question it sends.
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

    @Test
    fun cardButtonsAndTheSearchFieldSendTheirTextOn() {
        val sent = mutableListOf<String?>()
        val adapter = ResultCameraAdapter().apply {
            // Both callbacks append to one list, so the order of the two taps is kept.
            clickCallback = { sent += it }
            searchCallback = { sent += it }
            submitList(repository.getListItems())
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A Material Components theme is wrapped around the activity so the Material text field in
        // the search card can inflate.
        val grid = RecyclerView(ContextThemeWrapper(activity, MaterialR.style.Theme_MaterialComponents_Light)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The 20,000-pixel height lets all eight items be laid out at once, so positions 3 and 7
        // have view holders without scrolling.
        activity.setContentView(grid, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20_000))
        // Idling the main looper runs the layout pass that creates the view holders.
        shadowOf(Looper.getMainLooper()).idle()

        // Position 3 is the second action card, Summarize.
        grid.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.arActionButton).performClick()
        val search = grid.findViewHolderForAdapterPosition(7)!!.itemView
        search.findViewById<EditText>(R.id.textInputEditText).setText("What language is this?")
        // The end icon of the search field sends the typed text.
        search.findViewById<View>(MaterialR.id.text_input_end_icon).performClick()

        // The card's question arrives without its final full stop, while the search text arrives
        // as typed.
        assertEquals(listOf("Give a short summary of the text in this image", "What language is this?"), sent)
    }
}
