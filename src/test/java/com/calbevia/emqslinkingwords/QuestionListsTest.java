/*
 * Checks the two raw JSON lists that the screens and the Screens helper read. Each list must hold
 * at least 50 questions, and every question text must be unique across both lists. Each question
 * must have three distinct answer texts and a CorrectAnswer string that parses to 0..2.
 */
package com.calbevia.emqslinkingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionListsTest {

    /** What the screens rest on: 50 questions, three distinct answers each, the right one at 0..2. */
    @Test
    public void bothListsHoldWhatTheScreensRead() throws Exception {
        Set<String> seen = new HashSet<>();
        for (int raw : new int[] {R.raw.link_1, R.raw.link_2}) {
            JSONArray list = Screens.questions(raw);
            assertTrue(list.length() >= 50);
            for (int i = 0; i < list.length(); i++) {
                JSONObject question = list.getJSONObject(i);
                // The seen set spans both lists. Uniqueness matters because Screens.right finds
                // the answer by the exact question text on screen.
                assertTrue(seen.add(question.getString("Question")));
                JSONArray answers = question.getJSONArray("Answers");
                Set<String> texts = new HashSet<>();
                for (int a = 0; a < answers.length(); a++) {
                    texts.add(answers.getJSONObject(a).getString("Answer"));
                }
                // A set size of 3 means three distinct texts: a duplicate answer gives fewer and a
                // fourth distinct answer gives more.
                assertEquals(3, texts.size());
                // CorrectAnswer is stored as a string, so parseInt is needed; a non-number throws
                // and fails the test.
                int right = Integer.parseInt(question.getString("CorrectAnswer"));
                assertTrue(right >= 0 && right <= 2);
            }
        }
    }
}
