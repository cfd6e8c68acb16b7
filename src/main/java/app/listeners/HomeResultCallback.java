/*
 * Forwards an activity result to HomeActivity.setWodNotificationEnabled as a Boolean; kind is
 * stored, but every kind takes the same branch.
 */
package app.listeners;

import androidx.activity.result.ActivityResultCallback;

import com.seltavik.ld.lang.activity.HomeActivity;

/**
 *  Activity result callback for HomeActivity
 *
 */
public final class HomeResultCallback implements ActivityResultCallback {

	public final int kind;
	public final HomeActivity activity;

	public HomeResultCallback(HomeActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(Object o) {
		switch (kind) {
			default: {
				// A result that isn't a Boolean throws ClassCastException here, while null passes
				// through as null.
				HomeActivity.setWodNotificationEnabled(activity, (Boolean) o);
				break;
			}
		}
	}
}
