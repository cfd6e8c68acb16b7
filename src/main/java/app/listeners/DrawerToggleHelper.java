/*
 * Drives the navigation drawer of ActionBarWithNavigationActivity. The constructor builds a toggle
 * from the owner's delegate and an arrow drawable from that toggle. flipArrow pushes a slide
 * offset into the drawable, and toggleDrawer opens or closes the drawer at gravity 8388611,
 * subject to its lock mode.
 */
package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.french.R;

import app.bridge.c_2;
import app.bridge.m0_2;
import app.bridge.z_2;
import g.j_2;

/**
 *  Drawer toggle that keeps the arrow drawable's state and opens or closes the drawer
 *
 */
public final class DrawerToggleHelper implements o1.c_2 {

	public final ActionBarWithNavigationActivity activity;

	public final c_2 toggle;

	public final DrawerLayout drawerLayout;

	public final int openDrawerRes;

	public final int closeDrawerRes;

	public boolean indicatorFlipped;

	public final j_2 arrowDrawable;

	public DrawerToggleHelper(ActionBarWithNavigationActivity activity, ActionBarWithNavigationActivity owner,
			DrawerLayout drawerLayout) {
		this.activity = activity;
		indicatorFlipped = false;
		m0_2 mDelegate = (m0_2) owner.getDelegate();
		this.toggle = new z_2(mDelegate, 0);
		this.drawerLayout = drawerLayout;
		this.openDrawerRes = R.string.drawer_open;
		this.closeDrawerRes = R.string.drawer_close;
		this.arrowDrawable = new j_2(toggle.p());
		toggle.k();
	}

	/*
	 * set the navigation drawer arrow's position; flip it when fully open or closed
	 */
	public final void flipArrow(float t) {
		j_2 arrowDrawable = this.arrowDrawable;

		// Only the end points change flag i: t of 1 sets it true, t of 0 sets it false, and any
		// offset in between, say 0.4, breaks out of the block and leaves the flag as it was.
		setFlip: {
			boolean flipped;
			if (t == 1.0F) {
				flipped = true;
			} else {
				if (t != 0.0F) {
					break setFlip;
				}
				flipped = false;
			}

			if (flipped != arrowDrawable.i) {
				arrowDrawable.i = flipped;
				arrowDrawable.invalidateSelf();
			}
		}

		// The offset is always copied into j, and each field calls invalidateSelf only when its
		// value changes, so repeating the same offset causes no redraw.
		if (arrowDrawable.j != t) {
			arrowDrawable.j = t;
			arrowDrawable.invalidateSelf();
		}
	}

	public final void toggleDrawer() {
		DrawerLayout drawer = this.drawerLayout;
		int lockMode = drawerLayout.getDrawerLockMode(8388611);
		boolean open = drawer.isDrawerVisible(8388611);

		// A visible drawer is closed unless its lock mode is 2; otherwise the drawer is opened
		// unless the lock mode is 1, so a visible drawer with lock mode 2 reaches the second test
		// and openDrawer is called on it.
		if (open && lockMode != 2) {
			drawerLayout.closeDrawer(8388611);
		} else if (lockMode != 1) {
			drawerLayout.openDrawer(8388611);
		}
	}
}
