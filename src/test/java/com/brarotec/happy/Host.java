/*
 * Shared helpers for the Robolectric tests. They idle the looper through AppStart.idle, wait for
 * conditions, take the activities the app asked to start and build them with their intents, click
 * views and list rows, read top-bar titles, find views by their text, and switch ads off or on.
 * Each action idles afterwards so posted work runs before the test checks the result. nextStarted
 * removes the intent from the application's queue of started activities, so each started activity
 * can be taken only once, and openNext must follow the click that started it.
 */
package com.brarotec.happy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.ad.AdConfig;
import com.brarotec.happy.ad.TTAdManagerHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** What the tests share: the host's part of a run, as the start does it. */
public class Host {

    /**
     * Turns the checked InterruptedException into an AssertionError, so callers need no throws
     * clause.
     */
    public static void idle(long millis) {
        try {
            AppStart.idle(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) {
        // Runs at most 100 rounds of 100 ms, checking the condition before each round. The check
        // after the loop decides the outcome. Example: a condition that turns true after 250 ms is
        // seen on the fourth check, after three idles.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) idle(100);
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met");
    }

    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns and returns null when nothing is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails with the name of the activity actually started when it differs from the expected
        // type. An intent without an explicit component throws a NullPointerException here
        // instead.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // Building the activity with the intent hands it the intent's extras, as a real start
        // would.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    public static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = nextStarted();
        if (intent == null) throw new AssertionError("nothing started");
        return open(intent, type);
    }

    /**
     * Scrolls first because only laid-out rows have view holders. The idle lets that layout pass
     * run before the lookup.
     */
    public static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // ButterKnife's debouncing lets the next click through from the first test's main looper only
        try {
            // The static field is set before every click, so back-to-back clicks within one test
            // are each delivered. If the field cannot be found or set, the reflection error
            // becomes an AssertionError.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle(100);
    }

    public static String title(Activity activity) {
        // Assumes the activity has a QMUITopBarLayout with id topbar. Without one, this throws a
        // ClassCastException or NullPointerException.
        return ((com.qmuiteam.qmui.widget.QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The view that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        // Searches depth first and returns the first match in child order. Only a TextView whose
        // entire text equals the given text counts.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void adsOff() {
        // Only the flag changes; ids, amounts and counters keep whatever values they already hold.
        AdConfig.adDisable = true;
    }

    /** Ads as a launch with the config server's ids leaves them. */
    public static void adsOn() {
        // Sets every ad id, rewardAmount 10 and showVideoCount 0, so ad counting starts from zero,
        // and then initialises the ad manager. A failed initialisation throws from the fail
        // callback.
        AdConfig.setAdAppId("5001001");
        AdConfig.setVideoCodeId("946001001");
        AdConfig.setBannerCodeId_600x150("946001004");
        AdConfig.adDisable = false;
        AdConfig.rewardAmount = 10;
        AdConfig.showVideoCount = 0;
        TTAdManagerHolder.init(new com.bytedance.sdk.openadsdk.TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        // The short idle lets initialisation work posted to the looper run before the test
        // continues.
        idle(10);
    }
}
