/*
 * Checks three things: the splash asks for permissions once, it opens MainActivity when the stub
 * ad's countdown ends or its view is tapped, and the tab controls swap the fragment shown.
 */
package com.example.automobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.example.automobile.ui.home.HomeFragment;
import com.example.automobile.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Idling delivers the stub's posted ad load. By then the permission request must be the only
     * activity started, which the null check proves.
     */
    private SplashActivity splashWithAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        return splash;
    }

    private static void assertOpened(Class<?> expected, SplashActivity splash) {
        assertEquals(expected.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWhenTheCountdownEndsOrTheAdIsSkipped() {
        SplashActivity splash = splashWithAd();
        // Five seconds is past the stub ad's 3000 ms countdown, so its time-over callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(MainActivity.class, splash);
        assertTrue(splash.isFinishing());

        splash = splashWithAd();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // Child 0 of the splash container is taken as the ad view. Clicking it runs the stub's
        // skip path, which also cancels the pending countdown.
        container.getChildAt(0).performClick();
        assertOpened(MainActivity.class, splash);
    }

    @Test
    public void grantingThePermissionsLoadsNoSecondAd() {
        SplashActivity splash = splashWithAd();
        // The permission result is delivered directly, as the system would. Over five more
        // seconds, exactly one MainActivity start may follow, with no second start.
        splash.onRequestPermissionsResult(10000, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(MainActivity.class, splash);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static Fragment shown(MainActivity main) {
        // Transactions commit asynchronously, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void tabsShowHomeFirstThenSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.navigation_notifications).performClick();
        assertTrue(shown(main) instanceof NotificationsFragment);
        main.findViewById(R.id.navigation_home).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
    }
}
