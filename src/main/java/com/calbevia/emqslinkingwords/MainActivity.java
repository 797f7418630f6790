/*
 * Launcher screen that wires four buttons: two open PracticeActivity and two open QuizActivity.
 * Each passes its own key (p1, p2, q1 or q2) in the message_key1 extra, and LauncherTest checks
 * each button against that pair.
 */
package com.calbevia.emqslinkingwords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher: each button starts its screen with the extra that picks the question list. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.practice1).setOnClickListener(start(PracticeActivity.class, "p1"));
        findViewById(R.id.practice2).setOnClickListener(start(PracticeActivity.class, "p2"));
        findViewById(R.id.quiz1).setOnClickListener(start(QuizActivity.class, "q1"));
        findViewById(R.id.quiz2).setOnClickListener(start(QuizActivity.class, "q2"));
    }

    private View.OnClickListener start(Class<?> screen, String key) {
        // The lambda captures screen and key, so each button keeps its own pair. Screens.open
        // passes the started intent on unchanged, so the tests rely on this extra name and on
        // these keys.
        return v -> startActivity(new Intent(this, screen).putExtra("message_key1", key));
    }
}
