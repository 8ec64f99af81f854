/*
 * Shows short messages in two ways. One is a bottom Snackbar whose content is a custom layout; the
 * other is a custom view added once to the top of a container, which fades in and hides itself
 * after a two-second timer. It listens for banner visibility changes from MainActivity so the
 * bottom Snackbar is padded above the banner. init must run with a container before showSimpleTop,
 * or the top message does nothing.
 */
package com.miterio.translatorai.presentation.helper

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneSmooth
import com.miterio.translatorai.core.extensions.beVisibleSmooth
import com.miterio.translatorai.core.extensions.dpToPixelInt
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.presentation.activities.MainActivity
import com.miterio.translatorai.resources.databinding.CustomSnackBarBinding
import com.miterio.translatorai.resources.databinding.CustomSnackBarTopBinding

import javax.inject.Inject

class SnackbarHelper @Inject constructor(
    private val activity: Activity,
    private val preferencesManager: PreferencesManager
) : VisibilityChangeListener {

    /**
     * Binding for the top message view; it stays null until init inflates it, and showSimpleTop
     * does nothing while it is null.
     */
    private var snackBar: CustomSnackBarTopBinding? = null
    var currentTimer: CountDownTimer? = null

    /**
     * Last height reported while the banner was visible; it is added to the bottom Snackbar's
     * padding and starts at 0.
     */
    private var bannerHeight = 0


    fun init(viewGroup: ViewGroup?) {
        // Registration happens only when the injected activity is a MainActivity; otherwise
        // bannerHeight stays 0.
        val mainActivity: MainActivity? = activity as? MainActivity
        mainActivity?.setVisibilityChangeListener(this)

        // Inflation uses the container's own activity; a null container or a context that is not
        // an Activity returns early, leaving snackBar null.
        val activity = viewGroup?.context as? Activity ?: return
        snackBar = CustomSnackBarTopBinding.inflate(activity.layoutInflater)
        snackBar?.root?.let { it ->
            val params =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.TOP
            var margin = activity.dpToPixelInt(40f)
            var topMargin = activity.dpToPixelInt(12f)
            var bottomMargin: Int = activity.dpToPixelInt(0f)

            // The view gets 40dp side margins and a 12dp top margin, converted to pixels, with
            // gravity pinning it to the top.
            params.setMargins(margin, topMargin, margin, bottomMargin)
            it.layoutParams = params
        }

        // It starts transparent and gone so the smooth show in showSimpleTop can fade it in.
        snackBar?.root?.alpha = 0f

        snackBar?.root?.beGone()

        viewGroup?.addView(snackBar?.root)
    }

    fun showSimple(text: String, view: View): Snackbar {
        val binding: CustomSnackBarBinding
        val snackbar: Snackbar

        val dialog = Dialog(activity)
        binding = CustomSnackBarBinding.inflate(activity.layoutInflater)
        // The Snackbar gets empty text; the visible text comes from the custom layout inserted at
        // index 0 of its layout.
        snackbar = Snackbar.make(view, "", BaseTransientBottomBar.LENGTH_SHORT)


        with(binding) {
            sbTitle.text = text
            (snackbar.view as Snackbar.SnackbarLayout).also { layout ->
                snackbar.view.setBackgroundColor(Color.TRANSPARENT)
                // Bottom padding is the stored preference plus the banner height, e.g. 16 + 150 =
                // 166, keeping the content above the banner.
                layout.setPadding(0, 0, 0, preferencesManager.paddingBottomForSnackbar + bannerHeight)
                layout.addView(root, 0)
            }
        }


        // The Snackbar is returned without being shown, so the caller decides when to display it.
        return snackbar
    }

    fun showSimpleTop(
        text: String
    ) {
        // Any exception thrown while showing is caught and dropped.
        runCatching {
            snackBar?.apply {
                // Only show when the top snackbar is not already on screen
                if (root.visibility != View.VISIBLE) {
                    // The timer runs 2000 ms with 1000 ms ticks; only onFinish acts, hiding the
                    // view after about two seconds.
                    val mTimer = object : CountDownTimer(2000, 1000) {

                        override fun onTick(millisUntilFinished: Long) {

                            //use for count down timer

                        }

                        override fun onFinish() {
                            root.beGoneSmooth()
                            currentTimer?.cancel()
                        }
                    }

                    apply {
                        sbtTitle.text = text
                        root.beVisibleSmooth()
                        // Each new message replaces currentTimer with its own countdown.
                        currentTimer = mTimer
                        mTimer.start()
                    }
                }
            }
        }

    }

    /**
     * Height is recorded only when the banner becomes visible; a hidden report keeps the previous
     * height.
     */
    override fun onBannerVisibilityChanged(isVisible: Boolean, bannerHeight: Int) {
        if (isVisible) {

            this.bannerHeight = bannerHeight
        }
    }
}
