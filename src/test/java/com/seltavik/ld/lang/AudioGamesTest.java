/*
 * Plays the three audio games and the army word game under Robolectric. Each game is reached from
 * the home screen's floating button through the games list and the level screen, and answers are
 * given through the games' public fields. speechDevice registers a speech recognition service,
 * grants the microphone and makes every media clip 300 ms long, so clips end as the clock is
 * advanced. answer and answerBySpeech follow a fixed pattern and return the points the test
 * expects for it: question 0 is answered wrong and then right, question 1 wrong, and later
 * questions right. The main test sums those points and compares the total with the score card. The
 * army check computes relative luminance and contrast with the WCAG formulas and needs a ratio of
 * at least 3.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.activity.AudioQuizScoreCardActivity;
import com.seltavik.ld.lang.activity.AudioSpeechGame;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import model.AudioQuestion;

/** J15 audio games played from the games list, and the army games' option words. */
@RunWith(RobolectricTestRunner.class)
public class AudioGamesTest {

    /**
     * Home, games, each audio game, its level screen with three categories ticked, start: the first
     * question is answered wrong once then right, the second wrong, the rest right; the card shows
     * each word with its result and the score the game's rule gives, and retry opens the game again.
     */
    @Test
    public void audioGamesTakeRightAndWrongAnswersAndEndOnTheirCard() {
        // The recognizer, microphone and clip length must be in place before any game starts.
        speechDevice();
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        home.fab.performClick();
        GameActivity hub = (GameActivity) GamesTest.launch(shadowOf(home).getNextStartedActivity());
        ExpandableListView audioGames = hub.findViewById(R.id.elv_audio_games);
        for (int row = 1; row <= 3; row++) { // pronounce, Sound Champ, Sound Dice
            audioGames.performItemClick(null, row, 0);
            GameLevelActivity level = (GameLevelActivity) GamesTest.launch(shadowOf(hub).getNextStartedActivity());
            // The returned set holds the upper-cased English names of the three ticked categories.
            Set<String> chosen = chooseThreeCategories(level);
            level.btn_start.performClick();
            Activity game = GamesTest.launch(shadowOf(level).getNextStartedActivity());

            // Each game class keeps its questions in its own field, so the list is chosen by the
            // game's type.
            List<AudioQuestion> questions = game instanceof AudioSpeechGame ? ((AudioSpeechGame) game).questions
                    : game instanceof AudioGameSample1 ? ((AudioGameSample1) game).questions : ((AudioGameSample2) game).questionList;
            // At least three questions are needed so that all three answer patterns occur.
            assertTrue(game + " asks too little", questions.size() > 2);
            ArrayList<String> expectedRows = new ArrayList<>();
            int expectedScore = 0;
            // Stops early if the game finishes before its question list runs out.
            for (int q = 0; q < questions.size() && !game.isFinishing(); q++) {
                AudioQuestion question = questions.get(q);
                assertTrue(question.word + " of " + question.category, chosen.contains(question.category.toUpperCase()));
                // Adds the points that the answering helper returns for this question's pattern.
                expectedScore += game instanceof AudioSpeechGame ? answerBySpeech((AudioSpeechGame) game, question, q)
                        : game instanceof AudioGameSample1 ? answerByWord((AudioGameSample1) game, question, q)
                        : answerByClip((AudioGameSample2) game, question, q);
                // Question 1 is the only one never answered right, so its row ends in two spaces
                // and a cross; every other row ends in two spaces and a tick.
                expectedRows.add(question.word + (q == 1 ? "  ✗" : "  ✓"));
            }
            android.app.AlertDialog tooFew = ShadowAlertDialog.getLatestAlertDialog();
            // If an alert is still showing when answering stops, its positive button is pressed so
            // the game can go on to its card.
            if (tooFew != null && tooFew.isShowing()) {
                tooFew.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(game).getNextStartedActivity();
            assertEquals(game + " did not end on its card", AudioQuizScoreCardActivity.class.getName(), next.getComponent().getClassName());
            Activity card = GamesTest.launch(next);
            // The score line must end in a space and the summed points, floored at 0; with three
            // questions, Sound Champ gives 5 + 0 + 10 = 15 and pronounce gives 10 - 2 + 10 = 18.
            assertTrue(((TextView) card.findViewById(R.id.tv_score)).getText().toString().endsWith(" " + Math.max(0, expectedScore)));
            ListView rows = card.findViewById(R.id.lv_score_details);
            ArrayList<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                shown.add(String.valueOf(rows.getAdapter().getItem(i)));
            }
            assertEquals(expectedRows, shown);
            card.findViewById(R.id.btn_retry).performClick();
            // Retry must start the same game class again.
            assertEquals(game.getClass().getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The device's side: a speech recognizer, the microphone allowed, clips that play 300 ms. */
    private static void speechDevice() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "com.example.speech";
        recognizer.serviceInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a 300 ms length and no preparation delay, so a clip ends
        // within the one-second idles below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Pronounce asks "Say 'word' in 'language'" with the target language named in the base language, not its code. */
    @Test
    public void speechQuestionNamesTheTargetLanguageInTheBaseLanguage() {
        speechDevice();
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        home.fab.performClick();
        GameActivity hub = (GameActivity) GamesTest.launch(shadowOf(home).getNextStartedActivity());
        ((ExpandableListView) hub.findViewById(R.id.elv_audio_games)).performItemClick(null, 1, 0); // pronounce
        GameLevelActivity level = (GameLevelActivity) GamesTest.launch(shadowOf(hub).getNextStartedActivity());
        level.btn_start.performClick();
        AudioSpeechGame game = (AudioSpeechGame) GamesTest.launch(shadowOf(level).getNextStartedActivity());

        int target = AccountTest.prefs().getInt("target_language_id", 0);
        // The target language's name in the base language, and its code, both formatted the way
        // the question would show them.
        String name = AppUtils.formatName(DatabaseHelper.getLanguageName(target, AppUtils.baseLanguage));
        String code = AppUtils.formatName(DatabaseHelper.getLanguages(game, AppUtils.baseLanguage, "key_type_id = ?",
                String.valueOf(target)).get(0).code);
        String question = game.tvQuestion.getText().toString();
        // The question must end with the quoted name and a period, and must show neither the
        // quoted code nor the text null.
        assertTrue(question, question.endsWith(" in '" + name + "'."));
        assertFalse(question, question.contains("'" + code + "'") || question.contains("null"));
    }

    /** Sound Champ: the option showing the word is the right one. */
    private static int answerByWord(AudioGameSample1 game, AudioQuestion question, int q) {
        View right = null;
        List<View> wrong = new ArrayList<>();
        for (Button option : game.optionButtons) {
            // A case-insensitive match of the button text against the word picks out the single
            // right option.
            if (option.getText().toString().equalsIgnoreCase(question.word)) right = option;
            else wrong.add(option);
        }
        return answer(question, right, wrong, q);
    }

    /** Sound Dice: every clip is played, which shows its "Select" label; the label of the word's clip is right. */
    private static int answerByClip(AudioGameSample2 game, AudioQuestion question, int q) {
        View right = null;
        List<View> wrong = new ArrayList<>();
        // Each of the four clip buttons is played; idling one second lets the 300 ms clip finish
        // and its label appear.
        for (int i = 0; i < 4; i++) {
            game.optionButtons[i].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(question.word + " option " + i + " has no clip or label", View.VISIBLE, game.optionLabels[i].getVisibility());
            // Each label's click listener is an AudioOptionHolder; its options entry at this index
            // is compared with the question's answer.
            Object option = ((listeners.AudioOptionHolder) shadowOf(game.optionLabels[i]).getOnClickListener()).options.get(i);
            if (question.answer.equals(option)) right = game.optionLabels[i];
            else wrong.add(game.optionLabels[i]);
        }
        return answer(question, right, wrong, q);
    }

    /** A wrong option then the right one (5 points), three wrong ones for the second question (0), or the right one (10). */
    private static int answer(AudioQuestion question, View right, List<View> wrong, int q) {
        // Exactly one right and three wrong options must exist, or the pattern below cannot be
        // followed.
        assertTrue(question.word + " is no option", right != null && wrong.size() == 3);
        // Questions 0 and 1 start with a wrong pick; question 1 then takes the other two wrong
        // ones and never the right one, while every other question ends on the right one.
        if (q < 2) wrong.get(0).performClick();
        if (q == 1) {
            wrong.get(1).performClick();
            wrong.get(2).performClick();
        } else {
            right.performClick();
        }
        // Two seconds on the clock let the game's delayed step to the next question run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return q == 0 ? 5 : q == 1 ? 0 : 10;
    }

    /** Pronounce: the recognizer hears the word (10) or, for the second question, another (-2). */
    private static int answerBySpeech(AudioSpeechGame game, AudioQuestion question, int q) {
        // Tapping the image starts listening, before the results are delivered to the latest
        // recognizer.
        game.outsideImageView.performClick();
        Bundle heard = new Bundle();
        ArrayList<String> results = new ArrayList<>();
        // Question 1 hears a phrase other than the answer; every other question hears the answer
        // itself.
        results.add(q == 1 ? "quelque chose" : question.answer);
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, results);
        shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return q == 1 ? -2 : 10;
    }

    /** Ticks the level screen's first three categories only (the last game's choice is kept) and saves them. */
    private static Set<String> chooseThreeCategories(GameLevelActivity level) {
        level.category_select.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_list);
        Set<String> chosen = new HashSet<>();
        for (int row = 0; row < list.getCount(); row++) {
            if (row < 3) chosen.add(level.categoryBuffer.get(row).english.toUpperCase());
            // Clicks only rows whose ticked state differs from the wanted one, since the screen
            // keeps the last game's choice; if rows 0-2 alone are already ticked, no row is
            // clicked.
            if (level.categoryBuffer.get(row).selected != row < 3) {
                list.getAdapter().getView(row, null, list).performClick(); // tick or untick
            }
        }
        // Saving closes the chooser with the new selection before the game is started.
        dialog.findViewById(R.id.btn_save).performClick();
        return chosen;
    }

    /** J15: the army games' option words stand out from the option fill, before and after an answer. */
    @Test
    public void armyOptionWordsReadOnTheirFill() {
        HomePhoneActivity home = (HomePhoneActivity) StartAppTest.startToHome();
        home.fab.performClick();
        GameActivity hub = (GameActivity) GamesTest.launch(shadowOf(home).getNextStartedActivity());
        ExpandableListView wordGames = hub.findViewById(R.id.elv_word_games);
        // The word games' first row must show a non-empty label.
        assertFalse(((TextView) wordGames.getChildAt(0).findViewById(android.R.id.text1)).getText().toString().isEmpty());
        wordGames.performItemClick(null, 1, 0); // army
        GameLevelActivity level = (GameLevelActivity) GamesTest.launch(shadowOf(hub).getNextStartedActivity());
        level.btn_start.performClick();
        FragmentActivity army = (FragmentActivity) GamesTest.launch(shadowOf(level).getNextStartedActivity());
        assertEquals(WarOfWordsActivity.class, army.getClass());
        Button option = army.findViewById(R.id.btn_option0);
        // Contrast is checked both before and after an answer, since answering can repaint the
        // button.
        assertReadable(option);
        option.performClick();
        assertReadable(option);
    }

    private static void assertReadable(Button option) {
        // The fill is the default colour of the button's GradientDrawable; the text is its current
        // text colour.
        int fill = ((GradientDrawable) option.getBackground()).getColor().getDefaultColor();
        int text = option.getCurrentTextColor();
        double contrast = (luminance(fill) + 0.05) / (luminance(text) + 0.05);
        // The ratio is taken in whichever direction is above 1, so dark on light and light on dark
        // both pass at 3 or more; black on white gives (1 + 0.05) / (0 + 0.05) = 21.
        assertTrue("contrast " + contrast, Math.max(contrast, 1 / contrast) >= 3);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        // Linearizes each sRGB channel: values up to 0.03928 are divided by 12.92 and the rest use
        // the 2.4-power curve, so 255 maps to 1.0 and 0 maps to 0.
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        // The weights count green most; white gives 1 and black gives 0.
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
