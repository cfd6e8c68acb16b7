package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: the potpourri item of the drawer lists the categories; a category opens its word table. */
@RunWith(RobolectricTestRunner.class)
public class PotpurriTest {
    @Test
    public void drawerPotpourriOpensTheWordTableOfACategory() {
        Activity home = StartAppTest.startToHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.potpourri, 0);
        PotpurriActivity potpurri = (PotpurriActivity) GamesTest.launch(shadowOf(home).getNextStartedActivity());
        ListView categories = potpurri.findViewById(R.id.lv_categories);
        assertTrue(categories.getCount() > 0);

        categories.performItemClick(null, 0, 0);
        PotpurriTableActivity table = (PotpurriTableActivity) GamesTest.launch(shadowOf(potpurri).getNextStartedActivity());
        assertEquals(1 + 14, table.cells.length); // the header row and the category's words
        assertEquals(14, table.bodyTable.getChildCount());
        assertTrue(table.loadingDialog == null || !table.loadingDialog.isShowing());
    }
    /**
     * J16 rules: the languages ticked on the language page (from those unlocked for Potpurri, as a
     * language switch stores them) become the table's columns next to the base (native) language.
     */
    @Test
    public void tickedLanguagesBecomeTheTableColumns() {
        Activity home = StartAppTest.startToHome();
        home.getSharedPreferences("benefit_store_3", 0).edit().putString("FRENCH", "1").putString("SPANISH", "1").commit();
        PotpurriLanguageSelection selection = (PotpurriLanguageSelection) GamesTest.launch(new Intent(home, PotpurriLanguageSelection.class)
                .putExtra("show_potpurri_language_page_from_actionbar", true));
        assertEquals(2, selection.languageList.size());
        selection.selectAllCheckBox.performClick();
        selection.saveButton.performClick();
        PotpurriActivity potpurri = (PotpurriActivity) GamesTest.launch(shadowOf(selection).getNextStartedActivity());

        ((ListView) potpurri.findViewById(R.id.lv_categories)).performItemClick(null, 0, 0);
        PotpurriTableActivity table = (PotpurriTableActivity) GamesTest.launch(shadowOf(potpurri).getNextStartedActivity());
        java.util.Set<String> columns = new java.util.HashSet<>();
        for (int column = 0; column < table.cells[0].length; column++) {
            columns.add(table.cells[0][column].value.toUpperCase());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(app.util.AppUtils.baseLanguage.toUpperCase(), "FRENCH", "SPANISH")), columns);
    }
}
