package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * J16: drawer -> Potpurri -> the action bar's language page -> two languages -> a category's word
 * table with those columns beside the base and the app's language -> turbo play on and off -> a
 * cell with no word opens the contribute dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PotpurriTest {
    @Test
    public void languagePageColumnsTurboPlayAndAnEmptyCell() {
        Activity home = StartAppTest.startToHome();
        // The Potpurri languages as two base-language switches leave them (SwitchLingoClickListener:164-168).
        home.getSharedPreferences("benefit_store_3", 0).edit().putString("SPANISH", "1").putString("GERMAN", "1").commit();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.potpourri, 0);
        PotpurriActivity potpurri = (PotpurriActivity) GamesTest.launch(shadowOf(home).getNextStartedActivity());

        MenuItem languages = potpurri.toolbar.getMenu().findItem(R.id.potpurri_language);
        assertEquals(ActionBarHomeActivity.labels.get("lblSelectLanguage"), languages.getTitle().toString());
        potpurri.toolbar.getMenu().performIdentifierAction(R.id.potpurri_language, 0);
        PotpurriLanguageSelection selection = (PotpurriLanguageSelection) GamesTest.launch(shadowOf(potpurri).getNextStartedActivity());
        assertEquals(2, selection.languageList.size());

        // Nothing ticked: Save and Cancel give the select-language message and stay.
        String selectMessage = ActionBarHomeActivity.labels.get("lblSelectLangMsg");
        selection.saveButton.performClick();
        assertEquals(selectMessage, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        selection.findViewById(R.id.btn_cancel).performClick();
        assertEquals(selectMessage, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(selection).getNextStartedActivity());
        assertFalse(selection.isFinishing());

        ListView list = selection.languageListView;
        list.getAdapter().getView(0, null, list).performClick();
        list.getAdapter().getView(1, null, list).performClick();
        selection.saveButton.performClick();
        potpurri = (PotpurriActivity) GamesTest.launch(shadowOf(selection).getNextStartedActivity());

        ((ListView) potpurri.findViewById(R.id.lv_categories)).performItemClick(null, 0, 0);
        PotpurriTableActivity table = (PotpurriTableActivity) GamesTest.launch(shadowOf(potpurri).getNextStartedActivity());
        Set<String> columns = new HashSet<>();
        for (int column = 0; column < table.cells[0].length; column++) {
            columns.add(table.cells[0][column].value.toUpperCase());
        }
        // The base (native) language, the app's language and the two picked ones.
        assertEquals(new HashSet<>(Arrays.asList(AppUtils.baseLanguage.toUpperCase(), "FRENCH", "SPANISH", "GERMAN")), columns);
        assertEquals(1 + 14, table.cells.length); // the header row and the category's words
        assertEquals(14, table.bodyTable.getChildCount());

        // The device's player reads the word clips as half-second sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ToggleButton turbo = table.findViewById(R.id.tb_turbo_play);
        turbo.performClick();
        assertTrue(turbo.isChecked() && turbo.isShown());
        assertTrue(table.turboPlayOn);
        turbo.performClick();
        assertFalse(turbo.isChecked());
        assertFalse(table.turboPlayOn || table.player.isPlaying);

        // The sample content has no Spanish word for the category's last word.
        for (int row = 1; row < table.cells.length; row++) {
            for (int column = 1; column < table.cells[row].length; column++) {
                if ("null".equals(table.cells[row][column].value)) {
                    table.cellViews[row][column].performClick();
                    Intent contribute = shadowOf(table).getNextStartedActivity();
                    assertNotNull(contribute);
                    assertEquals(ContributeDialog.class.getName(), contribute.getComponent().getClassName());
                    return;
                }
            }
        }
        throw new AssertionError("no cell without a word in the table");
    }
}
