/*
 * Keeps one process-wide instance tied to the application context and decodes photos from the
 * app's assets on demand. Nothing is cached, so each call reads and decodes the file again.
 */
package com.ixlerel.dev575463.app788346;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Loads the gallery's photos from the app's assets; one instance serves the whole app. */
public final class ViewerHelper {
    private static ViewerHelper instance;
    private final Context context;

    private ViewerHelper(Context context) {
        this.context = context;
    }

    public static synchronized ViewerHelper getInstance(Context context) {
        if (instance == null) {
            // Holding the application context rather than the caller's activity keeps a finished
            // activity from being retained; later calls ignore their context argument.
            instance = new ViewerHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Returns the decoded photo, or null when the asset can't be read. */
    public Bitmap loadPhoto(String assetPath) {
        // try-with-resources closes the asset stream on both paths; decodeStream itself gives null
        // for data that is not an image.
        try (InputStream inputStream = this.context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            return null;
        }
    }
}
