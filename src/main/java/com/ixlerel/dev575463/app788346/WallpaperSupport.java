/*
 * Reads Build.VERSION.SDK_INT on every call, so a changed value takes effect at once, and tells
 * which wallpaper route the running platform supports.
 */
package com.ixlerel.dev575463.app788346;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/** What the platform offers for setting a wallpaper at this API level. */
public final class WallpaperSupport {
    private WallpaperSupport() {
    }

    /** WallpaperManager came with API 5; before it only the "set as" chooser sets a wallpaper. */
    public static boolean needsLegacyApi() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR;
    }

    /** From API 19 the home app offers its own wallpaper chooser. */
    public static boolean hasChooser() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static void openChooser(Activity activity) {
        // startActivity throws ActivityNotFoundException when no app handles ACTION_SET_WALLPAPER.
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
