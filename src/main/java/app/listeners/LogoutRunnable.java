/*
 * Carries out logout work by kind. Kind 0 clears local user data: each history entry, the user
 * state through resetUserState, and every row of subscription_detail and inapp_detail. Any other
 * kind finishes the activity and calls AppUtils.logout.
 */
package app.listeners;

import android.database.SQLException;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;

import java.util.ArrayList;

import app.model.WordEntry;
import app.util.AppUtils;

public final class LogoutRunnable implements Runnable {

	public final int kind;

	public final ActionBarWithNavigationActivity activity;

	public LogoutRunnable(ActionBarWithNavigationActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0: {
			try {
				AppUtils.getInstance(activity);

				ArrayList<WordEntry> theWordOfTheDayHistoryListUserId = AppUtils.getHistoryEntries();

				if (theWordOfTheDayHistoryListUserId.size() > 0) {
					// Entries are removed one at a time by id, from the list fetched once before
					// the loop.
					for (int index = 0; index < theWordOfTheDayHistoryListUserId.size(); index++) {
						AppUtils.getInstance(activity);
						AppUtils.removeEntry(theWordOfTheDayHistoryListUserId.get(index).id);
					}
				}

				ActionBarWithNavigationActivity.resetUserState(activity);

				AppUtils.getInstance(activity);
				// Each table delete has its own catch, so an SQLException on the first still lets
				// the second run; the outer catch keeps any other exception from escaping run().
				try {
					AppUtils.database.delete("subscription_detail", null, null);
				} catch (SQLException e) {
					e.printStackTrace();
				}

				AppUtils.getInstance(activity);
				try {
					AppUtils.database.delete("inapp_detail", null, null);
				} catch (SQLException e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		default: {
			// finish() is called before logout, so the activity is already finishing when logout
			// runs.
			activity.finish();
			AppUtils.logout(activity);
			System.out.println("User logged out");
			break;
		}
		}
	}
}
