package android.app.wallpaper;

/**
 * Host side, not the app's: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which
 * SDK 35 lacks, so WallpaperManager cannot load without it.
 */
public class WallpaperDescription {
}
