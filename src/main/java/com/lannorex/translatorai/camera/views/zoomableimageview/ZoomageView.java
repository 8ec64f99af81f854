package com.lannorex.translatorai.camera.views.zoomableimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view with pinch and double-tap zoom, built on the Zoomage library's view, which reads the
 * zoomage_* attributes of the layout.
 */
public class ZoomageView extends com.jsibbold.zoomage.ZoomageView {

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
