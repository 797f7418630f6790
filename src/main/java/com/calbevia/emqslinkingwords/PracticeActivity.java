/*
 * Runs a shuffled multiple-choice practice quiz. onCreate picks a layout by screen size and loads
 * one of two raw JSON question sets, chosen by the "message_key1" intent extra; initViews then
 * binds the views, sizes the per-question arrays and shows the first question. showQuestion fills
 * the question and three answer buttons from the entry at quesIndex and records the correct answer
 * text, which checkAnswer compares against the tapped button to show a tick or cross mark. The
 * next button advances quesIndex, and the finish button offers a retake, which reloads and
 * reshuffles the set, or a return home that first shows an interstitial ad if one has loaded. A
 * banner ad is sized after layout and follows the activity's pause, resume and destroy calls.
 */
package com.calbevia.emqslinkingwords;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PracticeActivity extends AppCompatActivity {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Static, so every instance of this activity shares one list, and each call to loadData1 or
     * loadData2 replaces it. initViews sizes its per-question arrays from whatever list is current.
     */
    private static JSONArray questList;
    /**
     * One slot per question in the current list, -1 until showQuestion parses that question's
     * CorrectAnswer; a filled slot is an index from 0 to 2 into that question's Answers array.
     */
    private int[] correctAns = null;
    /**
     * quesIndex is the zero-based position in questList, and limit is set to 50 when a set loads.
     * orgColor holds the answer text color read in initViews right after it is set to black;
     * nextListener uses it to clear the red or green result coloring.
     */
    private int quesIndex = 0, limit = 0, orgColor;
    private RadioGroup answers;
    private RadioButton answer1;
    private RadioButton answer2;
    private RadioButton answer3;
    private TextView textView1;
    private TextView limitTv;
    private TextView indexTv;
    private TextView questionTv;
    /**
     * Per-question record of a chosen answer (0, 1 or 2), filled with -1 by initViews;
     * showQuestion checks the matching radio button when the slot holds 0 to 2 and leaves the
     * group cleared on -1.
     */
    private  int[] selected = null;
    /**
     * imageView3 views are the correct-answer marks and imageView4 views the wrong-answer marks,
     * one pair per answer row a0 to a2. They are shown by animateCorrectAnswer and
     * animateInCorrectAnswer and hidden again before each check and each new question.
     */
    private ImageView imageView3_a0;
    private ImageView imageView3_a1;
    private ImageView imageView3_a2;
    private ImageView imageView4_a0;
    private ImageView imageView4_a1;
    private ImageView imageView4_a2;
    private Button finish_Btn;
    private Button next_Btn;

    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    /**
     * Text of the correct answer for the question on screen, set by showQuestion. Answers are
     * judged by comparing button text with it, not by button index, so any button whose text
     * equals it counts as correct.
     */
    private String correctAnswerTxt;

    /**
     * Turns the checked button red and shows its cross only when its text differs from
     * correctAnswerTxt; the other buttons are left alone. If nothing is checked, the lookup by
     * NO_ID yields no view, so none of the three branches matches.
     */
    private void animateInCorrectAnswer() {
        answers = findViewById(R.id.answers);
        int selectedId = answers.getCheckedRadioButtonId();
        RadioButton radioButton = answers.findViewById(selectedId);

        if (radioButton == answer1 && !answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(Color.RED);
            imageView4_a0.setVisibility(View.VISIBLE);
        }

        if (radioButton == answer2 && !answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(Color.RED);
            imageView4_a1.setVisibility(View.VISIBLE);
        }

        if (radioButton == answer3 && !answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(Color.RED);
            imageView4_a2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of animateInCorrectAnswer: turns the checked button green and shows its tick
     * only when its text equals correctAnswerTxt. checkAnswer calls one or the other, so each tap
     * shows at most one mark.
     */
    private void animateCorrectAnswer() {
        answers = findViewById(R.id.answers);
        int selectedId = answers.getCheckedRadioButtonId();
        RadioButton radioButton = answers.findViewById(selectedId);

        if (radioButton == answer1 && answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a0.setVisibility(View.VISIBLE);
        }

        if (radioButton == answer2 && answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a1.setVisibility(View.VISIBLE);
        }

        if (radioButton == answer3 && answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a2.setVisibility(View.VISIBLE);
        }
    }

    private static JSONArray getQuesList() {
        return questList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
         /**Large screens (smallest width of 480dp or more) use the landscape layout*/
        final int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;

       // Example: a device whose smallestScreenWidthDp is 600 gets the landscape layout with
       // orientation locked, while one at 360 gets portrait. Both layouts are searched for the
       // same view ids below, so each must define all of them.
       if (smallestWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.practice_landscape);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.practice_portrait);
        }

       //Setting the Custom Toolbar as App Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate exception instead of a later
        // null dereference; setSupportActionBar just above supplies it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        /**custom title font*/
        for (int i =0 ; i < toolbar.getChildCount(); i++) {
            // Scans the toolbar's children for the TextView showing the title text. The first
            // match gets the custom font and the loop stops, so any other TextView in the toolbar
            // keeps its typeface.
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
                if (textView.getText().equals(toolbar.getTitle())) {
                    textView.setTypeface(tf);
                    break;
                }
            }
        }
        toolbar.inflateMenu(R.menu.main);

        // Starts the Mobile Ads SDK with an empty completion callback, then applies a request
        // configuration built with no options set.
        MobileAds.initialize(this, initializationStatus -> {
        });
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        textView1 = findViewById(R.id.textView1);

        //Apply the custom font to the instruction text
        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));


        // The extra selects the question set: "p1" loads link_1 and "p2" loads link_2, each with a
        // limit of 50. Any other value loads nothing, leaving questList as whatever an earlier
        // instance loaded, because the field is static.
        String text = getIntent().getStringExtra("message_key1");

        if (text.equals("p1")) {
            limit = 50;
            loadData1();
            textView1.setText(getString(R.string.instruct));
        }

        if (text.equals("p2")) {
            limit = 50;
            loadData2();
            textView1.setText(getString(R.string.instruct));
        }

        // Must run after loading, because initViews sizes selected and correctAns from the question
        // list and then shows the first question.
        initViews();

       //Load the AdMob interstitial ad and drop it once it has been dismissed
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                mInterstitialAd = null;
            }
        };

       // Requests an interstitial in the background. On success it is stored together with the
       // dismissal callback above, which clears mInterstitialAd so a dismissed ad is not shown
       // twice; on failure the field stays null and the HOME button skips the ad.
       InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = ad;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                   @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }

    /**
     * Binds every view, applies fonts and listeners, hides all six marks, then allocates selected
     * and correctAns at the length of the current question list, filled with -1, and shows the
     * question at quesIndex. Any exception, including a null list when no set was loaded, stops
     * the method at that point with a toast, leaving later views and arrays unset.
     */
    private void initViews() {
        try {
            limitTv = findViewById(R.id.limitTv);
            limitTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
            indexTv = findViewById(R.id.indexTv);
            indexTv.setText(String.valueOf(quesIndex));
            indexTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
            questionTv = findViewById(R.id.questionTv);
            questionTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
            answers = findViewById(R.id.answers);
            answer1 = findViewById(R.id.a0);
            answer1.setTextColor(getResources().getColor(R.color.black_color));
            // Read after black is applied, so orgColor equals that black value.
            orgColor = answer1.getCurrentTextColor();
            answer1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
            answer2 = findViewById(R.id.a1);
            answer2.setTextColor(getResources().getColor(R.color.black_color));
            answer2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
            answer3 = findViewById(R.id.a2);
            answer3.setTextColor(getResources().getColor(R.color.black_color));
            answer3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
            // All three buttons share checkAnswer, which reads the group's checked id instead of
            // the clicked view.
            answer1.setOnClickListener(checkAnswer);
            answer2.setOnClickListener(checkAnswer);
            answer3.setOnClickListener(checkAnswer);

            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            imageView3_a0.setVisibility(View.INVISIBLE);
            imageView3_a1.setVisibility(View.INVISIBLE);
            imageView3_a2.setVisibility(View.INVISIBLE);

            imageView4_a0.setVisibility(View.INVISIBLE);
            imageView4_a1.setVisibility(View.INVISIBLE);
            imageView4_a2.setVisibility(View.INVISIBLE);

            finish_Btn = findViewById(R.id.finish_Btn);
            finish_Btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
            finish_Btn.setOnClickListener(finishListener);
            next_Btn = findViewById(R.id.next_Btn);
            next_Btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
            next_Btn.setOnClickListener(nextListener);

            // The arrays are rebuilt on each call, so a retake discards cached correct answers and
            // recorded choices along with the old question order.
            selected= new int[getQuesList().length()];
            Arrays.fill(selected, -1);
            correctAns = new int[getQuesList().length()];
            Arrays.fill(correctAns, -1);
            showQuestion();

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at init ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the raw link_1 resource line by line into one string, parses it, stores its
     * "Questions" array in the static questList and shuffles that array in place. A read or parse
     * failure is reported by a toast, and questList keeps its previous value.
     */
    private void loadData1() {
        try {
            // loading data from json file
            BufferedReader reader = new BufferedReader(new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.link_1)));
            StringBuilder builder = new StringBuilder();
            for (String line = null; (line = reader.readLine()) != null; ) {
                builder.append(line);
            }
            // Parse
            JSONObject json = new JSONObject(builder.toString());
            questList = json.getJSONArray("Questions");


            //Shuffle the questions
            Random r = new Random();
            // Seeding with the current time gives a different order on each load.
            r.setSeed(System.currentTimeMillis());
            // Fisher-Yates shuffle from the end: position i swaps with a random j in 0..i, and
            // put(index, value) replaces entries in place. Example with 3 questions: i=2 picks j
            // from 0 to 2, i=1 picks j from 0 to 1, and i=0 always picks 0, a swap with itself.
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = r.nextInt(i + 1);
                Object temp = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, temp);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at loading 1", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as loadData1, reading the link_2 resource; the shuffle and the replacement of the
     * static questList work identically.
     */
    private void loadData2() {
        try {
            // loading data from json file
            BufferedReader reader = new BufferedReader(new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.link_2)));
            StringBuilder builder = new StringBuilder();
            for (String line = null; (line = reader.readLine()) != null; ) {
                builder.append(line);
            }
            // Parse
            JSONObject json = new JSONObject(builder.toString());
            questList = json.getJSONArray("Questions");

            //Shuffle the questions
            Random r = new Random();
            r.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = r.nextInt(i + 1);
                Object temp = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, temp);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at loading 2", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders the entry at quesIndex: the question text, three answer texts from Answers[0..2],
     * the correct answer text, any recorded choice, and the next or finish button. A missing key
     * or an entry with fewer than three answers throws a JSONException, which the catch turns into
     * a toast, leaving the screen partly updated.
     */
    private void showQuestion() {
        try {
            JSONObject quesObj = getQuesList().getJSONObject(quesIndex);
            String ques = quesObj.getString("Question");

            // CorrectAnswer is parsed only the first time an index is shown and is cached in
            // correctAns, so a revisit reuses it. Example: "1" stores 1, and the text of
            // Answers[1] becomes correctAnswerTxt below.
            if (correctAns[quesIndex] == -1) {
                correctAns[quesIndex] = Integer.parseInt(quesObj.getString("CorrectAnswer"));
            }

            Animation myAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation myAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);

//          Add Question
            indexTv.setText(String.valueOf(quesIndex + 1));
            questionTv.setText(ques);
            questionTv.startAnimation(myAnim2);

//          Add Answers
            answers.check(View.NO_ID);
            answers.startAnimation(myAnim1);
            // Looks up the six marks again and hides any left visible by the last answer check, so
            // a new question starts with no tick or cross.
            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);
            if (imageView3_a0.getVisibility() == View.VISIBLE) {
                imageView3_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a1.getVisibility() == View.VISIBLE) {
                imageView3_a1.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a2.getVisibility() == View.VISIBLE) {
                imageView3_a2.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a0.getVisibility() == View.VISIBLE) {
                imageView4_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a1.getVisibility() == View.VISIBLE) {
                imageView4_a1.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a2.getVisibility() == View.VISIBLE) {
                imageView4_a2.setVisibility(View.INVISIBLE);
            }

            // Only the first three Answers entries are read; extra entries are ignored.
            JSONArray ansArray = quesObj.getJSONArray("Answers");
            String ansA1 = ansArray.getJSONObject(0).getString("Answer");
            answer1.setText(ansA1);
            String ansA2 = ansArray.getJSONObject(1).getString("Answer");
            answer2.setText(ansA2);
            String ansA3 = ansArray.getJSONObject(2).getString("Answer");
            answer3.setText(ansA3);

            //Add correct Answer
            JSONObject correctObject = ansArray.getJSONObject(correctAns[quesIndex]);
            correctAnswerTxt = correctObject.getString("Answer");


            //Add Already Selected Answers
            if (selected[quesIndex] == 0) {
                // Restores a recorded choice for this index. This runs after the group was cleared
                // above, so the previous question's selection never carries over, and with -1 the
                // group stays cleared.
                answers.check(R.id.a0);
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
            }
            if (selected[quesIndex] == 2) {
                answers.check(R.id.a2);
            }

            //check the btns state
            if (quesIndex == 49) {
                // Index 49 is the last of 50 questions, so next is hidden and disabled and finish
                // is shown; every lower index shows next and hides finish. Example: quesIndex 48
                // displays 49 with next, and one tap moves to 49, which displays 50 with finish.
                next_Btn.setVisibility(View.GONE);
                finish_Btn.setVisibility(View.VISIBLE);
                next_Btn.setEnabled(false);
            }

            if (quesIndex < 49) {
                next_Btn.setVisibility(View.VISIBLE);
                finish_Btn.setVisibility(View.GONE);
                next_Btn.setEnabled(true);
            }


        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from the post in onCreate, after adContainerView has been laid out, so getAdSize can
     * read its real width. It replaces any earlier child of the container with a new banner and
     * starts loading it.
     */
    private void loadBanner() {
        // Create the banner ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Determine the ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width of the container in pixels, which is 0 if layout has not happened yet.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating. Example: 1080 px at density
        // 2.75 gives 392.7, cast to 392 dp, which is passed on for an anchored adaptive size in
        // the current orientation.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Handles a tap on any answer button. Marks from an earlier tap are cleared row by row, then
     * the tapped button bounces and the correct or incorrect marking is applied. Text colors are
     * not reset here, so a button colored by an earlier tap keeps that color until next is
     * pressed.
     */
    private final View.OnClickListener checkAnswer = v -> {

        answers = findViewById(R.id.answers);
        imageView3_a0 = findViewById(R.id.imageView3_a0);
        imageView3_a1 = findViewById(R.id.imageView3_a1);
        imageView3_a2 = findViewById(R.id.imageView3_a2);
        imageView4_a0 = findViewById(R.id.imageView4_a0);
        imageView4_a1 = findViewById(R.id.imageView4_a1);
        imageView4_a2 = findViewById(R.id.imageView4_a2);

        // Both marks in a row are hidden together when either one is showing, so only the result
        // of the newest tap stays visible.
        if (imageView3_a0.getVisibility() == View.VISIBLE || imageView4_a0.getVisibility() == View.VISIBLE) {
            imageView3_a0.setVisibility(View.INVISIBLE);
            imageView4_a0.setVisibility(View.INVISIBLE);
        }
        if (imageView3_a1.getVisibility() == View.VISIBLE || imageView4_a1.getVisibility() == View.VISIBLE) {
            imageView3_a1.setVisibility(View.INVISIBLE);
            imageView4_a1.setVisibility(View.INVISIBLE);
        }
        if (imageView3_a2.getVisibility() == View.VISIBLE || imageView4_a2.getVisibility() == View.VISIBLE) {
            imageView3_a2.setVisibility(View.INVISIBLE);
            imageView4_a2.setVisibility(View.INVISIBLE);
        }

        Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce2); 

        // Looked up by the group's checked id; tapping a radio button checks it before its click
        // listener runs, so this is the button just tapped.
        RadioButton checked = findViewById(answers.getCheckedRadioButtonId());
        String checkedAnswerTxt = checked.getText().toString();
        if (checkedAnswerTxt.equals(correctAnswerTxt)) {
            animateCorrectAnswer();
            checked.startAnimation(bounce);
        } else {
            checked.startAnimation(bounce);
            animateInCorrectAnswer();
        }

    };

    /**
     * Shows a dialog at the end of the quiz. RETAKE reloads and reshuffles the set named by the
     * launching extra and restarts at the first question. HOME closes the dialog, shows the
     * interstitial when one has loaded, and finishes the activity.
     */
    private final View.OnClickListener finishListener = v -> {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(PracticeActivity.this);
        materialAlertDialogBuilder.setTitle("Great!");
        materialAlertDialogBuilder.setMessage("Tap RETAKE to have another go or HOME to go home.");
        materialAlertDialogBuilder.setPositiveButton("RETAKE", (dialog, which) ->{

            String text = getIntent().getStringExtra("message_key1");

            if (text.equals("p1")) {
                limit = 50;
                loadData1();
            }

            if (text.equals("p2")) {
                limit = 50;
                loadData2();
            }

            // initViews rebuilds the arrays and already shows the question at the old index.
            // quesIndex is then reset, and the question is shown again so the quiz restarts from
            // the first one.
            initViews();
            this.quesIndex = 0;
            showQuestion();
            dialog.dismiss();
        });

        materialAlertDialogBuilder.setNegativeButton("HOME", (dialog, which) ->{
            dialog.dismiss();

            // mInterstitialAd is null until loading succeeds and again after a dismissal, so the
            // ad shows at most once per load; finish is called right after show without waiting
            // for the ad to close.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(PracticeActivity.this);
            }

            PracticeActivity.this.finish();
        });
        materialAlertDialogBuilder.show();
    };

    /**
     * Advances one question: increments quesIndex, resets all three answer colors to orgColor,
     * clamps the index to 49 and redraws. Example: an extra tap at 49 gives 50, which is clamped
     * back to 49. The zero-based number written to indexTv here is replaced by showQuestion with
     * the one-based one.
     */
    private final View.OnClickListener nextListener = v -> {
        quesIndex += 1;
        indexTv = findViewById(R.id.indexTv);
        indexTv.setText(String.valueOf(quesIndex));
        answer1.setTextColor(orgColor);
        answer2.setTextColor(orgColor);
        answer3.setTextColor(orgColor);
        if (quesIndex >= 50) {
            quesIndex = 49;
        }
        moveOn();
        showQuestion();
    };

    /**
     * Writes the zero-based quesIndex to indexTv. In nextListener it runs just before
     * showQuestion, which overwrites the text with quesIndex + 1.
     */
    public void moveOn() {
        indexTv = findViewById(R.id.indexTv);
        indexTv.setText(String.valueOf(quesIndex));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_item_readMe) {
            // Each recognized item starts an activity and returns true to consume the selection;
            // unrecognized items fall through to the superclass.
            startActivity(new Intent(this, AboutActivity.class));
            return true;

        } else if(item.getItemId() == R.id.menu_item_other) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.trickygrammar"));
            // setPackage restricts the view intent to the store app's package, so the link opens
            // there and not in a browser.
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;

        } else if(item.getItemId() == R.id.menu_item_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.calbevia.emqslinkingwords"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;

        } else if(item.getItemId() == R.id.menu_item_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            intent.putExtra(Intent.EXTRA_TEXT,"Check out this: https://play.google.com/store/apps/details?id=com.calbevia.emqslinkingwords");
            // The chooser lets the user pick any app that accepts a plain-text send.
            startActivity(Intent.createChooser(intent, "Shearing Option"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView is created only in the posted loadBanner call, so it can still be null if the
        // activity pauses before that runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before the posted loadBanner call created
        // the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
