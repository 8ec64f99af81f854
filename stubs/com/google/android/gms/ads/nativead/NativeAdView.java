// Stand-in for play-services-ads (not served at a version with these classes): NativeAdView,
// the members the app calls: a plain frame that a layout can hold and that keeps the views it is
// told about.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stores each asset view and the ad in fields and does nothing more with them, unlike the SDK's
 * view, which registers them so the ad records impressions and clicks.
 */
public class NativeAdView extends FrameLayout {

    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View advertiserView;
    private View priceView;
    private View storeView;
    private View starRatingView;
    private View iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    public void setAdvertiserView(@Nullable View view) {
        advertiserView = view;
    }

    public void setPriceView(@Nullable View view) {
        priceView = view;
    }

    public void setStoreView(@Nullable View view) {
        storeView = view;
    }

    public void setStarRatingView(@Nullable View view) {
        starRatingView = view;
    }

    public void setIconView(@Nullable View view) {
        iconView = view;
    }

    public void setMediaView(@Nullable MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(@NonNull NativeAd ad) {
        nativeAd = ad;
    }
}
