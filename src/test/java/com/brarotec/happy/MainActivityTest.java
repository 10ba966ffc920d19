/*
 * Selects each of the four tabs in turn. After each selection exactly one visible fragment must
 * exist, of the class expected for that tab, and its view must be on screen.
 */
package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brarotec.happy.fragment.HomeFragment;
import com.brarotec.happy.fragment.MeFragment;
import com.brarotec.happy.fragment.Tab2Fragment;
import com.brarotec.happy.fragment.Tab3Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsOwnFragment() {
        Host.adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] expected = {HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class, MeFragment.class};
        for (int i = 0; i < expected.length; i++) {
            main.tabSegment.selectTab(i);
            Host.idle(100);
            // Counting visible fragments and requiring exactly 1 catches two failures: no fragment
            // shown, and a previous tab's fragment still visible.
            int shown = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown++;
                    assertEquals(expected[i], fragment.getClass());
                    assertTrue(fragment.getView().isShown());
                }
            }
            assertEquals(1, shown);
        }
    }
}
