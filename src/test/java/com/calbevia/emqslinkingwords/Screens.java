/*
 * Helper shared by the screen tests. It opens a screen as a user would: it clicks a launcher
 * button and builds whichever activity the captured intent names, so the intent's extra reaches
 * that activity. It also reads the raw JSON question lists and looks up the right index for the
 * question on screen, and finds views by answer index. It holds no state of its own.
 */
package com.calbevia.emqslinkingwords;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Starts the screens as a user does, from the launcher, and reads the question lists. */
final class Screens {

    private Screens() {
    }

    /** Taps the launcher's button and starts the screen that it asks for. */
    static Activity open(int button) throws Exception {
        // A fresh launcher on each call, so intents started by earlier calls are never picked up.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the captured intent keeps its message_key1 extra, which chooses the list
        // the screen loads.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static JSONArray questions(int raw) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(raw)) {
            // Reads the whole resource as UTF-8 and returns its Questions array;
            // try-with-resources closes the stream.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("Questions");
        }
    }

    /** The index (0..2) of the right answer to the question on screen. */
    static int right(Activity screen, int raw) throws Exception {
        String shown = text(screen, R.id.questionTv);
        JSONArray list = questions(raw);
        for (int i = 0; i < list.length(); i++) {
            // Matches by exact text and returns the first hit, which is why QuestionListsTest
            // requires unique question texts.
            if (list.getJSONObject(i).getString("Question").equals(shown)) {
                return Integer.parseInt(list.getJSONObject(i).getString("CorrectAnswer"));
            }
        }
        // Reached when the screen shows a question not in this list, for example when the raw id
        // of the other list is passed.
        throw new AssertionError("not in the list: " + shown);
    }

    /** The tick beside answer index, and the cross beside it. */
    static final int[] RIGHT_MARKS = {R.id.imageView3_a0, R.id.imageView3_a1, R.id.imageView3_a2};
    /**
     * Both arrays are indexed by answer index 0..2, the same index that answer() takes.
     */
    static final int[] WRONG_MARKS = {R.id.imageView4_a0, R.id.imageView4_a1, R.id.imageView4_a2};

    /** Taps Finish (its id differs between the screens) and returns the dialog that it shows. */
    static AlertDialog finish(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The cast fails if the latest dialog shown is not an appcompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static RadioButton answer(Activity screen, int index) {
        // Index 0..2 selects a0..a2; any other index throws ArrayIndexOutOfBoundsException.
        return screen.findViewById(new int[] {R.id.a0, R.id.a1, R.id.a2}[index]);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
