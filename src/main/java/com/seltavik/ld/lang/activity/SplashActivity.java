package com.seltavik.ld.lang.activity;

import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.google.ads.consent.ConsentInformation;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.notificationFcm.FcmRegistrationIntentService;

import java.util.ArrayList;
import java.util.List;

import app.billing.BenefitStore;
import app.listeners.ConsentClickListener;
import app.listeners.LanguageChoiceListener;
import app.listeners.SplashDialogListener;
import app.model.LanguageItem;
import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * The launcher, also the restart point after a language or purchase change. It prepares the
 * content (database and package), finds the voice packages still to install, asks for the ad
 * consent once and for the English variant when English is the target, then opens the
 * first-run target choice, the login page or home.
 */
public class SplashActivity extends ActionBarHomeActivity {

    /** The splash on screen, while it is there. */
    public static SplashActivity instance;
    /** Installed languages whose voice package has an update (names). */
    public static ArrayList installedLanguages = new ArrayList();
    /** The updates found for the installed packages. */
    public static ArrayList updateList = new ArrayList();
    /** Voice packages of chosen languages that are not installed yet (names). */
    public static List<String> audioPackageNames = new ArrayList<>();
    /** Languages chosen in the English-variant dialog. */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();

    public Context context;
    public String filesPath;
    public ArrayList<LanguageItem> languageList;
    public Dialog languageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        instance = this;
        context = this;
        filesPath = getFilesDir().toString() + "/";
        editor.putInt("screenWidth", getResources().getConfiguration().smallestScreenWidthDp).apply();

        // The content package and the chosen languages; the start-state gate reads what this left.
        DatabaseHelper.createDatabase(this);
        AppUtils.getInstance(this);
        labels = AppUtils.loadLabels(null);
        findPackages();
        // The push registration token, fetched in the background by FcmRegistrationIntentService.
        JobIntentService.enqueueWork(this, FcmRegistrationIntentService.class, 1009, new Intent(this, FcmRegistrationIntentService.class));

        // The ad consent is asked once, and only where the consent service places the user in the EEA.
        if (ConsentInformation.getInstance(this).e() && !sharedPreferences.getBoolean("IS_CONSENT_ASKED", false)) {
            showConsentDialog();
        } else {
            proceed();
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Voice packages still to install; installed ones with an update (none known offline). */
    public void findPackages() {
        audioPackageNames.clear();
        installedLanguages.clear();
        updateList.clear();
        Cursor cursor = AppUtils.database.rawQuery("select name from installed_audio_package where installed = 0 order by id", null);
        while (cursor.moveToNext()) {
            audioPackageNames.add(cursor.getString(0));
        }
        cursor.close();
    }

    /** Personalised or non-personalised ads, asked once (ConsentClickListener). */
    public void showConsentDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_eea_consent);
        dialog.setCancelable(false);
        ((Button) dialog.findViewById(R.id.btn_consent_yes)).setOnClickListener(new ConsentClickListener(this, dialog, 0));
        ((Button) dialog.findViewById(R.id.btn_consent_no)).setOnClickListener(new ConsentClickListener(this, dialog, 1));
        dialog.show();
    }

    /** After the consent: the English variant when plain English is the target, else go on. */
    public void proceed() {
        String target = sharedPreferences.getString("target_language_name", "");
        if (target.equalsIgnoreCase("english") || sharedPreferences.getBoolean("NO_ENGLISH_LANGUAGE_SELECTED", false)) {
            showEnglishVariantDialog();
        } else {
            proceedAfterLanguageSelection();
        }
    }

    /** American or British English (LanguageChoiceListener). */
    public void showEnglishVariantDialog() {
        languageList = DatabaseHelper.getLanguages(this, AppUtils.baseLanguage != null ? AppUtils.baseLanguage : "english",
                "key_type_name in (?, ?)", "american english", "british english");
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_english_variant);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new EnglishDialogCancel(this));
        languageDialog = dialog;
        CheckBox american = dialog.findViewById(R.id.cb_american_english);
        CheckBox british = dialog.findViewById(R.id.cb_british_english);
        ((TextView) dialog.findViewById(R.id.tv_english_title)).setText(labels.get("lblSelectTargetLanguageTitle"));
        american.setOnClickListener(new LanguageChoiceListener(this, american, british, 2));
        british.setOnClickListener(new LanguageChoiceListener(this, british, american, 3));
        dialog.findViewById(R.id.btn_english_ok).setOnClickListener(new LanguageChoiceListener(this, american, british, 1));
        dialog.findViewById(R.id.btn_english_later).setOnClickListener(new LanguageChoiceListener(this, american, british, 0));
        dialog.show();
    }

    /** Back on the English-variant dialog asks whether to leave (SplashDialogListener 2) or choose. */
    static final class EnglishDialogCancel implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
        final SplashActivity activity;

        EnglishDialogCancel(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            new AlertDialog.Builder(activity)
                    .setMessage(labels.get("msgExit"))
                    .setPositiveButton(labels.get("lblYesAlert"), new SplashDialogListener(activity, 2))
                    .setNegativeButton(labels.get("lblNoAlert"), this)
                    .setCancelable(false)
                    .show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            activity.languageDialog.show();
        }
    }

    /**
     * Saves name (from list) as the target language, the same steps as the dialog's OK, then goes
     * on.
     */
    public static void changeBaseLanguage(SplashActivity activity, ArrayList list, String name) {
        for (Object entry : list) {
            LanguageItem item = (LanguageItem) entry;
            if (item.name.equalsIgnoreCase(name)) {
                if (activity.sharedPreferences.getInt("vedio_watch_target_language_id", 0) == 0) {
                    AppUtils.baseLanguage = name;
                    editor.putInt("default_language_id", item.id);
                }
                editor.putString("target_language_name", item.name);
                editor.putInt("target_language_id", item.id).apply();
                DatabaseHelper.getInstance(activity).setTargetLanguage(activity, item.id);
                BenefitStore benefitStore = new BenefitStore(activity, 0);
                benefitStore.load(activity);
                benefitStore.add(DatabaseHelper.getInstance(activity).getLanguageName(item.id));
                benefitStore.save(activity);
                selectedLanguages.add(item.name);
                AppUtils.getInstance(activity).saveLanguage(item.name.toLowerCase());
            }
        }
        activity.proceedAfterLanguageSelection();
    }

    /**
     * The next screen: the target choice while no language to learn is set, home when a user is
     * signed in (the tablet home from 600 dp; home asks for the native language on the first run),
     * else the login page. The extras go along.
     */
    public void proceedAfterLanguageSelection() {
        if (isFinishing()) {
            return;
        }
        Intent intent;
        if (sharedPreferences.getInt("target_language_id", 0) == 0) {
            intent = new Intent(this, TargetSelectionDialog.class);
        } else if (FirebaseAuth.getInstance().f != null) {
            intent = new Intent(this, sharedPreferences.getInt("screenWidth", 0) >= 600 ? SingleTabActivity.class : HomePhoneActivity.class);
        } else {
            intent = new Intent(this, HomeLoginActivity.class);
        }
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
