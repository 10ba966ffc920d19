package com.brarotec.happy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ConfigServer;
import stubserver.ImageServer;

/**
 * The app's start on this machine (run by the README's start command, not by the tests): starts
 * the stubs/ servers (unless -Dservers=off), launches the manifest's launcher activity in
 * Robolectric, follows it to the main screen and writes target/main-screen.png. It does the
 * host's part only: the media info that Robolectric's MediaPlayer needs for the bundled videos,
 * and the first use of the native graphics' JNI constants on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        List<HttpServer> servers = new ArrayList<>();
        if (!"off".equals(System.getProperty("servers"))) servers.addAll(startServers());
        Context context = RuntimeEnvironment.getApplication();
        initNativeConstants();
        addMediaInfo(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = followUntilStarted(MainActivity.class.getName(), 20_000);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        writePng(main.getWindow().getDecorView(), new File("target/main-screen.png"));
        System.out.println("main screen: target/main-screen.png");
        for (HttpServer server : servers) server.stop(0);
    }

    public static List<HttpServer> startServers() throws Exception {
        List<HttpServer> servers = new ArrayList<>();
        servers.add(ConfigServer.start(8090, Paths.get("stubs/server/config.json")));
        servers.add(ImageServer.start(80, Paths.get("src/main/assets")));
        return servers;
    }

    /**
     * Robolectric's native graphics library looks up its JNI class constants on first use, through
     * a JNIEnv that it keeps in one global which every caller overwrites. When two of Glide's
     * threads decode at once before that first use has ended, the lookup runs on one thread with
     * the other's JNIEnv and the library aborts the JVM ("Class not found: java/nio/FloatBuffer").
     * A file-descriptor decode (Glide's path) on the main thread, before the app starts any
     * thread, makes that first use alone; the constants are then never looked up again.
     */
    private static void initNativeConstants() throws IOException {
        try (FileInputStream in = new FileInputStream("pom.xml")) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
    }

    /** Tells Robolectric's MediaPlayer about every bundled video. */
    public static void addMediaInfo(Context context) throws IllegalAccessException {
        for (Field field : R.raw.class.getFields()) {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + field.getInt(null));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    /** Runs the main looper (and lets background work finish) until an activity of that class is started. */
    public static Intent followUntilStarted(String className, long timeoutMillis) throws InterruptedException {
        for (long waited = 0; waited < timeoutMillis; waited += 100) {
            idle(100);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) return intent;
        }
        throw new IllegalStateException(className + " was not started");
    }

    public static void idle(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void writePng(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
