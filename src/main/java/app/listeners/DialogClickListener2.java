/*
 * Runs the confirming action of a dialog for one of several screens, choosing by kind and casting
 * target to the matching type. Kinds 0, 1, 2, 4, 5, 6 and 7 each log exit_from_game, cancel the
 * dialog and finish their game activity. Kind 3 saves the potpurri language selection and opens
 * PotpurriActivity. Any other kind sends a back press to the subscriptions activity behind a
 * SubscriptionViewModel. Kind and target must agree, because a mismatch throws ClassCastException
 * at the cast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltavik.ld.lang.activity.GuessTheWordActivity;
import com.seltavik.ld.lang.activity.ImageGame;
import com.seltavik.ld.lang.activity.ImageMatchGame;
import com.seltavik.ld.lang.activity.PotpurriActivity;
import com.seltavik.ld.lang.activity.PotpurriLanguageSelection;
import com.seltavik.ld.lang.activity.ScrambleActivity;
import com.seltavik.ld.lang.activity.TextImagesGameActivity;
import com.seltavik.ld.lang.activity.TextMatchGame;
import com.seltavik.ld.lang.activity.WarOfWordsActivity;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import app.subscription.SubscriptionViewModel;
import app.util.AppUtils;

/**
 *  Dialog onClick listener that leaves a game, confirms the potpurri language
 *  selection or leaves the subscriptions page, depending on kind
 */

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

	/**
	 * Must agree with target's runtime type: 0 GuessTheWordActivity, 1 ImageGame, 2
	 * ImageMatchGame, 3 PotpurriLanguageSelection, 4 ScrambleActivity, 5 TextImagesGameActivity, 6
	 * TextMatchGame, 7 WarOfWordsActivity, and anything else SubscriptionViewModel.
	 */
	public final int kind;

	/**
	 * Held as Object so one listener class serves all these screens; its type is checked only by
	 * the cast in onClick.
	 */
	public final Object target;

	public DialogClickListener2(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		switch (kind) {
		case 0: {
			GuessTheWordActivity activity = (GuessTheWordActivity) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 1: {
			ImageGame activity = (ImageGame) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 2: {
			ImageMatchGame activity = (ImageMatchGame) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 3: {
			PotpurriLanguageSelection activity = (PotpurriLanguageSelection) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("potpurri_language_selection_submit_button_clicked");
			// This branch dismisses rather than cancels, then saves in two steps, the activity's
			// saveLanguageSelection first and languageStore.save second, before PotpurriActivity
			// is started.
			dialog.dismiss();
			activity.saveLanguageSelection();
			activity.languageStore.save(activity);
			Intent i = new Intent(activity, PotpurriActivity.class);
			i.putExtra("show_potpurri_language_page_from_actionbar", true);
			// FLAG_ACTIVITY_SINGLE_TOP makes Android hand the intent to an existing
			// PotpurriActivity at the top of the task instead of creating another.
			i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(i);
			// Finishing after startActivity takes the selection page off the back stack.
			activity.finish();
			break;
		}
		case 4: {
			ScrambleActivity activity = (ScrambleActivity) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 5: {
			TextImagesGameActivity activity = (TextImagesGameActivity) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 6: {
			TextMatchGame activity = (TextMatchGame) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		case 7: {
			WarOfWordsActivity activity = (WarOfWordsActivity) target;
			AppUtils.getInstance(activity);
			AppUtils.logEvent("exit_from_game");
			dialog.cancel();
			activity.finish();
			break;
		}
		default: {
			SubscriptionViewModel vm = (SubscriptionViewModel) target;
			dialog.cancel();
			// vm.activity is cast to NewSubscriptionsActivity, so this branch needs the view model
			// to be held by that activity.
			NewSubscriptionsActivity subscriptionsActivity = (NewSubscriptionsActivity) vm.activity;
			subscriptionsActivity.onBackPressed();
			break;
		}
		}
	}
}
