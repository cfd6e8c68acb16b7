/*
 * Dispatches every tappable row of the settings screen, and the action code fixed at construction
 * picks one of sixteen branches (0 to 14, plus the default). A row either opens a help page, a
 * selection screen, the language switcher or the subscription page by intent, forwards the tap to
 * another widget with performClick, builds the ad consent dialog, or opens a terms or privacy page
 * in a browser tab once the network is confirmed. Every intent carries FLAG_ACTIVITY_SINGLE_TOP,
 * and only the Word of the Day selector is started for a result.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.HelpActivity;
import com.seltavik.ld.lang.activity.SettingSelectionActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.SwitchLingo;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import app.util.AppUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }
    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = activity;
        switch (action) {
            case 0: {
                settingsActivity.getClass();
                // Masking uiMode with UI_MODE_NIGHT_MASK drops the other mode bits, so only the
                // night setting decides which disclaimer file is shown.
                Intent intent = new Intent(settingsActivity, HelpActivity.class);
                // Night mode shows the dark disclaimer page
                intent.putExtra("helpFileName", ((settingsActivity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ? "disclaimer_dark.html" : "disclaimer.html");
                intent.putExtra("helpPageName", settingsActivity.labels.get("lblSettingDisclaimer"));
                // FLAG_ACTIVITY_SINGLE_TOP, so a repeated tap reuses the page already
                // on top instead of stacking another.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivity(intent);
                return;
            }
            case 1: {
                settingsActivity.getClass();
                Intent intent2 = new Intent(settingsActivity, SettingSelectionActivity.class);
                // settingSelection 2 is started with request code 825, which makes it the only row
                // here whose result comes back to SettingsActivity.
                intent2.putExtra("settingSelection", 2);
                intent2.putExtra(null, "Word of the Day select");
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivityForResult(intent2, 825);
                return;
            }
            case 2: {
                // Cases 2, 4, 5 and 14 forward the tap to another view with performClick, so that
                // view's own listener does the work.
                settingsActivity.selectedCategoryText.performClick();
                return;
            }
            case 3: {
                settingsActivity.getClass();
                // The consent dialog's yes and no buttons get AdConsentClickListener with actions
                // 0 and 1. Its privacy text gets this class with action 15, which falls to the
                // default branch and opens the privacy page.
                Dialog dialog = new Dialog(settingsActivity, android.R.style.Theme_Light_NoTitleBar);
                dialog.setContentView(R.layout.dialog_eea_consent);
                View findViewById = dialog.findViewById(R.id.btn_consent_yes);
                View findViewById2 = dialog.findViewById(R.id.btn_consent_no);
                View findViewById3 = dialog.findViewById(R.id.tv_privacy_text);
                findViewById.setOnClickListener(new AdConsentClickListener(settingsActivity, dialog, 0));
                findViewById2.setOnClickListener(new AdConsentClickListener(settingsActivity, dialog, 1));
                findViewById3.setOnClickListener(new SettingsClickListener(settingsActivity, 15));
                dialog.show();
                return;
            }
            case 4: {
                settingsActivity.selectedTimeText.performClick();
                return;
            }
            case 5: {
                settingsActivity.notificationSwitch.performClick();
                return;
            }
            case 6: {
                settingsActivity.getClass();
                AppUtils.getInstance(settingsActivity).getClass();
                AppUtils.logEvent("user_action", "switch_lingo_page_clicked", "from_setting");
                Intent intent3 = new Intent(settingsActivity, SwitchLingo.class);
                intent3.putExtra("fromPage", "Settings");
                intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivity(intent3);
                return;
            }
            case 7: {
                // The subscription page opens only when checkInternet passes; otherwise the tap
                // ends without starting anything.
                if (AppUtils.checkInternet(settingsActivity, Boolean.TRUE, settingsActivity.labels.get("msgInternetErrorAlert"))) {
                    AppUtils.getInstance(settingsActivity).getClass();
                    AppUtils.logEvent("user_action", "premium_page_clicked", "from_setting");
                    Intent intent4 = new Intent(settingsActivity, NewSubscriptionsActivity.class);
                    intent4.putExtra("fromPage", "Settings");
                    intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    settingsActivity.startActivity(intent4);
                    return;
                }
                return;
            }
            case 8: {
                settingsActivity.getClass();
                Intent intent5 = new Intent(settingsActivity, HelpActivity.class);
                intent5.putExtra("helpFileName", "faq.html");
                intent5.putExtra("helpPageName", settingsActivity.labels.get("lblSettingFAQ"));
                intent5.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivity(intent5);
                return;
            }
            case 9: {
                settingsActivity.getClass();
                // Unlike case 7, this case sets ActionBarHomeActivity.callFromSetting before the
                // network check, so the flag stays true even when the device is offline and no
                // page opens.
                ActionBarHomeActivity.callFromSetting = true;
                if (AppUtils.checkInternet(settingsActivity, Boolean.TRUE, settingsActivity.labels.get("msgInternetErrorAlert"))) {
                    AppUtils.getInstance(settingsActivity).getClass();
                    AppUtils.logEvent("user_action", "premium_page_clicked", "from_setting");
                    Intent intent6 = new Intent(settingsActivity, NewSubscriptionsActivity.class);
                    intent6.putExtra("fromPage", "Settings");
                    intent6.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    settingsActivity.startActivity(intent6);
                    return;
                }
                return;
            }
            case 10: {
                settingsActivity.getClass();
                // A web page needs the network. Offline, an alert with msgInternetErrorAlert is
                // shown and nothing opens.
                if (!AppUtils.isNetworkAvailable(settingsActivity)) {
                    AppUtils.showAlert(settingsActivity, settingsActivity.labels.get("msgInternetErrorAlert"));
                    return;
                }
                // The n.f_2 builder is given the bg_action_bar and title_color resource colors
                // before it opens the page in the activity.
                n.f_2 customTabsBuilder = new n.f_2();
                int color = p0.k_2.getColor(settingsActivity, R.color.bg_action_bar);
                n.a_2 colorSchemeBuilder = customTabsBuilder.b;
                colorSchemeBuilder.a(color);
                colorSchemeBuilder.b = p0.k_2.getColor(settingsActivity, R.color.title_color);
                customTabsBuilder.b();
                customTabsBuilder.a().n(settingsActivity, Uri.parse("http://www.publisher.example/terms.php"));
                return;
            }
            case 11: {
                settingsActivity.getClass();
                if (!AppUtils.isNetworkAvailable(settingsActivity)) {
                    AppUtils.showAlert(settingsActivity, settingsActivity.labels.get("msgInternetErrorAlert"));
                    return;
                }
                // This is the same sequence as the terms row except for the page opened, and the
                // default branch repeats it for the same privacy page.
                n.f_2 customTabsBuilder = new n.f_2();
                int color = p0.k_2.getColor(settingsActivity, R.color.bg_action_bar);
                n.a_2 colorSchemeBuilder = customTabsBuilder.b;
                colorSchemeBuilder.a(color);
                colorSchemeBuilder.b = p0.k_2.getColor(settingsActivity, R.color.title_color);
                customTabsBuilder.b();
                customTabsBuilder.a().n(settingsActivity, Uri.parse("http://www.publisher.example/privacy.php"));
                return;
            }
            case 12: {
                settingsActivity.getClass();
                Intent intent7 = new Intent(settingsActivity, SettingSelectionActivity.class);
                // Language selection (0) and category selection (13's value 1) are started without
                // a result, unlike the Word of the Day selector.
                intent7.putExtra("settingSelection", 0);
                intent7.putExtra(null, "Language selection Page");
                intent7.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivity(intent7);
                return;
            }
            case 13: {
                settingsActivity.getClass();
                Intent intent8 = new Intent(settingsActivity, SettingSelectionActivity.class);
                intent8.putExtra("settingSelection", 1);
                intent8.putExtra(null, "Category selection Page");
                intent8.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                settingsActivity.startActivity(intent8);
                return;
            }
            case 14: {
                settingsActivity.gameSoundSwitch.performClick();
                return;
            }
            default: {
                // The default branch checks the network through the application context rather
                // than the activity. Action 15, set by the consent dialog's privacy text, ends
                // here.
                if (!AppUtils.isNetworkAvailable(settingsActivity.getApplicationContext())) {
                    AppUtils.showAlert(settingsActivity, settingsActivity.labels.get("msgInternetErrorAlert"));
                    return;
                }
                n.f_2 customTabsBuilder = new n.f_2();
                int color = p0.k_2.getColor(settingsActivity, R.color.bg_action_bar);
                n.a_2 colorSchemeBuilder = customTabsBuilder.b;
                colorSchemeBuilder.a(color);
                colorSchemeBuilder.b = p0.k_2.getColor(settingsActivity, R.color.title_color);
                customTabsBuilder.b();
                customTabsBuilder.a().n(settingsActivity, Uri.parse("http://www.publisher.example/privacy.php"));
                return;
            }
        }
    }
}
