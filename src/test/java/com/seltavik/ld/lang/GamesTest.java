package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageMatchGame;
import com.seltavik.ld.lang.activity.ImageScoreCardActivity;
import com.seltavik.ld.lang.activity.ScoreCardActivity;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.activity.TextMatchGame;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** J14 games hub and score cards, J15 the games in their hosts. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** J14: home's games button, the games list, the level screen: the chosen game starts with the choices. */
    @Test
    public void gamesListAndLevelScreenStartTheChosenGame() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        home.fab.performClick();
        GameActivity hub = (GameActivity) launch(shadowOf(home).getNextStartedActivity());
        ExpandableListView wordGames = hub.findViewById(R.id.elv_word_games);
        wordGames.performItemClick(null, 2, 0); // the group row, then army, scramble
        Intent levelIntent = shadowOf(hub).getNextStartedActivity();
        assertEquals(4, levelIntent.getIntExtra("selGame", -1));

        GameLevelActivity level = (GameLevelActivity) launch(levelIntent);
        level.btn_level_hard.performClick();
        level.btn_selecte_chanllenge.performClick();
        level.btn_start.performClick();
        Intent game = shadowOf(level).getNextStartedActivity();
        assertEquals(ScrambleActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(4, game.getIntExtra("selGame", -1));
        assertEquals(1, game.getIntExtra("selCategory", -1));
        assertEquals(2, game.getIntExtra("level", -1));
        assertEquals(5, game.getIntExtra("totalQuestions", -1));
        assertTrue(level.isFinishing());
    }

    /** J15: every word and picture game host opens its practice and its challenge with questions. */
    @Test
    public void everyGameHostOpensItsPracticeAndChallenge() {
        StartAppTest.startToHome();
        Object[][] games = {
                {WarOfWordsActivity.class, 0, "ArmyOfCategoriesFragment", "ArmyChallengeFragment"},
                {ScrambleActivity.class, 4, "CountUpPotpurriGame", "ReviewActivity"},
                {TextMatchGame.class, 12, "LineDrawFragmentC", "WordMatchChallengeFragment"},
                {GuessTheWordActivity.class, 3, "CountUpWordGame", "ListeningGameActivity"},
                {ImageGame.class, 10, "ImageGameFragment", "QuizGameActivity"},
                {ImageMatchGame.class, 11, "CountUpMatchGame", "LineDrawFragmentA"},
                {TextImagesGameActivity.class, 13, "ImageQuizGame", "LevelQuizActivity"},
        };
        for (Object[] game : games) {
            for (int mode = 0; mode < 2; mode++) {
                Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), (Class<?>) game[0])
                        .putExtra("selGame", (Integer) game[1]).putExtra("selCategory", mode)
                        .putExtra("level", 1).putExtra("totalQuestions", 5);
                FragmentActivity host = (FragmentActivity) launch(intent);
                Fragment shown = host.getSupportFragmentManager().getFragments().get(0);
                assertEquals(game[0] + " mode " + mode, game[2 + mode], shown.getClass().getSimpleName());
                android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(game[0] + " mode " + mode + " still loading or short of questions", dialog == null || !dialog.isShowing());
            }
        }
    }

    /** J15: the level screen of each audio game starts it, and it asks its first question. */
    @Test
    public void audioGamesStartFromTheirLevelScreenAndAsk() {
        StartAppTest.startToHome();
        int[] games = {5, 6, 8};
        for (int selGame : games) {
            GameLevelActivity level = (GameLevelActivity) launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                    GameLevelActivity.class).putExtra("selGame", selGame));
            level.btn_start.performClick();
            Intent intent = shadowOf(level).getNextStartedActivity();
            Activity game = launch(intent);
            assertTrue(selGame + " closed", !game.isFinishing());
            TextView question = game.findViewById(R.id.tv_question);
            assertTrue(selGame + " asks nothing", question.getText().length() > 0);
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(selGame + " shows a dialog", dialog == null || !dialog.isShowing());
        }
    }

    /** J14/J15 rules: the categories saved on the level screen are the ones the game asks from. */
    @Test
    public void gameAsksOnlyFromTheCategoriesChosenOnTheLevelScreen() {
        StartAppTest.startToHome();
        GameLevelActivity level = (GameLevelActivity) launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                GameLevelActivity.class).putExtra("selGame", 13));
        level.category_select.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.lv_list);
        java.util.Set<String> chosen = new java.util.HashSet<>();
        for (int row = 0; row < list.getCount(); row++) {
            if (row < 3) {
                chosen.add(level.categoryBuffer.get(row).english.toUpperCase());
            } else {
                list.getAdapter().getView(row, null, list).performClick(); // untick
            }
        }
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals(0, level.sv_game.getVisibility());
        level.btn_start.performClick();

        FragmentActivity host = (FragmentActivity) launch(shadowOf(level).getNextStartedActivity());
        app.quiz.ImageQuizGame game = (app.quiz.ImageQuizGame) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(5, game.questions.size());
        for (model.AudioQuestion question : game.questions) {
            assertTrue(question.word + " of " + question.category, chosen.contains(question.category.toUpperCase()));
        }
    }

    /** J14: the score card keeps the three best scores of a game and mode, shares a picture of itself, and retry restarts that game. */
    @Test
    public void scoreCardKeepsTheBestThreeAndRetries() {
        StartAppTest.startToHome();
        ScoreCardActivity card = null;
        for (float score : new float[]{30, 70, 50, 10}) {
            card = (ScoreCardActivity) launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                    .putExtra("selGame", 4).putExtra("selCategory", 1).putExtra("level", 2)
                    .putExtra("totalQuestions", 10).putExtra("score", score));
        }
        card.findViewById(R.id.btn_high_score).performClick();
        assertEquals("70", ((TextView) card.findViewById(R.id.tv_high_score_1)).getText().toString());
        assertEquals("50", ((TextView) card.findViewById(R.id.tv_high_score_2)).getText().toString());
        assertEquals("30", ((TextView) card.findViewById(R.id.tv_high_score_3)).getText().toString());

        card.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        card.findViewById(R.id.btn_retry).performClick();
        Intent retry = shadowOf(card).getNextStartedActivity();
        assertEquals(ScrambleActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(2, retry.getIntExtra("level", -1));
        assertEquals(10, retry.getIntExtra("totalQuestions", -1));
        assertEquals(1, retry.getIntExtra("selCategory", -1));
    }

    /**
     * J15 rules (picture quiz practice): a right picture after one wrong one scores 5 and counts the
     * wrong attempt, a right one at first try scores 10; asked for more questions than the words
     * give, the game ends with the too-few-questions message and OK opens the score card with the
     * asked count and the score.
     */
    @Test
    public void pictureQuizChecksAnswersCountsScoreAndWarnsOfTooFewQuestions() {
        StartAppTest.startToHome();
        FragmentActivity host = (FragmentActivity) launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                TextImagesGameActivity.class).putExtra("selGame", 13).putExtra("selCategory", 0)
                .putExtra("level", 2).putExtra("totalQuestions", 25)); // the expert words are fewer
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
     * J14 rules: each score card counts towards the games page's rating prompt, which asks the first
     * time one card has been seen, then after every fifth (GameActivity's own rule).
     */
    @Test
    public void scoreCardsCountTowardsTheRatingPrompt() {
        StartAppTest.startToHome();
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
        launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                .putExtra("selGame", 4).putExtra("score", 20f));
        assertEquals(1, prefs.getInt("counter_for_score_card", 0));
        launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GameActivity.class));
        android.app.AlertDialog rater = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rater != null && rater.isShowing());
        assertEquals(0, prefs.getInt("counter_for_score_card", -1));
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
