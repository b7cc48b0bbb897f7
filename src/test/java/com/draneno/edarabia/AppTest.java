/*
 * Runs under Robolectric to check the splash flow. The launcher must open LogoActivity, which
 * shows a logo, then starts MainActivity after one second or on a touch-down and finishes with a
 * fade. Each test gets a fresh splash from startSplash, and its timings are measured from the
 * uptime recorded just before that splash was built. MainActivity is checked on its own for its
 * WebView setup.
 */
package com.draneno.edarabia;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private LogoActivity splash;
    private ShadowActivity shadow;
    /**
     * Taken just before the splash is built, so timer tests can advance the paused main looper to
     * an exact offset from creation.
     */
    private long created;

    @Before
    public void startSplash() {
        created = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadow = shadowOf(splash);
    }

    /**
     * Shared check for both timer and touch exits: MainActivity was started, the splash is
     * finishing, and the fade animations are pending.
     */
    private void assertOpensMain() {
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void launcherShowsLogo() {
        Intent launch = splash.getPackageManager().getLaunchIntentForPackage(splash.getPackageName());
        assertEquals(LogoActivity.class.getName(), launch.getComponent().getClassName());
        // The logo is expected as the first child of the content frame.
        ImageView logo = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.edarabia, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void timerOpensMainAfterOneSecond() {
        // Advances to 999 ms after creation; if setup took 5 ms, this idles 994 ms. Nothing may
        // start yet, and one more millisecond reaches 1000 ms.
        ShadowLooper.idleMainLooper(created + 999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadow.getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertOpensMain();
    }

    @Test
    public void onlyTouchDownSkipsSplash() {
        // A move event is consumed (dispatch returns true) but must not skip the splash.
        assertTrue(splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0)));
        assertNull(shadow.getNextStartedActivity());
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        assertOpensMain();
        // Once skipped, the timer must not fire as well, so a further second starts nothing.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingStopsTimer() {
        // A stop before the delay must cancel the timer. After the restart the timer runs again,
        // so created is reset and the one-second check is repeated.
        splash.onStop();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        splash.onRestart();
        created = SystemClock.uptimeMillis();
        timerOpensMainAfterOneSecond();
    }

    @Test
    public void mainLoadsHomePage() {
        WebView web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webview);
        // Uses the literal rather than HOME_PAGE, so the constant's value is checked too.
        assertEquals("https://www.edarabia.com/", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
    }
}
