/*
 * Robolectric tests that drive the four book apps in APPS through their screens. screen() maps a
 * package suffix and simple name to an Activity class, and next() takes the intent a screen just
 * started, checks its target and builds that screen from it, so each step of a flow feeds the
 * next. The tests cover the path from each launcher to its book, the splash's wait for a connected
 * network, and when ReadActivity shows and requests its interstitial ad.
 */
package com.lanralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The four apps, each run from its launcher through its real screens. */
@RunWith(RobolectricTestRunner.class)
public class BookAppsTest {
    /** Each app's package under com.lanralor, its launcher screen, and the first line of its book. */
    private static final String[][] APPS = {
            {"naat.book", "SplashActivity", "Naat Book"},
            {"solarsystem.guidebook", "SplashActivity", "Solar System Guide Book"},
            {"muslim.women", "SplashActivity", "Muslim Women"},
            {"namaz.full", "ReadActivity", "Namaz Full"},
    };

    /**
     * Throws ClassNotFoundException if the app has no such screen, and asSubclass throws
     * ClassCastException if the class is not an Activity.
     */
    private static Class<? extends Activity> screen(String[] app, String name) throws Exception {
        return Class.forName("com.lanralor." + app[0] + "." + name).asSubclass(Activity.class);
    }

    /** Opens the screen that the given one started, as Android would. */
    private static Activity next(Activity from, String[] app, String name) throws Exception {
        // Robolectric removes the intent it returns, so each call sees the next started screen; if
        // none was started it is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen(app, name).getName(), intent.getComponent().getClassName());
        // Building from the same intent keeps its extras, and setup() takes the screen through
        // create, start and resume so its views can be clicked.
        return Robolectric.buildActivity(screen(app, name), intent).setup().get();
    }

    @Test
    public void eachLauncherLeadsThroughItsScreensToItsOwnBook() throws Exception {
        List<String> launchers = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Gathers every activity the manifest marks MAIN and LAUNCHER, so each app's entry screen
        // can be checked against them.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        for (String[] app : APPS) {
            assertTrue(app[0], launchers.contains(screen(app, app[1]).getName()));
            Activity activity = Robolectric.buildActivity(screen(app, app[1])).setup().get();
            if (app[1].equals("SplashActivity")) {
                activity.findViewById(R.id.mBtnStart).performClick();
                // Start must close the splash, so Back from MainActivity does not reach it.
                assertTrue(activity.isFinishing());
                activity = next(activity, app, "MainActivity");
                activity.findViewById(R.id.mBtnNext).performClick();
                activity = next(activity, app, "ReadActivity");
            }
            // Apps whose launcher is ReadActivity arrive here directly.
            activity.findViewById(R.id.mBtnRead).performClick();
            String book = ((TextView) next(activity, app, "OpenBookActivity").findViewById(R.id.mTxtBook)).getText().toString();
            // Requiring the title plus a newline shows each app loaded its own asset, not another
            // app's book.
            assertTrue(book, book.startsWith(app[2] + "\n"));
        }
    }

    @Test
    public void startWaitsForConnectedMobileDataOrWifi() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (String[] app : APPS) {
            if (!app[1].equals("SplashActivity")) {
                continue;
            }
            Activity splash = Robolectric.buildActivity(screen(app, "SplashActivity")).setup().get();
            // With both types cleared, no mobile or wifi info is reported for the first tap.
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
            // Earlier passes also toast, so the count below must cover only these two taps.
            ShadowToast.reset();
            splash.findViewById(R.id.mBtnStart).performClick();
            // A mobile network that exists but is disconnected must still be refused, giving the
            // second toast.
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
            splash.findViewById(R.id.mBtnStart).performClick();
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Please Connect to the internet to proceed", ShadowToast.getTextOfLatestToast());
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());

            // Only once wifi reports CONNECTED does Start finish the splash and open MainActivity.
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            splash.findViewById(R.id.mBtnStart).performClick();
            assertTrue(splash.isFinishing());
            next(splash, app, "MainActivity");
        }
    }

    @Test
    public void readShowsALoadedInterstitialFirstAndAsksForAnotherOnReturn() throws Exception {
        for (String[] app : APPS) {
            ActivityController<? extends Activity> read = Robolectric.buildActivity(screen(app, "ReadActivity")).setup();
            // With the stub InterstitialAd, these flags change only through loadAd and show.
            InterstitialAd ad = ReflectionHelpers.getField(read.get(), "interstitialAdR");
            assertTrue(app[0], ad.isLoaded());
            // Restarting while an ad is loaded must not request another.
            read.pause().stop().start();
            assertFalse(ad.isLoading());
            read.get().findViewById(R.id.mBtnRead).performClick();
            // Reading uses the loaded ad up, and the book still opens.
            assertFalse(ad.isLoaded());
            next(read.get(), app, "OpenBookActivity");

            // Once the ad is used, a restart must request a new one.
            read.pause().stop().start();
            assertTrue(ad.isLoading());
            // A tap while the new ad is still loading does not wait: the request stays pending and
            // the book opens anyway.
            read.get().findViewById(R.id.mBtnRead).performClick();
            assertTrue(ad.isLoading());
            next(read.get(), app, "OpenBookActivity");

            read.get().onBackPressed();
            assertTrue(read.get().isFinishing());
        }
    }
}
