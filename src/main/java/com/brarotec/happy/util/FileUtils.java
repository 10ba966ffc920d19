/*
 * Asks the system media scanner to index a saved picture file so it shows up in galleries.
 */
package com.brarotec.happy.util;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtils {

    /**
     * 通知媒体库扫描保存的图片，使其出现在相册中
     */
    public static void refreshBitmap2System(Activity activity, File file, String fileName) {
        // Scans only this file's absolute path, with the MIME type image/png, and passes no
        // completion callback, so the scan finishes in the background.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
    }
}
