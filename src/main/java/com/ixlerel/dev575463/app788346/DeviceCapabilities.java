/*
 * Detects, from the manufacturer name and ignoring case, a device on which the app must not offer
 * setting the wallpaper.
 */
package com.ixlerel.dev575463.app788346;

import android.os.Build;

/** What the device lets the app do. */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    /** Amazon's Fire devices let no app set the wallpaper. */
    public static boolean isRestricted() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
