package com.miterio.translatorai.analyzer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import com.miterio.translatorai.core.di.CoreModule
import com.miterio.translatorai.core.managers.LoginDeviceIdManager
import com.miterio.translatorai.core.network.translator.TranslatorNetworkClient
import com.miterio.translatorai.core.services.LanguageIdentifierService_Factory
import com.miterio.translatorai.core.utils.FirebaseUtil
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.di.HistoryModule
import com.miterio.translatorai.di.HistoryModule_ProvideHistoryDaoFactory
import com.miterio.translatorai.di.OfflineLanguageModule
import com.miterio.translatorai.di.OfflineLanguageModule_ProvideOfflineLanguageDaoFactory
import com.miterio.translatorai.repository.LocalTranslatorRepository_Factory
import com.miterio.translatorai.repository.TranslatorRepository_Factory
import com.miterio.translatorai.repository.awaitMain
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.util.WeakHashMap
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas

/**
 * The classes the camera screens build on, wired as the app's factories and modules wire them, with
 * English to Spanish (an apertium pair) as the languages and its offline model downloaded.
 */
class CameraTestGraph(val app: Application) {
    val preferences = PreferencesManager(app).apply {
        sourceLanguage = "en"
        targetLanguage = "es"
    }
    val dispatchers = CoreModule().provideAppDispatchers()
    val localTranslator = LocalTranslatorRepository_Factory.newInstance(
        app,
        preferences,
        OfflineLanguageModule_ProvideOfflineLanguageDaoFactory.provideOfflineLanguageDao(OfflineLanguageModule(), app),
        dispatchers,
        LanguageIdentifierService_Factory.newInstance(),
    )
    val translator = TranslatorRepository_Factory.newInstance(
        preferences,
        dispatchers,
        HistoryModule_ProvideHistoryDaoFactory.provideHistoryDao(HistoryModule(), app),
        localTranslator,
        FirebaseUtil(app),
        LoginDeviceIdManager(preferences, app),
        LanguageIdentifierService_Factory.newInstance(),
        TranslatorNetworkClient(),
    )
    val textAnalyzer = TextAnalyzer_Factory.newInstance(app, translator, preferences, dispatchers)

    init {
        localTranslator.init()
        var downloaded: Boolean? = null
        localTranslator.downloadLanguages("es") { downloaded = it }
        awaitMain(30_000) { downloaded != null }
    }
}

/** What a view model sends to its view, collected on the main thread until [stop]. */
class Collected<T>(flow: Flow<T>) {
    val items = mutableListOf<T>()
    private val job = CoroutineScope(Dispatchers.Main).launch { flow.collect { items += it } }

    fun stop() = job.cancel()
}

/**
 * Robolectric's legacy canvas, which records what is drawn instead of painting pixels, remembered by
 * the bitmap it draws on, so a test can read what code painted over a picture.
 */
@Implements(Canvas::class)
class DrawnCanvas : ShadowLegacyCanvas() {
    @Implementation
    override fun __constructor__(bitmap: Bitmap) {
        super.__constructor__(bitmap)
        onBitmap[bitmap] = this
    }

    companion object {
        val onBitmap = WeakHashMap<Bitmap, DrawnCanvas>()
    }
}

/** A white [width]x[height] PNG file with each text written in black at the given height. */
fun writtenPicture(width: Int, height: Int, vararg lines: Pair<String, Int>): File {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    with(image.createGraphics()) {
        color = java.awt.Color.WHITE
        fillRect(0, 0, image.width, image.height)
        color = java.awt.Color.BLACK
        font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
        lines.forEach { (text, y) -> drawString(text, 40, y) }
        dispose()
    }
    return File.createTempFile("picture", ".png").apply {
        deleteOnExit()
        ImageIO.write(image, "png", this)
    }
}
