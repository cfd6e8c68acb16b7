package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
                assertNull(game[0] + " mode " + mode + " says too few questions", ShadowAlertDialog.getLatestAlertDialog());
            }
        }
    }

    /** J14: the score card keeps the three best scores of a game and mode, and retry restarts that game. */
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

        card.findViewById(R.id.btn_retry).performClick();
        Intent retry = shadowOf(card).getNextStartedActivity();
        assertEquals(ScrambleActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(2, retry.getIntExtra("level", -1));
        assertEquals(10, retry.getIntExtra("totalQuestions", -1));
        assertEquals(1, retry.getIntExtra("selCategory", -1));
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
