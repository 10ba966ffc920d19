package android.app.wallpaper;

/**
 * Host part, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
 * class, which the SDK 35 framework lacks, so WallpaperManager would fail to load without it.
 */
public final class WallpaperDescription {
}
