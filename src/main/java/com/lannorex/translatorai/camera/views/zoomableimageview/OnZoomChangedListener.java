/*
 * Callback that receives the view whose zoom has changed.
 */
package com.lannorex.translatorai.camera.views.zoomableimageview;

import android.view.View;

public interface OnZoomChangedListener {
    void onZoomChanged(View view);
}
