package com.miterio.translatorai

import com.miterio.translatorai.core.utils.AppInitializers
import com.miterio.translatorai.core.utils.FirebaseUtil
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt's component lives here (built by [Hilt_TranslatorApp]); on create it runs the app's
 * initializers (billing, offline translation models, trial limits) and sets up Firebase.
 */
@HiltAndroidApp
class TranslatorApp : Hilt_TranslatorApp() {

    @Inject
    lateinit var appInitializers: AppInitializers

    @Inject
    lateinit var firebaseUtil: FirebaseUtil

    override fun onCreate() {
        super.onCreate()
        appInitializers.init()
        firebaseUtil.init()
    }
}
