/*
 * Drives both quiz lists through the UI and checks the counters. corTV counts right picks, falseTv
 * counts wrong picks and questions passed with Next while unanswered, and indexTv shows the
 * 1-based position. After a pick all three answers are disabled until Next. The Finish dialog
 * reports the right picks out of 50, and RETAKE zeroes everything.
 */
package com.calbevia.emqslinkingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** A right pick, a Next with nothing picked, a wrong pick, then Next to the end, and RETAKE. */
    @Test
    public void list1CountsEachPickOnceAndRetakeResets() throws Exception {
        Activity screen = Screens.open(R.id.quiz1);
        int right = Screens.right(screen, R.raw.link_1);
        Screens.answer(screen, right).performClick();
        assertEquals("1", Screens.text(screen, R.id.corTV));
        assertEquals(View.VISIBLE, screen.findViewById(Screens.RIGHT_MARKS[right]).getVisibility());
        for (int a = 0; a < 3; a++) {
            assertFalse(Screens.answer(screen, a).isEnabled());
        }
        // Next from an answered question adds no miss and enables the answers again.
        screen.findViewById(R.id.btn_Next).performClick();
        assertTrue(Screens.answer(screen, 0).isEnabled());
        assertEquals("0", Screens.text(screen, R.id.falseTv));

        // Question 2 is passed with nothing picked, which counts as a miss: falseTv becomes 1 and
        // the index becomes 3.
        screen.findViewById(R.id.btn_Next).performClick();
        assertEquals("1", Screens.text(screen, R.id.falseTv));
        assertEquals("3", Screens.text(screen, R.id.indexTv));

        // (right + 2) % 3 is never the right index; for example, right 1 gives 0. The wrong pick
        // raises falseTv to 2 and leaves corTV at 1.
        Screens.answer(screen, (Screens.right(screen, R.raw.link_1) + 2) % 3).performClick();
        assertEquals("2", Screens.text(screen, R.id.falseTv));
        assertEquals("1", Screens.text(screen, R.id.corTV));
        // 47 presses: the one from answered question 3 adds nothing, and the 46 from unanswered
        // questions 4..49 add one each, so 2 + 46 = 48.
        for (int i = 3; i < 50; i++) {
            screen.findViewById(R.id.btn_Next).performClick();
        }
        assertEquals("50", Screens.text(screen, R.id.indexTv));
        assertEquals("48", Screens.text(screen, R.id.falseTv));

        AlertDialog dialog = Screens.finish(screen, R.id.btn_Finish);
        // Question 50 is left unanswered and is not counted before the dialog, so the score is the
        // single right pick over 50.
        assertTrue(message(dialog).startsWith("Your score is: 1/50"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", Screens.text(screen, R.id.corTV));
        assertEquals("0", Screens.text(screen, R.id.falseTv));
        assertEquals("1", Screens.text(screen, R.id.indexTv));
        assertTrue(Screens.answer(screen, 2).isEnabled());
    }

    /** List 2 shows its length in a toast; all 50 answered right scores 50/50. */
    @Test
    public void list2ScoresEveryRightAnswer() throws Exception {
        Activity screen = Screens.open(R.id.quiz2);
        // Quiz list 2 shows its question count in a toast on start, and it is the only toast
        // expected.
        assertEquals("50", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 50; i++) {
            Screens.answer(screen, Screens.right(screen, R.raw.link_2)).performClick();
            if (i < 50) {
                screen.findViewById(R.id.btn_Next).performClick();
            }
        }
        assertEquals("50", Screens.text(screen, R.id.corTV));
        assertTrue(message(Screens.finish(screen, R.id.btn_Finish)).startsWith("Your score is: 50/50"));
        // A count of 1 means answering and finishing showed no further toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
