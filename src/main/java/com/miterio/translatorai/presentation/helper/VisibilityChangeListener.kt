/*
 * A callback contract that reports a banner's visibility together with its height.
 */
package com.miterio.translatorai.presentation.helper

interface VisibilityChangeListener {
    fun onBannerVisibilityChanged(isVisible: Boolean, bannerHeight: Int)
}
