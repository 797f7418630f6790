/*
 * Checks navigation between screens: the launcher's four buttons, each screen's read-me menu item
 * and its up arrow. It reads started intents from the shadow activity instead of letting them run.
 * The one exception is the About screen, which is built from the captured intent so its text can
 * be checked.
 */
package com.calbevia.emqslinkingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachButtonStartsItsScreenWithItsList() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.practice1, R.id.practice2, R.id.quiz1, R.id.quiz2};
        String[] keys = {"p1", "p2", "q1", "q2"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass of the loop
            // sees only the intent its own click started.
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            // The first two buttons are practice screens and the last two are quiz screens, in the
            // same order as buttons and keys.
            Class<?> screen = i < 2 ? PracticeActivity.class : QuizActivity.class;
            assertEquals(screen.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("message_key1"));
        }
    }

    @Test
    public void readMeOpensTheAboutScreen() throws Exception {
        for (int button : new int[] {R.id.practice1, R.id.quiz1}) {
            ShadowActivity screen = Shadows.shadowOf(Screens.open(button));
            screen.clickMenuItem(R.id.menu_item_readMe);
            Intent started = screen.getNextStartedActivity();
            assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
            Activity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
            ArrayList<View> shown = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the about string. Exactly one
            // match shows the layout displays it once.
            about.getWindow().getDecorView().findViewsWithText(shown, about.getString(R.string.about_text),
                    View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
        }
    }

    /** Robolectric does not carry out navigateUpTo, so this checks the up intent that it is handed. */
    @Test
    public void upArrowGoesBackToTheLauncher() throws Exception {
        for (int button : new int[] {R.id.practice2, R.id.quiz2}) {
            AppCompatActivity screen = (AppCompatActivity) Screens.open(button);
            // clickMenuItem returns whether the screen handled the item, so true means home was
            // consumed.
            assertTrue(Shadows.shadowOf(screen).clickMenuItem(android.R.id.home));
            Intent up = screen.getSupportParentActivityIntent();
            assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        }
    }
}
