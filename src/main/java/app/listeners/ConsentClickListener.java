/*
 * Records the user's ad-consent choice from the consent dialog. Kind 0 stores personalized ads and
 * any other kind stores non-personalized ads. Both branches mark consent as asked, show the
 * settings hint, dismiss the dialog and then call activity.proceed().
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;

public final class ConsentClickListener implements View.OnClickListener {

	public final int kind;

	public final SplashActivity activity;

	public final Dialog dialog;

	public ConsentClickListener(SplashActivity activity, Dialog dialog, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
		case 0: {
			// User accepted personalized ads
			activity.editor.putBoolean("is_ad_non_personalized", false).putBoolean("IS_CONSENT_ASKED", true).apply();

			AppUtils.showMessage(activity, activity.getString(R.string.consent_goto_setting_text));

			// The dialog is dismissed before proceed(), so it is already closed when the activity
			// moves on.
			dialog.dismiss();
			activity.proceed();
			break;
		}
		default: {
			// User chose non-personalized ads
			activity.editor.putBoolean("is_ad_non_personalized", true).putBoolean("IS_CONSENT_ASKED", true).apply();

			AppUtils.showMessage(activity, activity.getString(R.string.consent_goto_setting_text));

			dialog.dismiss();
			activity.proceed();
			break;
		}
		}
	}
}
