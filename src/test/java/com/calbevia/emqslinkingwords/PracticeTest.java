/*
 * Drives both practice lists through the UI. For every question it takes the right index from the
 * raw JSON through Screens.right, clicks answers, and checks the colours and tick or cross marks
 * the screen sets. List 1 then checks that RETAKE resets the index, the Next button and the
 * colours. List 2 checks that HOME finishes the activity, and neither run may show a toast.
 */
package com.calbevia.emqslinkingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /** Taps a wrong answer, then the right one, on each of the 50 questions; Finish, then RETAKE. */
    @Test
    public void list1MarksEachAnswerAndRetakeStartsAgain() throws Exception {
        Activity screen = Screens.open(R.id.practice1);
        int green = screen.getColor(R.color.green_color);
        for (int i = 1; i <= 50; i++) {
            assertEquals(String.valueOf(i), Screens.text(screen, R.id.indexTv));
            int right = Screens.right(screen, R.raw.link_1);
            // (right + 1) % 3 always names one of the other two answers; for example, right 2
            // gives wrong 0.
            int wrong = (right + 1) % 3;
            Screens.answer(screen, wrong).performClick();
            assertEquals(Color.RED, Screens.answer(screen, wrong).getCurrentTextColor());
            assertEquals(View.VISIBLE, screen.findViewById(Screens.WRONG_MARKS[wrong]).getVisibility());
            Screens.answer(screen, right).performClick();
            assertEquals(green, Screens.answer(screen, right).getCurrentTextColor());
            assertEquals(View.VISIBLE, screen.findViewById(Screens.RIGHT_MARKS[right]).getVisibility());
            // After the right pick, the cross from the earlier wrong pick is hidden again.
            assertEquals(View.INVISIBLE, screen.findViewById(Screens.WRONG_MARKS[wrong]).getVisibility());
            // Question 50 has no Next press; after the loop, the Next button is expected to be
            // gone.
            if (i < 50) {
                screen.findViewById(R.id.next_Btn).performClick();
            }
        }
        assertEquals(View.GONE, screen.findViewById(R.id.next_Btn).getVisibility());
        AlertDialog dialog = Screens.finish(screen, R.id.finish_Btn);
        // alertTitle is the appcompat id of the dialog's title view.
        assertEquals("Great!", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper is idled
        // before the result is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("1", Screens.text(screen, R.id.indexTv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next_Btn).getVisibility());
        // Black after RETAKE shows the answer colours were reset; the first answer stands in for
        // all three.
        assertEquals(Color.BLACK, Screens.answer(screen, 0).getCurrentTextColor());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Shows all 50 questions of list 2 with three answers, the right one marked green; HOME leaves. */
    @Test
    public void list2RunsToFinishAndHomeLeaves() throws Exception {
        Activity screen = Screens.open(R.id.practice2);
        for (int i = 1; i <= 50; i++) {
            for (int a = 0; a < 3; a++) {
                assertTrue(Screens.answer(screen, a).getText().length() > 0);
            }
            // Only the right answer is clicked here, so no cross is ever shown on this list.
            RadioButton right = Screens.answer(screen, Screens.right(screen, R.raw.link_2));
            right.performClick();
            assertEquals(screen.getColor(R.color.green_color), right.getCurrentTextColor());
            if (i < 50) {
                screen.findViewById(R.id.next_Btn).performClick();
            }
        }
        AlertDialog dialog = Screens.finish(screen, R.id.finish_Btn);
        // The negative button is HOME.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
