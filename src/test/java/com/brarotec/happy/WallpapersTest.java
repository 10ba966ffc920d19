package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.activty.ImgDetailActivity;
import com.brarotec.happy.activty.ImgListActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {
    /** Stands at media.example, as the hosts file of the build names it. */
    private final MockWebServer images = new MockWebServer();

    /**
     * The dispatcher adds paths on the server's thread while the test thread reads them, hence the
     * synchronized list.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    /**
     * Declared volatile so that a status changed by the test is used by the next response the
     * server thread builds.
     */
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        Host.adsOff();
        // The image's pixels do not matter. One blank PNG is encoded once and served for every
        // path.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setResponseCode(status).setBody(new Buffer().write(png.toByteArray()));
            }
        });
        // The fixed address and port must match the host and port the app's image urls point to,
        // or no request reaches this server.
        images.start(InetAddress.getByName("127.0.0.1"), 80);
    }

    @After
    public void tearDown() throws Exception {
        images.shutdown();
    }

    private static void allFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE operation for this app's uid. MODE_ALLOWED grants
        // access and MODE_ERRORED refuses it.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** From the wallpapers tab to the pages of the second category, at its third image. */
    private ImgDetailActivity openPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(2);
        Host.idle(100);
        RecyclerView categories = main.findViewById(R.id.list);
        // The wallpapers tab has four categories. Position 1 is the second one, and its list
        // screen's title is checked below.
        assertEquals(4, categories.getAdapter().getItemCount());
        Host.click(categories, 1);
        ImgListActivity list = Host.openNext(ImgListActivity.class);
        assertEquals("动漫", Host.title(list));
        RecyclerView images = list.findViewById(R.id.list);
        assertEquals(8, images.getAdapter().getItemCount());
        Host.click(images, 2);
        Intent intent = Host.nextStarted();
        // The detail pager receives the tapped index, 2, so it opens on the third image.
        assertEquals(2, intent.getIntExtra("position", -1));
        ImgDetailActivity pages = Host.open(intent, ImgDetailActivity.class);
        // Waits, for at most ten seconds, until all 8 pages have loaded into the pager.
        Host.until(() -> ((RecyclerView) pages.findViewById(R.id.rvImage)).getAdapter().getItemCount() == 8);
        return pages;
    }

    @Test
    public void swipedPageIsDownloadedAndHandedToTheMediaStore() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ImgDetailActivity pages = openPages();
        RecyclerView pager = pages.findViewById(R.id.rvImage);
        // Moves from index 2 to index 3. File names on the server are one-based: index 2 loads
        // 3.png, as the wallpaper test shows, so the download here must request 4.png.
        pager.smoothScrollToPosition(3);
        Host.idle(2000);
        Host.click(pages, R.id.ivDownload);
        Host.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(paths.contains("/bizhi/dongman/4.png"));
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        assertEquals(1, saved.length);
        // The saved file's absolute path must have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
    }

    @Test
    public void imageIsSetAsTheWallpaper() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ImgDetailActivity pages = openPages();
        Host.click(pages, R.id.ivSetting);
        Host.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(paths.contains("/bizhi/dongman/3.png"));
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set, so a non-null
        // system bitmap proves the image was applied.
        assertNotNull(shadowOf(WallpaperManager.getInstance(pages)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void downloadFailsOnAnErrorStatusOrWithTheImageServerStopped() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ImgDetailActivity pages = openPages();
        // From here on, the server answers every request with 404.
        status = 404;
        Host.click(pages, R.id.ivDownload);
        Host.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        // listFiles returns null when the directory does not exist, so both an absent and an empty
        // directory count as nothing saved.
        assertTrue(saved == null || saved.length == 0);
        // The toasts are cleared so the next wait cannot be satisfied by the failure toast already
        // shown.
        ShadowToast.reset();
        // With the server stopped, the connection itself fails, and that must produce the same
        // failure toast.
        images.shutdown();
        Host.click(pages, R.id.ivDownload);
        Host.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedPermissionOffersItsSettingsPage() {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ImgDetailActivity pages = openPages();
        Host.click(pages, R.id.ivDownload);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the dialog's button must start the system page for all-files access, addressed
        // to this package.
        Host.findText(dialog.getWindow().getDecorView(), "去授权").performClick();
        Host.idle(100);
        Intent settings = Host.nextStarted();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:com.brarotec.happy", settings.getDataString());
        // No path for image 3 was requested, so a refused permission stops the download before any
        // request is made.
        assertTrue(paths.stream().noneMatch(path -> path.startsWith("/bizhi/dongman/3")));
    }
}
