/*
 * Runs the launch path under Robolectric against a stub server: the splash, its location
 * permission request, the login screen and, when a token is saved, the home screen. launch drives
 * the whole path and returns whichever screen it ends on. Each test chooses whether to sign in
 * first and whether to grant location.
 */
package com.uf1688.waterfilter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.uf1688.mylibrary.util.SharedPreferenceUtil;
import com.uf1688.waterfilter.R;
import com.uf1688.waterfilter.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch: the splash stores the device, asks for the location and goes on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Both location permissions are answered together under request code 3.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() {
        Stub.server();
    }

    /** Starts the splash, answers the location question and returns the screen that follows. */
    public static Activity launch(boolean grant) {
        // setup brings the splash up to the resumed state, where it asks for location.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        com.uf1688.waterfilter.Ui.answerPermissions(splash, 3, LOCATION, grant, false);
        // Both tests pass through this check, so the splash goes on and finishes whether location
        // is granted or denied.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Empties the splash's queue of started intents once the login intent has been taken from
        // it.
        shadowOf(splash).clearNextStartedActivities();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Intent home = shadowOf(login).getNextStartedActivity();
        // No started intent means login stayed open, as it does without a saved token. Otherwise
        // login forwards to home and finishes.
        if (home == null) return login;
        assertTrue(login.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @Test
    public void freshStartStoresTheDeviceAndShowsLogin() {
        Activity screen = launch(false);
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvLogin).getVisibility());
        // The OS release, brand and model are stored in shared preferences even when location is
        // denied.
        assertEquals(Build.VERSION.RELEASE, SharedPreferenceUtil.getSharedStringData(screen, "version"));
        assertEquals(Build.BRAND, SharedPreferenceUtil.getSharedStringData(screen, "brand"));
        assertEquals(Build.MODEL, SharedPreferenceUtil.getSharedStringData(screen, "model"));
    }

    @Test
    public void startWithSavedTokenEndsOnHomeWithFourTabs() {
        Stub.signIn("s1");
        Activity home = launch(true);
        assertTrue(home instanceof HomeActivity);
        // The four tabs are visible and the mall tab is gone. The work tab's first child is
        // selected as the starting tab.
        for (int tab : new int[] {R.id.mLayoutMsg, R.id.mLayoutContact, R.id.mLayoutWork, R.id.mLayoutMe}) {
            assertEquals(View.VISIBLE, home.findViewById(tab).getVisibility());
        }
        assertEquals(View.GONE, home.findViewById(R.id.mLayoutMall).getVisibility());
        assertTrue(((android.view.ViewGroup) home.findViewById(R.id.mLayoutWork)).getChildAt(0).isSelected());
        assertFalse(((android.view.ViewGroup) home.findViewById(R.id.mLayoutMsg)).getChildAt(0).isSelected());
    }
}
