package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class; on a device it is the platform's. */
public class WallpaperDescription {
}
