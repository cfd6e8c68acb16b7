/*
 * Click handler for the potpurri language selection screen. Mode 0 follows the select-all
 * checkbox: it sets every language's selected flag to match and keeps the adapter's selectedCount
 * equal to the list size or zero before redrawing. Any other mode validates the choice. With none
 * checked it shows a message, and with more than five it shows a confirmation dialog. Otherwise it
 * saves the selection and its store, then opens PotpurriActivity and finishes this screen.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;

import app.util.AppUtils;

public final class PotpurriLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final PotpurriLanguageSelection selection;

    public PotpurriLanguageClickListener(PotpurriLanguageSelection selection2, int mode) {
        this.mode = mode;
        this.selection = selection2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // isChecked reads the checkbox state after this click has toggled it.
                if (this.selection.selectAllCheckBox.isChecked()) {
                    for (int i = 0; i < this.selection.languageList.size(); i++) {
                        this.selection.languageList.get(i).selected = Boolean.TRUE;
                    }
                    // The count matches the flags just set; for example, 7 languages give a
                    // selectedCount of 7.
                    this.selection.languageAdapter.selectedCount = this.selection.languageList.size();
                    this.selection.languageAdapter.notifyDataSetChanged();
                    return;
                }
                // Unchecked case: every flag is cleared, then the count is set to 0 before the
                // redraw.
                int j = 0;
                while (true) {
                    if (j < this.selection.languageList.size()) {
                        this.selection.languageList.get(j).selected = Boolean.FALSE;
                        j++;
                    } else {
                        this.selection.languageAdapter.selectedCount = 0;
                        this.selection.languageAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            default:
                // This call must come first, because checkedCount is read right after it.
                this.selection.countCheckedLanguages();
                PotpurriLanguageSelection potpurriLanguageSelection = this.selection;
                // With 0 checked a message is shown, 1 to 5 proceed to save, and 6 or more open
                // the dialog, where the positive button is handled by DialogClickListener2 mode 3
                // and nothing is saved here.
                if (potpurriLanguageSelection.checkedCount != 0) {
                    if (potpurriLanguageSelection.checkedCount > 5) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.selection);
                        builder.setMessage(this.selection.labels.get("lblPotpurriLanguageMsg"));
                        builder.setPositiveButton(this.selection.labels.get("lblContinueAlert"), new DialogClickListener2(this.selection, 3));
                        builder.setNegativeButton(this.selection.labels.get("lblCancelAlert"), new CancelClickListener(6));
                        AlertDialog goToPurchase = builder.show();
                        // builder.show() runs first because the message view and buttons exist
                        // only once the dialog is shown; centering and typefaces are applied after
                        // that.
                        TextView messageText = (TextView) goToPurchase.findViewById(android.R.id.message);
                        messageText.setGravity(Gravity.CENTER);
                        Button positive = goToPurchase.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button negative = goToPurchase.getButton(DialogInterface.BUTTON_NEGATIVE);
                        messageText.setTypeface(null, Typeface.NORMAL);
                        positive.setTypeface(null, Typeface.NORMAL);
                        negative.setTypeface(null, Typeface.NORMAL);
                        goToPurchase.show();
                        return;
                    }
                    // The selection is saved before the language store is written.
                    potpurriLanguageSelection.saveLanguageSelection();
                    this.selection.languageStore.save(this.selection);
                    AppUtils.getInstance(this.selection).logEvent("potpurri_language_selection_submit_button_clicked");
                    Intent intent = new Intent(this.selection, PotpurriActivity.class);
                    intent.putExtra("show_potpurri_language_page_from_actionbar", true);
                    // SINGLE_TOP keeps a new PotpurriActivity from being stacked when one is
                    // already at the top of the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.selection.startActivity(intent);
                    this.selection.finish();
                } else {
                    AppUtils.showMessage(this.selection, this.selection.labels.get("lblSelectLangMsg"));
                }
                return;
        }
    }
}
