/*
 * Checks the word detail dialog that home opens when it is started with word extras, either for
 * the word of the day or for a pushed word. openFromHome first reaches home the normal way, then
 * starts a second home with the given extras and builds WordDialog from the intent that home
 * starts. The tests then check the title, phonetic text, share and favourite on the shown word.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.util.AppUtils;
import app.util.DatabaseHelper;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.WordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J5: the word detail dialog, opened by home for the word of the day and for a push. */
@RunWith(RobolectricTestRunner.class)
public class WordDialogTest {

    private static WordDialog openFromHome(Intent extras) {
        StartAppTest.startToHome();
        // Every row of the edubank table is deleted before the second home starts, so it begins
        // with that table empty.
        DatabaseHelper.database.delete("edubank", null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePhoneActivity.class).putExtras(extras);
        HomePhoneActivity home = Robolectric.buildActivity(HomePhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Home may start other activities first, so queued intents are skipped until the one for
        // WordDialog.
        while (next != null && !next.getComponent().getClassName().equals(WordDialog.class.getName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        WordDialog dialog = Robolectric.buildActivity(WordDialog.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** J5: the word of the day shows the word; share, favourite on and off. */
    @Test
    public void wordOfTheDayShowsTheWordAndTogglesFavourite() {
        // Word of the day extras: fromWod is a boolean and wordId an int, unlike the string extras
        // of a push.
        Intent extras = new Intent().putExtra("fromWod", true).putExtra("wordId", 2)
                .putExtra("wordName", "Katze").putExtra("wordCategoryName", "animals");
        WordDialog dialog = openFromHome(extras);
        assertTrue(dialog.titleView.getText().toString().endsWith("'Katze'"));
        assertEquals("ʃˈa", dialog.phoneticView.getText().toString());
        assertEquals(View.VISIBLE, dialog.audioButton.getVisibility());

        dialog.shareButton.performClick();
        Intent chooser = shadowOf(dialog).getNextStartedActivity();
        // The share button starts a chooser, and the actual share intent is inside its
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("chat"));

        // Each click toggles the favourite state of word 2, so two clicks end where the word
        // started.
        dialog.favouriteButton.performClick();
        assertTrue(AppUtils.isFavourite(2));
        dialog.favouriteButton.performClick();
        assertFalse(AppUtils.isFavourite(2));
    }

    /** A pushed word (its message data as string extras) opens the dialog without the favourite button. */
    @Test
    public void pushedWordOpensWithoutFavourite() {
        // A push delivers its data as strings: "true" and "3" are read as the flag and as the int
        // word id 3 that the dialog ends up holding.
        WordDialog dialog = openFromHome(new Intent().putExtra("fromGcm", "true").putExtra("gcm_entity_id", "3"));
        assertEquals(3, dialog.wordId);
        assertEquals("ʃəvˈal", dialog.phoneticView.getText().toString());
        assertEquals(View.GONE, dialog.favouriteButton.getVisibility());
    }
}
