/*
 * Touch listener for the potpurri table that ends an active loop or stop state of the table's
 * playback as soon as the table is touched; both kinds run identical code.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class TableTouchListener implements View.OnTouchListener {

	public final int kind;

	public final PotpurriTableActivity activity;

	public TableTouchListener(PotpurriTableActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (kind) {
		case 0: {
			// Each cancel is guarded by its flag, so a touch with neither flag set changes
			// nothing.
			if (activity.tableHelper.isLooping) {
				activity.tableHelper.playbackControl.cancelLoop(true);
			}
			if (activity.tableHelper.isStopped) {
				activity.tableHelper.playbackControl.cancelStop(true);
			}
			// Returning false leaves the event unconsumed, so the view still handles the touch
			// normally.
			return false;
		}
		default: {
			if (activity.tableHelper.isLooping) {
				activity.tableHelper.playbackControl.cancelLoop(true);
			}
			if (activity.tableHelper.isStopped) {
				activity.tableHelper.playbackControl.cancelStop(true);
			}
			return false;
		}
		}
	}
}
