package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;

import app.model.LanguageItem;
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
 * J16: two base-language switches on the drawer's language screen -> drawer -> Potpurri -> the
 * action bar's language page -> two languages -> a category's word table with those columns beside
 * the base and the app's language -> turbo play on and off -> a cell with no word opens the
 * contribute dialog, whose translation needs its rendering (J8).
 */
@RunWith(RobolectricTestRunner.class)
public class PotpurriTest {
    @Test
    public void languagePageColumnsTurboPlayAndAnEmptyCell() {
        // Each base-language switch adds the new base to the Potpurri languages.
        Activity home = switchBase(switchBase(StartAppTest.startToHome(), "spanish"), "german");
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
        // The base (native) language, the app's language and the two picked ones (the base, German, is one).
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
                    // The translation needs its rendering and keeps the cell's word set.
                    ContributeDialog form = (ContributeDialog) GamesTest.launch(contribute);
                    // The rendering is asked in the tapped column's language.
                    assertTrue(form.renderingEdit.getHint().toString().contains("(Edit the word in " + table.cells[0][column].value + ")"));
                    form.contributeButton.performClick();
                    assertEquals(ActionBarHomeActivity.getLabels().get("msgMandatoryFieldValidationAlert"), ShadowToast.getTextOfLatestToast());
                    assertNull(SaveContributionToFirebaseService.contribution);
                    form.renderingEdit.setText("mariposa");
                    form.contributeButton.performClick();
                    assertEquals("mariposa", SaveContributionToFirebaseService.contribution.rendering);
                    assertEquals(14, SaveContributionToFirebaseService.contribution.wordSetId);
                    return;
                }
            }
        }
        throw new AssertionError("no cell without a word in the table");
    }

    /** The drawer's language screen: a base language paid for with a rewarded video; home after the restart. */
    static Activity switchBase(Activity home, String name) {
        SettingsTest.drawer(home, R.id.switch_lingo);
        SwitchLingo lingo = (SwitchLingo) GamesTest.launch(shadowOf(home).getNextStartedActivity());
        RewardedAd.setTestFill(true);
        Intent restart = null;
        // The screen's first video is still loading at the first tap; the second tap shows it.
        for (int tap = 0; tap < 2 && restart == null; tap++) {
            lingo.primaryButton.performClick();
            RecyclerView list = lingo.languageDialog.findViewById(R.id.Base_list1);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            for (int i = 0; i < lingo.baseLanguages.size(); i++) {
                if (((LanguageItem) lingo.baseLanguages.get(i)).name.equalsIgnoreCase(name)) {
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
            ((AlertDialog) lingo.switchDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            GamesTest.settle();
            restart = shadowOf(lingo).getNextStartedActivity();
        }
        RewardedAd.setTestFill(false);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(name, AppUtils.baseLanguage.toLowerCase());
        return StartAppTest.startToHome();
    }
}
