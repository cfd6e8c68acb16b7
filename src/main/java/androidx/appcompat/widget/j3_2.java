package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.TargetSelectionDialog;

import app.listeners.LanguageSelectAnimatorListener;
import app.model.LanguageItem;
import app.util.DatabaseHelper;

/**
 * Language list taps; kind picks the list and the type of b:
 *   1 - the first-run native-language list of home (HomePhoneActivity): the language becomes the
 *       base language, the row animates and LanguageSelectAnimatorListener goes on.
 *   3 - the target popup of TargetSelectionDialog: the language becomes the chosen target.
 */
public final class j3_2 implements AdapterView.OnItemClickListener {
    public final Object b;
    public final int kind;

    public j3_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                HomePhoneActivity activity = (HomePhoneActivity) this.b;
                LanguageItem item = activity.languageList.get(position);
                // One pick only: the list stays disabled while the row animates.
                parent.setEnabled(false);
                DatabaseHelper.setBaseLanguage(activity, item.id);
                view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L)
                        .setListener(new LanguageSelectAnimatorListener(this, position)).start();
                return;
            }
            default: {
                TargetSelectionDialog dialog = (TargetSelectionDialog) this.b;
                LanguageItem item = dialog.targetLanguages.get(position);
                dialog.prefsEditor = dialog.prefs.edit();
                dialog.prefsEditor.putInt("target_language_id", item.id)
                        .putString("target_language_name", item.name)
                        .putBoolean("calling_for_target_language", true)
                        .apply();
                dialog.targetButton.setText(item.translatedName != null ? item.translatedName : item.name);
                dialog.languagePopup.dismiss();
                return;
            }
        }
    }
}
