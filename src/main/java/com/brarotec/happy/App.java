/*
 * Keeps the Application instance in a static field from onCreate, so any class can reach a
 * Context, and builds the folder path used for saved pictures.
 */
package com.brarotec.happy;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until onCreate runs, so getContext returns null before that.
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * 下载图片保存的目录：公共图片目录下以应用包名命名的文件夹
     */
    public String getImgPath() {
        // For package com.example the result is the public Pictures folder plus /com.example; the
        // folder is not created here.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + getPackageName();
    }
}
