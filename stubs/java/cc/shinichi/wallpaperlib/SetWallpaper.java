package cc.shinichi.wallpaperlib;

import android.app.WallpaperManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small replacement for the wallpaper library (not served): sets the image file at path as the
 * wallpaper through WallpaperManager. The file is read directly, so no content uri from the
 * authority's provider is needed.
 */
public class SetWallpaper {

    public static void setWallpaper(Context context, String path, String authority) {
        try (InputStream in = new FileInputStream(path)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
