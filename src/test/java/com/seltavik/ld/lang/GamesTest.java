package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J14 games hub and score cards, J15 the games in their hosts. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * J14/J15: each word and picture game, practice (easy) and challenge (hard), is started from home's
     * games button, its row in the games list and the level screen with Numbers and Family unticked;
     * it asks only words of the ticked categories and the level, takes a wrong and then the right
     * answer to every question, ends on its score card, and the card's retry opens the same game.
     */
    @Test
    public void everyGameIsPlayedFromTheLevelScreenToItsCardAndRetried() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        Object[][] games = { // list, row, practice, challenge
                {R.id.elv_word_games, 1, "ArmyOfCategoriesFragment", "ArmyChallengeFragment"},
                {R.id.elv_word_games, 2, "CountUpPotpurriGame", "ReviewActivity"},
                {R.id.elv_word_games, 3, "LineDrawFragmentC", "WordMatchChallengeFragment"},
                {R.id.elv_word_games, 4, "CountUpWordGame", "ListeningGameActivity"},
                {R.id.elv_image_games, 1, "ImageGameFragment", "QuizGameActivity"},
                {R.id.elv_image_games, 2, "CountUpMatchGame", "LineDrawFragmentA"},
                {R.id.elv_image_games, 3, "ImageQuizGame", "LevelQuizActivity"},
        };
        for (Object[] game : games) {
            for (int mode = 0; mode < 2; mode++) {
                FragmentActivity host = start(home, (Integer) game[0], (Integer) game[1], mode == 1, 5);
                String name = host.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName();
                assertEquals(game[2 + mode], name);
                java.util.Set<String> allowed = wordsOf(mode == 1);
                for (String word : play(host)) {
                    assertTrue(name + " asks " + word, allowed.contains(word.toUpperCase()));
                }
                Intent card = shadowOf(host).getNextStartedActivity();
                assertTrue(name + " has not ended", card != null && host.isFinishing());
                assertTrue(name + " scores " + card.getExtras().get("score"), ((Number) card.getExtras().get("score")).floatValue() > 0);
                assertTrue(name + " counts no wrong answer", card.getIntExtra("wrongAttempts", 0) > 0);
                Activity shown = launch(card);
                shown.findViewById(R.id.btn_retry).performClick();
                FragmentActivity again = (FragmentActivity) launch(shadowOf(shown).getNextStartedActivity());
                assertEquals(name + " retried", name, again.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
                again.finish();
            }
        }
    }

    /** Home's games button, the game's row, the level screen with Numbers and Family unticked, practice easy or challenge hard, the count, start. */
    static FragmentActivity start(HomePhoneActivity home, int list, int row, boolean challenge, int questions) {
        home.fab.performClick();
        GameActivity hub = (GameActivity) launch(shadowOf(home).getNextStartedActivity());
        ((ExpandableListView) hub.findViewById(list)).performItemClick(null, row, 0);
        android.app.AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        if (download != null && download.isShowing()) { // the pictures package: not now
            download.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            settle();
        }
        GameLevelActivity level = (GameLevelActivity) launch(shadowOf(hub).getNextStartedActivity());
        level.category_select.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView categories = dialog.findViewById(R.id.lv_list);
        for (int k = 0; k < categories.getCount(); k++) {
            String english = level.categoryBuffer.get(k).english;
            if (level.categoryBuffer.get(k).selected == UNTICKED.contains(english.toUpperCase())) {
                categories.getAdapter().getView(k, null, categories).performClick();
            }
        }
        dialog.findViewById(R.id.btn_save).performClick();
        (challenge ? level.btn_selecte_chanllenge : level.btn_selecte_game).performClick();
        (challenge ? level.btn_level_hard : level.btn_level_easy).performClick();
        level.seekBarCounterNoOfQuestions.setProgress(questions);
        level.btn_start.performClick();
        hub.finish();
        return (FragmentActivity) launch(shadowOf(level).getNextStartedActivity());
    }

    static final java.util.List<String> UNTICKED = java.util.Arrays.asList("NUMBERS", "FAMILY");

    /** The target words (upper case) of the ticked categories within the level's length limits. */
    static java.util.Set<String> wordsOf(boolean hard) {
        java.util.Set<String> words = new java.util.HashSet<>();
        android.database.Cursor cursor = app.util.DatabaseHelper.database.rawQuery("select super_category, ["
                + app.util.AppUtils.targetLanguage + "] from masterword", null);
        while (cursor.moveToNext()) {
            String word = cursor.getString(1).split("\\|")[0].replace("rendering=", "");
            int length = word.replace(" ", "").length();
            if (!UNTICKED.contains(cursor.getString(0).toUpperCase()) && (hard ? length >= 7 : length <= 6)) {
                words.add(word.toUpperCase());
            }
        }
        cursor.close();
        return words;
    }

    /**
     * Plays the game in host through its own views until it ends: taps away the first-play hints, and
     * gives each question (or pair) a wrong answer, then the right one(s). Returns the words asked.
     */
    static java.util.List<String> play(FragmentActivity host) {
        Fragment game = host.getSupportFragmentManager().getFragments().get(0);
        java.util.List<String> asked = new java.util.ArrayList<>();
        boolean matching = game instanceof app.quiz.LineDrawFragmentA || game instanceof app.quiz.LineDrawFragmentC
                || game instanceof app.quiz.WordMatchChallengeFragment;
        Object last = null;
        for (int round = 0; round < 40 && !host.isFinishing(); round++) {
            android.widget.PopupWindow hint = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (hint != null && hint.isShowing()) {
                hint.getContentView().performClick();
            } else if (game instanceof app.quiz.ListeningGameActivity) {
                app.quiz.ListeningGameActivity letters = (app.quiz.ListeningGameActivity) game;
                if (last != letters.currentEntry) {
                    last = letters.currentEntry;
                    asked.add(letters.currentEntry.word);
                    View first = letters.answerContainer.getChildAt(0);
                    for (int k = 0; k < letters.optionsLayout.getChildCount(); k++) {
                        if (!((TextView) letters.optionsLayout.getChildAt(k)).getText().equals(((TextView) first).getText())) {
                            drop(letters.optionsLayout.getChildAt(k), first);
                            break;
                        }
                    }
                    for (int k = 0; k < letters.answerContainer.getChildCount(); k++) {
                        for (int j = 0; j < letters.optionsLayout.getChildCount() && "false".equals(letters.answerContainer.getChildAt(k).getTag()); j++) {
                            drop(letters.optionsLayout.getChildAt(j), letters.answerContainer.getChildAt(k));
                        }
                    }
                }
            } else if (!matching && ReflectionHelpers.getField(game, "currentQuestion") != last
                    && ((View[]) ReflectionHelpers.getField(game, "optionButtons"))[0].getVisibility() == View.VISIBLE) {
                View[] options = ReflectionHelpers.getField(game, "optionButtons");
                Object question = last = ReflectionHelpers.getField(game, "currentQuestion");
                java.util.List<String> right = new java.util.ArrayList<>();
                if (question instanceof app.model.QuizQuestion) {
                    for (app.model.Choice answer : ((app.model.QuizQuestion) question).answers) {
                        right.add(answer.text.toUpperCase());
                    }
                } else {
                    right.add(((model.AudioQuestion) question).word.toUpperCase());
                }
                asked.addAll(right);
                java.util.List<View> wrong = new java.util.ArrayList<>(), correct = new java.util.ArrayList<>();
                for (int k = 0; k < options.length; k++) {
                    boolean isRight = options[k] instanceof TextView ? right.contains(((TextView) options[k]).getText().toString().toUpperCase())
                            : ((app.quiz.ImageQuizGame) game).optionLabels.get(k).equals(((model.AudioQuestion) question).key);
                    (isRight ? correct : wrong).add(options[k]);
                }
                wrong.get(0).performClick();
                for (View option : correct) {
                    option.performClick();
                }
            } else if (matching && last == null) {
                last = game;
                match(game, asked);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return asked;
    }

    /** The match games: each word or picture on the left is tapped, then a wrong and the right meaning. */
    static void match(Fragment game, java.util.List<String> asked) {
        boolean pictures = game instanceof app.quiz.LineDrawFragmentA;
        String left = pictures ? "imageViews" : game instanceof app.quiz.LineDrawFragmentC ? "wordViews" : "imageTexts";
        View[] words = ReflectionHelpers.getField(game, left);
        TextView[] meanings = ReflectionHelpers.getField(game, pictures ? "optionTexts" : left.equals("wordViews") ? "meaningViews" : "optionTexts");
        java.util.List<app.model.WordItem> items = ReflectionHelpers.getField(game, left.equals("imageTexts") ? "optionItems" : "words");
        for (int k = 0; k < words.length; k++) {
            app.model.WordItem pair = null;
            for (app.model.WordItem item : items) {
                if (pictures ? item.imageName.equals(((app.quiz.LineDrawFragmentA) game).imageNames.get(k)) : item.word.contentEquals(((TextView) words[k]).getText())) {
                    pair = item;
                }
            }
            asked.add(pair.word);
            for (boolean right : new boolean[]{false, true}) {
                words[k].performClick();
                for (TextView meaning : meanings) {
                    if (meaning.isEnabled() && meaning.getText().toString().equals(pair.meaning) == right) {
                        meaning.performClick();
                        break;
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
    }

    /** A letter dragged onto a slot of the letter games. */
    static void drop(View letter, View slot) {
        slot.dispatchDragEvent(org.robolectric.shadows.DragEventBuilder.newBuilder().setAction(android.view.DragEvent.ACTION_DROP).setLocalState(letter).build());
    }

    /**
     * J14 rules: the card keeps the three best scores of a game and mode and shares a picture of
     * itself; a card seen brings the games page's rating prompt the next time (GameActivity's rule).
     */
    @Test
    public void scoreCardKeepsTheBestThreeSharesAndCountsTowardsTheRatingPrompt() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        java.util.List<Float> scores = new java.util.ArrayList<>();
        Activity card = null;
        for (int questions : new int[]{3, 9, 5, 7}) {
            FragmentActivity host = start(home, R.id.elv_word_games, 1, false, questions);
            play(host);
            Intent shown = shadowOf(host).getNextStartedActivity();
            scores.add(((Number) shown.getExtras().get("score")).floatValue());
            card = launch(shown);
        }
        scores.sort(java.util.Collections.reverseOrder());
        assertTrue("scores " + scores, scores.get(0) > scores.get(1) && scores.get(1) > scores.get(2));
        card.findViewById(R.id.btn_high_score).performClick();
        int[] rows = {R.id.tv_high_score_1, R.id.tv_high_score_2, R.id.tv_high_score_3};
        for (int k = 0; k < 3; k++) {
            assertEquals(String.valueOf(Math.round(scores.get(k))), ((TextView) card.findViewById(rows[k])).getText().toString());
        }

        card.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first card was counted, the prompt at the next games page reset the count: three since.
        assertEquals(3, org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getInt("counter_for_score_card", -1));
    }

    /**
     * J15 rules (Guess the Visual, here the challenge): a right picture after one wrong one scores 5 and counts the
     * wrong attempt, a right one at first try scores 10; asked for more questions than the words
     * give, the game ends with the too-few-questions message and OK opens the score card with the
     * asked count and the score.
     */
    @Test
    public void pictureQuizChecksAnswersCountsScoreAndWarnsOfTooFewQuestions() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        FragmentActivity host = start(home, R.id.elv_image_games, 3, true, 25); // the expert words are fewer
        app.quiz.ImageQuizGame game = (app.quiz.ImageQuizGame) host.getSupportFragmentManager().getFragments().get(0);
        assertTrue("questions " + game.totalQuestions + " of " + game.questions.size(), game.totalQuestions > 1 && game.totalQuestions < 25);

        int right = game.optionLabels.indexOf(game.currentQuestion.key);
        game.optionButtons[(right + 1) % 4].performClick();
        game.optionButtons[right].performClick();
        assertEquals(1, game.wrongCount);
        assertEquals(5f, game.scoreTracker.getScore(), 0);
        assertTrue(String.valueOf(game.answerDetails.get(0)).contains("|true|"));
        float expected = 5;
        while (game.questionIndex < game.totalQuestions) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            game.optionButtons[game.optionLabels.indexOf(game.currentQuestion.key)].performClick();
            expected += 10;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(expected, game.scoreTracker.getScore(), 0);

        android.app.AlertDialog tooFew = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tooFew.isShowing());
        assertEquals(game.labels.get("msgInsufficientQuestionInGame"), shadowOf(tooFew).getMessage().toString());
        tooFew.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageScoreCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(25, card.getIntExtra("totalQuestions", 0));
        Activity shown = launch(card);
        assertTrue(((TextView) shown.findViewById(R.id.tv_score)).getText().toString().endsWith(" " + Math.round(expected)));
    }

    /**
     * J15 rule (Visual Round, the challenge): the third wrong word ends the question; the right word can no
     * longer be tapped in the second before the next one, so the game goes on to the second question with
     * one result.
     */
    @Test
    public void visualRoundThirdWrongWordEndsTheQuestionOnce() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        FragmentActivity host = start(home, R.id.elv_image_games, 1, true, 5);
        app.quiz.QuizGameActivity game = (app.quiz.QuizGameActivity) host.getSupportFragmentManager().getFragments().get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the picture's wait is over
        assertTrue(game.questionText.getText().toString().startsWith("1. "));
        android.widget.Button right = null;
        for (android.widget.Button option : game.optionButtons) {
            if (option.getText().toString().equalsIgnoreCase(game.currentQuestion.word)) {
                right = option;
            } else {
                assertTrue(option.isShown() && option.isEnabled());
                option.performClick();
            }
        }
        if (right.isShown() && right.isEnabled()) { // a user could still tap it
            right.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2. " + game.labels.get("lblImageBasedQuizQuestion"), game.questionText.getText().toString());
        assertEquals(1, game.results.size());
        assertTrue(String.valueOf(game.results.get(0)).contains("|false|"));
    }

    /** J13 rule (Word Match): each matched pair's line is stored once, however often it is painted. */
    @Test
    public void matchedLinesAreStoredOnceHoweverOftenTheyArePainted() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        FragmentActivity host = start(home, R.id.elv_word_games, 3, false, 5);
        app.quiz.LineDrawFragmentC game = (app.quiz.LineDrawFragmentC) host.getSupportFragmentManager().getFragments().get(0);
        play(host);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888));
        int lines = 0;
        for (int k = 0; k < game.container.getChildCount(); k++) {
            if (game.container.getChildAt(k) instanceof app.quiz.LineCanvasView) {
                lines++;
                game.container.getChildAt(k).draw(canvas);
                game.container.getChildAt(k).draw(canvas);
            }
        }
        assertTrue(lines > 0);
        assertEquals(lines, game.linePoints.size());
    }

    static Activity launch(Intent intent) {
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the games' loading threads finish and the main looper run what they post. */
    static void settle() {
        for (int k = 0; k < 20; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
