/*
 * Declares four int codes in an IntDef with source retention, so lint checks that only these
 * constants are passed while at runtime they stay plain ints; Parser maps a raw int back onto one
 * of them.
 */
package com.lannorex.translatorai.camera.views.zoomableimageview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        AutoResetMode.UNDER,
        AutoResetMode.OVER,
        AutoResetMode.ALWAYS,
        AutoResetMode.NEVER,
})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {
    int UNDER = 0;
    int OVER = 1;
    int ALWAYS = 2;
    int NEVER = 3;

    class Parser {
        @AutoResetMode
        public static int fromInt(int value) {
            switch (value) {
                case AutoResetMode.OVER:
                    return AutoResetMode.OVER;
                case AutoResetMode.ALWAYS:
                    return AutoResetMode.ALWAYS;
                case AutoResetMode.NEVER:
                    return AutoResetMode.NEVER;
                case AutoResetMode.UNDER:
                // Any value outside 0 to 3, such as 7 or -1, falls through to UNDER, so fromInt
                // never returns an unlisted code.
                default:
                    return AutoResetMode.UNDER;
            }
        }
    }

}
