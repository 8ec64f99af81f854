/*
 * Walks the language picker from the translator screen in the started app. It opens the picker
 * from the target-language button, downloads one offline model and fails to get another, filters
 * the list by search, picks a language, then returns and swaps it with the source. Rows are read
 * from the adapter's current items, and a row's view is reached by scrolling to its position
 * first. Several steps finish after the call that starts them, so the test waits on conditions
 * with waitFor, or sleeps and idles, before asserting.
 */
package com.miterio.translatorai.presentation.fragments.selectlanguage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.miterio.translatorai.R
import com.miterio.translatorai.StartedApp
import com.miterio.translatorai.features.searchbar.R as SearchR
import com.miterio.translatorai.presentation.fragments.selectlanguage.models.SelectLanguageItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The language picker from the translator: the list, an offline model's download, a search, a choice of target, swap. */
@RunWith(RobolectricTestRunner::class)
class SelectLanguageJobTest {

    @get:Rule
    val app = StartedApp()

    /**
     * Keeps only language rows, dropping any other kind of item the adapter holds.
     */
    private fun languages(list: RecyclerView) =
        (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<SelectLanguageItemModel>()

    /** Scrolls the row of [item] into view and returns its view. */
    private fun row(list: RecyclerView, item: SelectLanguageItemModel): View {
        // indexOf finds the item in the adapter's current list; -1 makes the later view holder
        // lookup fail at the !!.
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOf(item)
        // Scrolling and then idling lays the row out, since only laid-out rows have view holders.
        list.scrollToPosition(position)
        app.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun anOfflineModelIsDownloadedThenATargetIsChosenAndSwapped() {
        app.start()
        val translator = app.screen.requireView()
        translator.findViewById<View>(R.id.ftFinalLanguage).performClick()
        app.idle()
        assertEquals(R.id.selectLanguageFragment, app.navigation.currentDestination?.id)
        val list = app.screen.requireView().findViewById<RecyclerView>(R.id.slRVLanguages)
        // Online languages arrive after the screen opens, so the list is awaited until one shows;
        // at that point Spanish is an offline entry not yet loaded.
        app.waitFor { languages(list).any { !it.isOfflineLanguage } }
        assertTrue(languages(list).any { it.isOfflineLanguage && it.shortName == "es" && !it.isLoaded })

        // Spanish can be had (apertium has English-Spanish); German cannot, and its row offers the download again.
        val offline = { code: String -> languages(list).first { it.isOfflineLanguage && it.shortName == code } }
        row(list, offline("es")).findViewById<View>(R.id.slRVStatusLanguage).performClick()
        // The flag is set off the main thread; the row is redrawn on it afterwards.
        app.waitFor { offline("es").isLoaded && row(list, offline("es")).findViewById<View>(R.id.slRVDownloadedLanguage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row(list, offline("es")).findViewById<View>(R.id.slRVDownloadedLanguage).visibility)
        row(list, offline("de")).findViewById<View>(R.id.slRVStatusLanguage).performClick()
        // Three one-second sleeps with idles give the German attempt time to end.
        repeat(3) {
            Thread.sleep(1000)
            app.idle()
        }
        // German must end neither loaded nor loading.
        assertEquals(false, offline("de").isLoaded || offline("de").isLoading)
        row(list, offline("de")).let { german ->
            assertEquals(View.VISIBLE, german.findViewById<View>(R.id.slRVStatusLanguage).visibility)
            assertEquals(View.GONE, german.findViewById<View>(R.id.slDownloadProgress).visibility)
        }

        // The search keeps the matching names only; Spanish is chosen from what it leaves.
        app.screen.requireView().findViewById<View>(SearchR.id.slSearchBar).performClick()
        app.idle()
        // SPAN in capitals still leaves Spanish, so the filter ignores case.
        app.screen.requireView().findViewById<EditText>(SearchR.id.fmKeyString).setText("SPAN")
        app.waitFor { languages(list).size == 1 }
        assertEquals(listOf("Spanish"), languages(list).map { it.fullName })
        // Tapping the one remaining row chooses it as the target and returns to the translator.
        row(list, languages(list).single()).performClick()
        app.idle()

        assertEquals(R.id.translatorFragment, app.navigation.currentDestination?.id)
        val view = app.screen.requireView()
        // The target name is set after the return, so it is polled.
        app.waitFor { view.findViewById<TextView>(R.id.ftFinalLanguageText).text == "Spanish" }
        assertEquals("English", view.findViewById<TextView>(R.id.ftSourceLanguageText).text.toString())
        // Swap trades the two names on the translator screen.
        view.findViewById<View>(R.id.ftSwapLanguages).performClick()
        app.idle()
        assertEquals("Spanish", view.findViewById<TextView>(R.id.ftSourceLanguageText).text.toString())
        assertEquals("English", view.findViewById<TextView>(R.id.ftFinalLanguageText).text.toString())
    }
}
