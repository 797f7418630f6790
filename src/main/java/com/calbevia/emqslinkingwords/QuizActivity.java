/*
 * Runs a three-option multiple-choice quiz. The "message_key1" extra picks one of two raw JSON
 * question sets, which is read into the shared static questList and shuffled before initViews
 * binds the views, sizes the per-question arrays and shows the first question. A tap on an option
 * compares its text with correctAnswerTxt, colours it green or red, shows a marker image, bumps a
 * counter and locks the group until Next advances quesIndex and redraws through showQuestion. On
 * the last question Finish opens a score dialog: RETAKE reloads and restarts, and HOME shows the
 * interstitial if one has loaded and closes. A banner and an interstitial ad are loaded alongside,
 * and the lifecycle callbacks pass pause, resume and destroy on to the banner.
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

public class QuizActivity extends AppCompatActivity {

    // Declare text views
    private TextView textView1, indexTv, corTV, falseTv, questionTv,limitTv;

    // Declare imageViews
    private ImageView imageCor, imageFalse,
            imageView3_a0,imageView3_a1,imageView3_a2,
            imageView4_a0,imageView4_a1,imageView4_a2;

    // Declare buttons
    private Button btn_Finish, btn_Next;

    // Declare radioGroup
    private RadioGroup answers;

    // Declare radioButtons
    private RadioButton answer1, answer2, answer3;

    // Declare other variables
    private int limit = 0, CorNum = 0, FalseNum = 0, orgColor;
    /**
     * corNumString is what the finish dialog prints, so it must be refreshed with every change to
     * CorNum. correctAnswerTxt is the current question's right option text, and answers are judged
     * by string equality against it.
     */
    private String corNumString, falseNumString,correctAnswerTxt;
    /**
     * Per-question index into that question's "Answers" array, or -1 while not yet read. Its
     * length matches questList and showQuestion fills it lazily.
     */
    private int[] correctAns = null;
    /**
     * Zero-based position in questList of the question on screen. It is displayed one-based by
     * showQuestion.
     */
    private int quesIndex = 0;
    /**
     * Per-question option to pre-check when the question is redrawn: 0, 1 or 2 map to a0..a2, and
     * -1 leaves the group unchecked.
     */
    private int[] selected = null;

    // Declare JSONArray
    private static JSONArray questList;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Stays null until the interstitial load succeeds, and is set back to null after the ad is
     * dismissed; HOME shows it only when it is non-null.
     */
    private InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The smallest-width configuration stays the same when the device rotates, so the layout
        // choice stays stable. For example, 600 dp selects landscape and 360 dp selects portrait.
        int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;

        if (smallestWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Both layouts must define every id that initViews looks up, because the same lookups
            // run for either one.
            setContentView(R.layout.quiz_landscape);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.quiz_portrait);
        }

        // get the tool bar view
        Toolbar toolbar = findViewById(R.id.toolbar);

        // use the tool bar as the action bar
        setSupportActionBar(toolbar);

        // displays an up back arrow on the tool bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // apply the custom font to the tool bar title
        for (int i = 0; i < toolbar.getChildCount(); i++){
           // The Toolbar has no font setter for its title, so this scans its children for the
           // TextView whose text equals the title and changes only that one. It stops at the first
           // match, and if no child matches the font stays unchanged.
           View view = toolbar.getChildAt(i);
           if (view instanceof TextView) {
               TextView textView = (TextView) view;
               Typeface fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
               if (textView.getText().equals(toolbar.getTitle())) {
                   textView.setTypeface(fnt);
                   break;
               }
           }
        }

        // inflate the menu on the tool bar
        toolbar.inflateMenu(R.menu.main);

        // initializing the the mobile ads library
        MobileAds.initialize(this, initializationStatus -> { });

        // set the mobile ads library configuration
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // load the banner once the container has been laid out
        adContainerView = findViewById(R.id.ad_view_container);
        // post delays loadBanner until after layout so that getAdSize can read the container's
        // measured width. Before layout the width is 0, and the screen width would be used
        // instead.
        adContainerView.post(this::loadBanner);

        // get the value of the intent that started this activity
        Intent intent = getIntent();
        // "q1" loads link_1 and "q2" loads link_2. Any other value loads nothing, and questList
        // keeps whatever static value it already held. The extra must be present, since calling
        // equals on null throws.
        String key1 = intent.getStringExtra("message_key1");

        // judge user choice
        if (key1.equals("q1")) {
            limit = 50;
            loadData1();
        }
        if (key1.equals("q2")) {
            limit = 50;
            loadData2();
        }

        // Must run after the load, because initViews sizes its arrays from questList and shows the
        // first question from it.
        initViews();

        // Attached to the interstitial only after it loads, so a dismissal clears the field that
        // HOME checks.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                mInterstitialAd = null;
            }
        };

        // Loading is asynchronous. If HOME is tapped before onAdLoaded runs, the field is still
        // null and no ad shows. The empty failure callback also leaves it null.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    // this method try to initialise the views being used in this activity
    private void initViews() {

        // Every lookup, listener and array setup shares one try block. The first exception, such
        // as a null questList at getQuesList(), skips everything after it and only shows a toast,
        // leaving later fields unset.
        try {

            textView1 = findViewById(R.id.textView1);
            textView1.setText(getString(R.string.instruct));
            Typeface fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            textView1.setTypeface(fnt);

            // get the correct and false images tag usage
            imageCor = findViewById(R.id.imageCor);
            imageFalse = findViewById(R.id.imageFalse);

            // get text views tag usage
            corTV = findViewById(R.id.corTV);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            corTV.setTypeface(fnt);
            corTV.setText("0");

            falseTv = findViewById(R.id.falseTv);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            falseTv.setTypeface(fnt);
            falseTv.setText("0");

            // Resetting here is what makes RETAKE start from a zero score, since RETAKE calls
            // initViews again.
            CorNum = 0;
            FalseNum = 0;

            corNumString = String.valueOf(CorNum);
            falseNumString = String.valueOf(FalseNum);

            indexTv = findViewById(R.id.indexTv);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            indexTv.setTypeface(fnt);
            // Shows the raw zero-based index, but showQuestion at the end of this method
            // overwrites it with quesIndex + 1.
            indexTv.setText(String.valueOf(quesIndex));

            limitTv = findViewById(R.id.limitTv);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            limitTv.setTypeface(fnt);

            // get questionTv usage
            questionTv = findViewById(R.id.questionTv);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/roman.ttf");
            questionTv.setTypeface(fnt);

            // get radioGroup cases usage
            answers = findViewById(R.id.answers);

            // get radio buttons usage
            answer1 = findViewById(R.id.a0);
            // answer1 is forced to black before orgColor is read, so orgColor holds black.
            // nextListener uses it to clear the green or red marking from all three options.
            answer1.setTextColor(this.getResources().getColor(R.color.black_color));
            orgColor = answer1.getCurrentTextColor();
            fnt = Typeface.createFromAsset(getAssets(), "fonts/roman.ttf");
            answer1.setTypeface(fnt);

            answer2 = findViewById(R.id.a1);
            answer2.setTextColor(this.getResources().getColor(R.color.black_color));
            fnt = Typeface.createFromAsset(getAssets(), "fonts/roman.ttf");
            answer2.setTypeface(fnt);

            answer3 = findViewById(R.id.a2);
            answer3.setTextColor(this.getResources().getColor(R.color.black_color));
            fnt = Typeface.createFromAsset(getAssets(), "fonts/roman.ttf");
            answer3.setTypeface(fnt);

            // check the answer to the questions
            answer1.setOnClickListener(checkAnswer);
            answer2.setOnClickListener(checkAnswer);
            answer3.setOnClickListener(checkAnswer);

            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            // imageView3_* mark a correct pick and imageView4_* mark a wrong one. The _a0.._a2
            // suffix matches option a0..a2, and all of them start hidden.
            imageView3_a0.setVisibility(View.INVISIBLE);
            imageView3_a1.setVisibility(View.INVISIBLE);
            imageView3_a2.setVisibility(View.INVISIBLE);

            imageView4_a0.setVisibility(View.INVISIBLE);
            imageView4_a1.setVisibility(View.INVISIBLE);
            imageView4_a2.setVisibility(View.INVISIBLE);

            // get button_finish usage
            btn_Finish = findViewById(R.id.btn_Finish);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            btn_Finish.setTypeface(fnt);

            btn_Finish.setOnClickListener(finishListener);

            // get btn_Next usage
            btn_Next = findViewById(R.id.btn_Next);
            fnt = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
            btn_Next.setTypeface(fnt);

            btn_Next.setOnClickListener(nextListener);

            // Both arrays are rebuilt on each initViews call, so RETAKE starts with every slot at
            // -1. For example, a 50-question list gives 50 slots in each array.
            selected = new int[getQuesList().length()];

            Arrays.fill(selected, -1);

            correctAns = new int[getQuesList().length()];

            Arrays.fill(correctAns, -1);

            // Shows questList[quesIndex], which is 0 at launch. On RETAKE it still holds the
            // finished run's index until the caller resets it.
            showQuestion();

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at int", Toast.LENGTH_SHORT).show();
        }

    }

    // this method tries to load the questions of json file 1 and shuffle them
    private void loadData1() {
        try {

            // Lines are joined without separators. That is harmless for JSON, where line breaks
            // are only whitespace between tokens.
            BufferedReader bufferedReader = new BufferedReader(new
                    InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.link_1)));
            String line;

            StringBuilder builder = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            JSONObject wordList = new JSONObject(builder.toString());

            // The file must hold a top-level object with a "Questions" array. showQuestion needs
            // each entry to have "Question", a numeric "CorrectAnswer" and an "Answers" array of
            // at least three objects with an "Answer" field.
            questList = wordList.getJSONArray("Questions");

            // set a new random number generator with a given seed
            Random rnd = new Random();
            // Reseeding with the clock means two loads in the same millisecond produce the same
            // order.
            rnd.setSeed(System.currentTimeMillis());

            // In-place Fisher–Yates shuffle, where put(index, value) replaces the element at that
            // index. Each slot i, from last to first, swaps with a random slot in [0, i]. For
            // [A,B,C]: i=2 with index 0 gives [C,B,A], i=1 with index 1 leaves it unchanged, and
            // i=0 can only pick 0.
            for (int i = questList.length() - 1; i >= 0; i--) {
                // Pick a random index from 0 to i
                int index = rnd.nextInt(i + 1);

                // Swap array elements
                Object obj = questList.get(index);
                questList.put(index, questList.get(i));
                questList.put(i, obj);
            }

            bufferedReader.close();

        } catch (Exception e) {
            // On any read or parse error questList keeps its previous value, which may be null on
            // first launch, and initViews then fails inside its own try.
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }

    // this method tries to load the questions of json file 2, show their count and shuffle them
    private void loadData2() {
        try {

            BufferedReader bufferedReader = new BufferedReader(new
                    InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.link_2)));
            String line;

            StringBuilder builder = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            JSONObject wordList = new JSONObject(builder.toString());

            questList = wordList.getJSONArray("Questions");

            // Unlike loadData1, this also shows the loaded question count as a toast; for example,
            // a file with 60 entries shows "60".
            Toast.makeText(this, String.valueOf(questList.length()), Toast.LENGTH_SHORT).show();

            // set a new random number generator with a given seed
            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());

            // Same in-place shuffle as loadData1.
            for (int i = questList.length() - 1; i >= 0; i--)
            {
                // Pick a random index from 0 to i
                int index = rnd.nextInt(i + 1);

                // Swap array elements
                Object obj = questList.get(index);
                questList.put(index, questList.get(i));
                questList.put(i, obj);

            }

            bufferedReader.close();

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }

    }

    // finish button press has been chosen
    private final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // construct material design dialog box
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(QuizActivity.this);
            builder.setTitle("Great!");

            // The denominator is fixed text, whatever the list length. For example, 37 correct
            // answers reads "Your score is: 37/50.…".
            String message = "Your score is: " + corNumString
                    + "/50.Tap RETAKE to have another go, or HOME to go home.";

            builder.setMessage(message);
            // RETAKE reloads and reshuffles the same list, then rebuilds the counters and arrays
            // through initViews.
            builder.setPositiveButton("RETAKE", (dialog, which) -> {

                // get the intent that started this activity
                Intent intent = getIntent();
                // Uses the same key-to-file mapping as onCreate, so a retake replays the same
                // question set in a new shuffled order.
                String key1 = intent.getStringExtra("message_key1");

                // load json file based on the passed parameter
                if (key1.equals("q1")) {
                    limit = 50;
                    loadData1();
                }

                if (key1.equals("q2")) {
                    limit = 50;
                    loadData2();
                }

                initViews();

                // initViews has already shown a question using the index from the finished run.
                // Resetting here and showing again puts question 1 on screen.
                quesIndex = 0;

                showQuestion();

                // The last answer click locked the group and initViews does not unlock it, so
                // without this call the options would stay disabled.
                enableAnswers();

                dialog.dismiss();
            });

            builder.setNegativeButton("HOME", (dialog, which) -> {

                dialog.dismiss();

                // finish() is called right after show() without waiting for the ad to be
                // dismissed.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(QuizActivity.this);
                }
                finish();
            });

            builder.show();
        }
    };

    // next button press has been selected
    private final View.OnClickListener nextListener = v -> {

        // Moving on with nothing checked counts as a wrong answer. An answered question was
        // already counted in checkAnswer, so nothing more is added for it here.
        if (answers.getCheckedRadioButtonId() == View.NO_ID) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            imageFalse.startAnimation(animation);
            upDateFalseScore();
        }

        quesIndex = quesIndex + 1;

        indexTv = findViewById(R.id.indexTv);
        // Writes the raw index. showQuestion below replaces it with the one-based value.
        indexTv.setText(String.valueOf(quesIndex));

        // Clears the green or red colouring left by the previous answer before the new texts
        // appear.
        answer1.setTextColor(orgColor);
        answer2.setTextColor(orgColor);
        answer3.setTextColor(orgColor);

        // Keeps the index within a 50-question list. From 48, Next gives 49, which is the last
        // question, and showQuestion then hides Next. A list with fewer than 50 entries throws
        // inside showQuestion, which is caught there.
        if (quesIndex >= 50) {
            quesIndex = 49;
        }

        moveOn();
        showQuestion();
        // Unlocks the options that checkAnswer locked for the previous question.
        enableAnswers();
    };

    // a method for button press upon selection
    private final View.OnClickListener checkAnswer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            answers = findViewById(R.id.answers);

            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);

            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            // Hides any marker already on screen so that only the current pick's marker remains.
            if (imageView3_a0.getVisibility() == View.VISIBLE
                    || imageView4_a0.getVisibility() == View.VISIBLE) {
                imageView3_a0.setVisibility(View.INVISIBLE);
                imageView4_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a1.getVisibility() == View.VISIBLE
                    || imageView4_a1.getVisibility() == View.VISIBLE) {
                imageView3_a1.setVisibility(View.INVISIBLE);
                imageView4_a1.setVisibility(View.INVISIBLE);
            }

            if (imageView3_a2.getVisibility() == View.VISIBLE
                    || imageView4_a2.getVisibility() == View.VISIBLE) {
                imageView3_a2.setVisibility(View.INVISIBLE);
                imageView4_a2.setVisibility(View.INVISIBLE);
            }

            // animate the images on the screen get correct animated images
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            // animate the radio buttons on the screen
            Animation bounce2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce2);

            // check the radio button selected by the user
            RadioButton radioButton = findViewById(answers.getCheckedRadioButtonId());

            // Correctness is decided by text, not by index. For example, with options "however",
            // "because", "so" and correctAns 1, correctAnswerTxt is "because", and only that
            // option's text matches.
            if (radioButton.getText().toString().equals(correctAnswerTxt)) {

                // lock the radio buttons and wait for the press of next button
                disableAnswers();

                imageCor.startAnimation(animation);
                radioButton.startAnimation(bounce2);
                animateCorrectAnswer();
                upDateCorrectScore();
            } else {
                // wrong answer has been selected
                imageFalse.startAnimation(animation);
                radioButton.startAnimation(bounce2);
                animateInCorrectAnswer();
                upDateFalseScore();
                // lock the radio buttons and wait for the press of next button
                disableAnswers();
            }
        }
    };

    // this method marks the selected answer as correct
    private void animateCorrectAnswer() {

        answers = findViewById(R.id.answers);
        RadioButton radioButton;
        int selectedId = answers.getCheckedRadioButtonId();
        radioButton = answers.findViewById(selectedId);

        // Only one option can be the checked button, so at most one branch runs. It repeats the
        // caller's text test before colouring that option green and showing its check marker.
        if (radioButton == answer1
                && answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a0.setVisibility(View.VISIBLE);
        }
        if (radioButton == answer2
                && answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a1.setVisibility(View.VISIBLE);
        }

        if (radioButton == answer3
                && answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(getResources().getColor(R.color.green_color));
            imageView3_a2.setVisibility(View.VISIBLE);
        }
    }

    // this method update current score when right answer has been picked
    private void upDateCorrectScore() {
        // The string copy is updated together with the count, because the finish dialog reads
        // corNumString rather than CorNum.
        CorNum += 1;
        corTV = findViewById(R.id.corTV);
        corNumString = String.valueOf(CorNum);
        corTV.setText(corNumString);
    }

    private void upDateFalseScore() {
        // Also called from nextListener when a question is skipped, so this count covers
        // unanswered questions as well as wrong ones.
        FalseNum += 1;
        falseTv = findViewById(R.id.falseTv);
        falseNumString = String.valueOf(FalseNum);
        falseTv.setText(falseNumString);
    }

    // this method marks the selected answer as wrong
    private void animateInCorrectAnswer() {

        answers = findViewById(R.id.answers);
        RadioButton radioButton;
        int selectedId = answers.getCheckedRadioButtonId();
        radioButton = answers.findViewById(selectedId);

        // Mirrors animateCorrectAnswer with the test inverted: the picked option turns red and its
        // cross marker appears.
        if (radioButton == answer1
                && !answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(Color.RED);
            imageView4_a0.setVisibility(View.VISIBLE);
        }
        if (radioButton == answer2
                && !answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(Color.RED);
            imageView4_a1.setVisibility(View.VISIBLE);
        }
        if (radioButton == answer3
                && !answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(Color.RED);
            imageView4_a2.setVisibility(View.VISIBLE);
        }
    }

    // this method shows the current question index
    public void moveOn() {
        indexTv = findViewById(R.id.indexTv);
        // Writes the zero-based index. The only call shown is from nextListener, and showQuestion
        // overwrites it right after.
        indexTv.setText(String.valueOf(quesIndex));
    }

    // return the list of questions in JSON array
    private static JSONArray getQuesList() {
        // questList is static, so every instance of this activity in the process shares it, and
        // each load replaces it for all of them.
        return questList;
    }

    // display the current question and its answers
    private void showQuestion() {

        try {
            // An index past the end of the list throws. The catch below then leaves the previous
            // question on screen.
            JSONObject jsonObject = getQuesList().getJSONObject(quesIndex);
            String quest = jsonObject.getString("Question");

            // "CorrectAnswer" is stored as a string index into "Answers"; "2", for example, means
            // the third option. It is parsed once per question and cached, and a non-numeric value
            // throws NumberFormatException, which the catch below handles.
            if (correctAns[quesIndex] == -1) {
                correctAns[quesIndex] = Integer.parseInt(jsonObject.getString("CorrectAnswer"));
            }

            Animation move = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation move2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);
            // Shows the position one-based, so index 0 appears as 1.
            indexTv.setText(String.valueOf(quesIndex + 1));

            questionTv.setText(quest);
            questionTv.startAnimation(move2);

            // check(View.NO_ID) clears the selection so the previous question's choice does not carry
            // over.
            answers.check(View.NO_ID);

            // The clear happens before the new texts are set, so no option appears checked against
            // the new question.
            answers.startAnimation(move);

            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);

            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            // Hides every marker left over from the previous question before the new options are
            // shown.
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

            // Only the first three entries are used, one per radio button. Fewer than three
            // entries throws.
            JSONArray jsonArray = jsonObject.getJSONArray("Answers");
            JSONObject innerJSON = jsonArray.getJSONObject(0);
            String opt1 = innerJSON.getString("Answer");

            answer1.setText(opt1);

            innerJSON = jsonArray.getJSONObject(1);
            String opt2 = innerJSON.getString("Answer");

            answer2.setText(opt2);

            innerJSON = jsonArray.getJSONObject(2);
            String opt3 = innerJSON.getString("Answer");

            answer3.setText(opt3);

            // Takes the right text from the cached index. It must be 0–2 to match one of the three
            // buttons, or no pick will count as correct.
            innerJSON = jsonArray.getJSONObject(correctAns[quesIndex]);
            correctAnswerTxt = innerJSON.getString("Answer");

            // Restores a stored pick. With -1 nothing matches, and the group stays clear.
            if (selected[quesIndex] == 0) {
                answers.check(R.id.a0);
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
            }
            if (selected[quesIndex] == 2) {
                answers.check(R.id.a2);
            }

            // On the last index Next is hidden and disabled and Finish takes its place. Lower
            // indices swap them back, which a retake relies on after the dialog.
            if (quesIndex == 49) {
                btn_Next.setVisibility(View.GONE);
                btn_Next.setEnabled(false);
                btn_Finish.setVisibility(View.VISIBLE);
            }

            if (quesIndex < 49) {
                btn_Next.setVisibility(View.VISIBLE);
                btn_Finish.setVisibility(View.GONE);
                btn_Next.setEnabled(true);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at showing", Toast.LENGTH_SHORT).show();
        }
    }

    // this method unlocks the radio buttons so a choice can be made
    private void enableAnswers() {
        // Enables every child of the group, which re-allows picks after disableAnswers.
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(true);
        }
    }

    // this method lock the radio buttons to avert further selections
    private void disableAnswers() {
        // Disables every child of the group so the scored pick cannot be changed before Next.
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Runs once, from the post in onCreate. removeAllViews clears the container first, so it never
     * holds more than the one new banner.
     */
    private void loadBanner() {
        // Create the banner view and request an ad.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The measured width is in pixels, and 0 means the container has not been laid out yet.
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, as the adaptive size call expects. For example, 1080 px at
        // density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated items appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        if (item.getItemId() == R.id.menu_item_readMe) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        else if (item.getItemId() == R.id.menu_item_other) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp"));
            // Restricting the intent to the store app's package means startActivity throws
            // ActivityNotFoundException if that app is not installed.
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
            return true;
        }

        else if (item.getItemId() == R.id.menu_item_rate) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizapp&hl=en_US"));
            marketIntent.setPackage("com.android.vending");
            startActivity(marketIntent);
            return true;
        }
        else if (item.getItemId() == R.id.menu_item_share) {
            Intent shearing = new Intent(Intent.ACTION_SEND);
            shearing.setType("text/plain");
            shearing.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            shearing.putExtra(Intent.EXTRA_TEXT, "Check out this: https://play.google.com/store/apps/details?id=com.example.quizapp&hl=en_US");
            // The chooser lets the user pick any app that accepts a plain-text ACTION_SEND.
            startActivity(Intent.createChooser(shearing, "Shearing Option"));
            return true;
        }

        // Other ids, including the up arrow, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /** Called before the activity is put in the background. */
    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner runs, so each lifecycle hook checks it
        // first. Pause happens before super.onPause, and resume after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroys the banner before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
