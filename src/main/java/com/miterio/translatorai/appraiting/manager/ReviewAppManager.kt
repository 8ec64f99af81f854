/*
 * Decides when to show the rating sheet and runs the Play in-app review flow, keeping the outcome
 * in PreferencesManager. showRatingDialogIfNeeded waits, then shows AppRatingBottomSheet unless
 * the user has rated or was last refused under a day ago. onResult feeds changeShownState, whose
 * flag and timestamp drive that check. requestReviewFlow first obtains ReviewInfo, then launches
 * the review.
 */
package com.miterio.translatorai.appraiting.manager

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.appraiting.presentation.AppRatingBottomSheet
import com.miterio.translatorai.core.utils.AppDispatchers
import com.miterio.translatorai.core.utils.PreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class ReviewAppManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    appDispatchers: AppDispatchers,
    private val admobAdManager: AdmobAdManager,
) {

    private val manager: ReviewManager by lazy { ReviewManagerFactory.create(context) }
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; the scope is never
     * cancelled, so it lives as long as this singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + appDispatchers.main)

    fun showRatingDialogIfNeeded(activity: Activity) {
        scope.launch {
            delay(3000)
            // Example: cancelled at time T, the sheet becomes eligible only once the clock passes
            // T + 86,400,000 ms.
            if (activity is AppCompatActivity && !preferencesManager.wasUserRatedApp && System.currentTimeMillis() > preferencesManager.whenUserRatedApp + 24 * 60 * 60 * 1000L)
                try {
                    // Anything thrown while showing is caught and dropped, so the coroutine ends
                    // silently.
                    AppRatingBottomSheet.newInstance {}
                        .show(activity.supportFragmentManager.beginTransaction(), AppRatingBottomSheet::class.java.simpleName)
                } catch (_: Throwable) {
                }
        }
    }

    fun onResult(resultCode: Int) {
        when (resultCode) {
            UNKNOWN_ERROR -> {
                Log.d(TAG, "Unknown error.")
            }
            USER_CANCELED_THE_COMMENT -> {
                // Stores false plus the current time, restarting the 24-hour wait.
                changeShownState(false)
                Log.d(TAG, "The user canceled the comment.")
            }
            COMMENT_SUBMITTED -> {
                // A true flag stops showRatingDialogIfNeeded from ever showing the sheet again.
                changeShownState(true)
                admobAdManager.setShouldOpenAd(false)
                Log.d(TAG, "Comment submitted.")
            }
        }
    }

    fun requestReviewFlow(activity: Activity) {
        admobAdManager.setShouldOpenAd(false)
        val requestFlow = manager.requestReviewFlow()
        requestFlow.addOnCompleteListener {
            // launchReviewFlow needs the ReviewInfo from a successful request; on failure nothing
            // is launched.
            if (requestFlow.isSuccessful) {
                val reviewInfo = requestFlow.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    Log.d("Rating", "Successfully, ${requestFlow.result}, ${requestFlow.isComplete}")
                    // Runs on any completion of the launched flow, whether or not a review was
                    // left.
                    preferencesManager.reviewIsCompleted = true
                }
            } else {
                // The review request failed; log the error.
                Log.d("Rating Error: ", requestFlow.exception.toString())
            }
        }
    }

    fun changeShownState(isShown: Boolean) {
        preferencesManager.wasUserRatedApp = isShown
        if (!isShown) {
            preferencesManager.whenUserRatedApp = System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * Codes matched in onResult; any other value takes no action.
         */
        const val COMMENT_SUBMITTED = 103
        const val USER_CANCELED_THE_COMMENT = 108
        const val UNKNOWN_ERROR = 0

        const val TAG = "ReviewAppManager"
    }
}
