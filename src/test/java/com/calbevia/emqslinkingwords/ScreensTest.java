/*
 * Checks what the practice and quiz screens share, using list 1 of each. The store and share menu
 * items must build Play Store and chooser intents. Each screen hosts a single AdView banner sized
 * to its container, and holds an interstitial that is null once HOME has been pressed. On a wide
 * landscape configuration the screens lock to landscape, with the answers laid out beside the
 * question. The interstitial is read by reflection on its field name.
 */
package com.calbevia.emqslinkingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** What both screens share: the store and share menu, the ads, the layouts for large screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Launcher button ids, not screen classes, because Screens.open goes through the launcher.
     */
    private static final int[] SCREENS = {R.id.practice1, R.id.quiz1};

    @Test
    public void menuOpensTheStoreAndShares() throws Exception {
        for (int button : SCREENS) {
            ShadowActivity screen = Shadows.shadowOf(Screens.open(button));
            for (int item : new int[] {R.id.menu_item_other, R.id.menu_item_rate}) {
                screen.clickMenuItem(item);
                Intent store = screen.getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // Setting the package limits the view intent to the Play Store app instead of any
                // handler of the link.
                assertEquals("com.android.vending", store.getPackage());
                assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
            }
            screen.clickMenuItem(R.id.menu_item_share);
            Intent chooser = screen.getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual send intent in EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check out this: https://"));
        }
    }

    /** The banner fills its container's width; the interstitial loaded at start is shown on HOME. */
    @Test
    public void bannerFitsItsContainerAndHomeShowsTheInterstitial() throws Exception {
        for (int button : SCREENS) {
            Activity screen = Screens.open(button);
            ViewGroup container = screen.findViewById(R.id.ad_view_container);
            assertEquals(1, container.getChildCount());
            View banner = container.getChildAt(0);
            assertTrue(banner instanceof AdView);
            // The stub AdView measures 0 by 0 until loadAd has run, so a positive height shows the
            // ad was loaded.
            assertTrue(banner.getHeight() > 0);
            // A delta of 2 px allows for rounding the dp width times the density.
            assertEquals(container.getWidth(), banner.getWidth(), 2);
            // The stub posts its load callback to the main looper, so a non-null value means it
            // ran during setup.
            assertNotNull(interstitial(screen));

            // 49 presses reach question 50 without answering. The ids of Next and Finish differ
            // between the two screens.
            for (int i = 1; i < 50; i++) {
                screen.findViewById(button == R.id.quiz1 ? R.id.btn_Next : R.id.next_Btn).performClick();
            }
            Screens.finish(screen, button == R.id.quiz1 ? R.id.btn_Finish : R.id.finish_Btn)
                    .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The stub dismisses the interstitial as soon as it is shown, so the field is expected
            // to be null after HOME.
            assertNull(interstitial(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h600dp-land")
    public void largeScreensGetTheLandscapeLayouts() throws Exception {
        for (int button : SCREENS) {
            Activity screen = Screens.open(button);
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
            int[] question = new int[2];
            int[] answers = new int[2];
            screen.findViewById(R.id.questionTv).getLocationInWindow(question);
            screen.findViewById(R.id.answers).getLocationInWindow(answers);
            // The answers begin to the right of the question's right edge, so the two sit side by
            // side rather than stacked.
            assertTrue(answers[0] > question[0] + screen.findViewById(R.id.questionTv).getWidth());
            assertEquals(3, ((ViewGroup) screen.findViewById(R.id.answers)).getChildCount());
        }
    }

    private static Object interstitial(Activity screen) throws Exception {
        // getDeclaredField sees only fields declared on the runtime class itself, not inherited
        // ones, so each screen class must declare mInterstitialAd.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return field.get(screen);
    }
}
