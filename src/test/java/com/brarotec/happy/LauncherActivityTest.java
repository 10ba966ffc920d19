/*
 * Tests the splash screen against a MockWebServer, whose url reaches the app through the
 * rxhttp.baseUrl system property. It checks the form the launcher posts, how the answer's closeAd,
 * vacation and obj fields set AdConfig, retrying on server errors, and that every path ends by
 * starting MainActivity. answer queues one response per launch, and launchToMain takes that
 * launch's request, waits for the launcher to finish and checks the next started activity. Tests
 * with several launches depend on AdConfig's static values carrying over from one launch to the
 * next.
 */
package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brarotec.happy.activty.LauncherActivity;
import com.brarotec.happy.ad.AdConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property must be set before any launcher is built. tearDown clears it so later test
        // classes do not see the url of a stopped server.
        System.setProperty("rxhttp.baseUrl", server.url("/").toString());
        // adDisable is static and other tests may have left it true, so it is reset here and each
        // case starts with ads allowed.
        AdConfig.adDisable = false;
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("rxhttp.baseUrl");
        server.shutdown();
    }

    private void answer(int closeAd, int vacation, String obj) {
        // Builds a body such as {"code":200,"closeAd":1,"vacation":0,"obj":{...}}. The obj
        // argument supplies bare JSON members, without the braces.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"closeAd\":" + closeAd + ",\"vacation\":" + vacation + ",\"obj\":{" + obj + "}}"));
    }

    /** Launches the splash screen and follows it to the main screen; returns the form it posted. */
    private String launchToMain() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // takeRequest blocks until the launcher's request arrives, so the request is certain to
        // exist before the wait for finishing starts.
        RecordedRequest request = server.takeRequest();
        Host.until(() -> launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        return request.getBody().readUtf8();
    }

    @Test
    public void firstLaunchAsksByPackageStoresIdsAndShowsSplashBeforeMain() throws Exception {
        // On this first launch no app id is stored yet, so the posted key is the package name, as
        // the assertion below checks.
        answer(0, 0, "\"appName\":\"5001001\",\"huawei\":\"887\",\"vivo\":\"946\",\"xiaomi\":\"947\",\"oppo\":\"948\",\"three\":\"949\",\"status\":\"1\"");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("key=com.brarotec.happy", server.takeRequest().getBody().readUtf8());
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        // The splash container gets a child only after the launcher has stored the ids from the
        // answer and shown the splash ad.
        Host.until(() -> splash.getChildCount() > 0);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertFalse(launcher.isFinishing());
        assertEquals("5001001", AdConfig.getAdAppId());
        // Each id comes from its own obj member. appName gives the app id, the build's channel
        // member gives the splash id, and two other members give the video and banner ids.
        assertEquals("887", AdConfig.getSplashCodeId());
        assertEquals("946", AdConfig.getVideoCodeId());
        assertEquals("949", AdConfig.getBannerCodeId_600x150());
        assertFalse(AdConfig.adDisable);
        Host.until(() -> launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchAsksByStoredAppId() throws Exception {
        AdConfig.setAdAppId("5001001");
        AdConfig.setSplashCodeId("887");
        answer(1, 1, "\"status\":\"1\"");
        // Once an app id is stored, the posted key is that id instead of the package name.
        assertEquals("key=5001001", launchToMain());
        assertTrue(AdConfig.adDisable);
        assertEquals(3, AdConfig.rewardAmount);
        // This obj has no channel member, so the splash id stored before the launch is kept.
        assertEquals("887", AdConfig.getSplashCodeId());
    }

    @Test
    public void failingServerGetsThreeRequestsThenMainWithAdsOff() throws Exception {
        // Three failing responses are queued. The launcher still moves on to MainActivity, with
        // ads turned off.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(500));
        launchToMain();
        // The 2000 ms idle gives any late retry time to arrive, so the count proves there were
        // exactly three requests.
        Host.idle(2000);
        assertEquals(3, server.getRequestCount());
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void relaunchBroughtToFrontJustFinishes() {
        // An intent marked FLAG_ACTIVITY_BROUGHT_TO_FRONT makes the launcher finish during setup
        // without sending any request.
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get().isFinishing());
        Host.idle(2000);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void amountRulesOfTheFirstLaunch() throws Exception {
        // Three launches in a row within one test. Each expected rewardAmount, dialogAdAmount and
        // vacation value follows from that launch's answer together with what the previous launch
        // left in AdConfig.
        answer(1, 1, "\"huawei\":\"887\",\"meizu\":\"7\",\"baidu\":\"x\"");
        launchToMain();
        assertEquals(7, AdConfig.rewardAmount);
        assertEquals(3, AdConfig.dialogAdAmount);

        answer(1, 2, "\"huawei\":\"887\",\"status\":\"0\"");
        launchToMain();
        // An answer with vacation 2 and status "0" leaves vacation at 0 and rewardAmount at 10.
        assertEquals(0, AdConfig.vacation);
        assertEquals(10, AdConfig.rewardAmount);

        answer(1, 0, "\"huawei\":\"887\",\"meizu\":\"7\",\"wandoujia\":\"2\"");
        launchToMain();
        // An answer with vacation 0 yields vacation 2 and rewardAmount 1 here. So these values
        // come from the obj members, not from the answer's vacation field.
        assertEquals(2, AdConfig.vacation);
        assertEquals(1, AdConfig.rewardAmount);
    }

    @Test
    public void channelRulesDecideWhetherAdsRun() throws Exception {
        // this build's channel is huawei: closeAd decides, unless it is -1
        answer(-1, 0, "\"huawei\":\"1.1\"");
        // closeAd -1 together with a channel member of "1.1" turns ads off.
        launchToMain();
        assertTrue(AdConfig.adDisable);

        // With a stored app id of "1", ads stay off even though the answer carries closeAd 1 and a
        // channel member.
        AdConfig.setAdAppId("1");
        answer(1, 0, "\"huawei\":\"887\"");
        launchToMain();
        assertTrue(AdConfig.adDisable);

        // a later launch: status 0 with a 1.1 channel entry turns ads off whatever closeAd says
        AdConfig.setAdAppId("5001001");
        answer(0, 0, "\"status\":\"0\",\"huawei\":\"1.1\"");
        launchToMain();
        assertTrue(AdConfig.adDisable);

        // The HTTP response succeeds but the body's code is 404. The launcher still reaches
        // MainActivity and leaves ads off.
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"closeAd\":1}"));
        launchToMain();
        assertTrue(AdConfig.adDisable);
    }
}
