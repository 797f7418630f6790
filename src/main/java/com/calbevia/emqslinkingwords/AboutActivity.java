/*
 * Shows the read-me layout and nothing else; the practice and quiz screens open it from their
 * read-me menu item.
 */
package com.calbevia.emqslinkingwords;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The read-me screen: what the practice and the quiz do. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
