// Empty on purpose: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in its
// methods and SDK 35 lacks it, so without it the first use of WallpaperManager fails to load.
package android.app.wallpaper;

/**
 * Only the class name must resolve, so no members are needed.
 */
public class WallpaperDescription {
}
