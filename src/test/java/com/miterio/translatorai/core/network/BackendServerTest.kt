package com.miterio.translatorai.core.network

import com.google.gson.Gson
import com.miterio.translatorai.billing.network.BillingNetworkService
import com.miterio.translatorai.core.network.translator.ApiError
import com.miterio.translatorai.core.network.translator.TranslateBody
import com.miterio.translatorai.core.network.translator.TranslationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in server, reached through the app's Retrofit services at the base URLs the setting gives. */
@RunWith(RobolectricTestRunner::class)
class BackendServerTest {

    @get:Rule
    val backend = BackendServer()

    private fun <T> service(givenUrl: String, type: Class<T>): T = Retrofit.Builder()
        .baseUrl(backendUrl(givenUrl))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun translatesEnglishToSpanishAndRefusesAPairItLacks() = runBlocking {
        val service = service("https://api.example/api/proxy/translator/", TranslationService::class.java)

        val languages = service.getSupportedLanguages(token = "token", deviceId = "device").data.languages
        assertTrue(languages.map { it.language }.containsAll(listOf("en", "es")))

        val body = TranslateBody(q = listOf("The weather is nice today."), target = "es", source = "en")
        val translated = service.translateText(token = "token", deviceId = "device", body = body).execute()
        assertEquals("El tiempo es bueno hoy.", translated.body()!!.data.translations.single().translatedText)

        val refused = service.translateText(token = "token", deviceId = "device", body = body.copy(source = "de")).execute()
        assertEquals(400, refused.code())
        assertEquals(400, Gson().fromJson(refused.errorBody()!!.string(), ApiError::class.java).error?.code)
    }

    @Test
    fun billingAnswersThatAPurchaseIsNotValid() = runBlocking {
        val service = service("https://billing-validation.example/", BillingNetworkService::class.java)

        val reply = service.verifyPurchaseWithServer(
            mapOf("purchase_token" to "token", "subscription_id" to "premium", "is_product" to "false")
        )

        assertFalse(reply.isSuccessful)
    }
}
