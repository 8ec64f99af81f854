/*
 * Stand-in helper for the CameraX stand-ins (no CameraX counterpart): what the stand-in camera sees.
 * The Java system property "camera.picture" names a picture file (PNG or JPEG); every frame of the preview, of
 * ImageCapture and of ImageAnalysis is that picture. Without the property, or when the file can't be decoded,
 * each frame is a plain mid-grey 480x640 picture. The picture stands for what a phone held upright shows, so it
 * should be taller than it is wide; the app turns a wider picture by 90 degrees, as it would a sensor frame.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.File;

public final class CameraFrames {
    public static final String PROPERTY = "camera.picture";
    private static final int PLAIN_WIDTH = 480;
    private static final int PLAIN_HEIGHT = 640;

    private static String cachedKey;
    private static Bitmap cached;

    private CameraFrames() {
    }

    /** The current frame; the decoded picture is kept until the property or the file changes. */
    public static synchronized Bitmap next() {
        String path = System.getProperty(PROPERTY);
        File file = path == null ? null : new File(path);
        String key = file == null ? "" : file.getAbsolutePath() + "@" + file.lastModified();
        if (!key.equals(cachedKey) || cached == null) {
            Bitmap picture = file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (picture == null) {
                picture = Bitmap.createBitmap(PLAIN_WIDTH, PLAIN_HEIGHT, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.GRAY);
            }
            cached = picture;
            cachedKey = key;
        }
        return cached.copy(Bitmap.Config.ARGB_8888, false);
    }
}
