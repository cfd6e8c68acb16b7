/*
 * Shows or hides ad slots as ad events arrive, with the type code choosing the slot. Types 0 and 1
 * cast the activity to AppExitActivity and work on its adLayout, while type 2 works on the base
 * activity's adContainer. A failed load shrinks the slot to zero height. A successful load for
 * types 0 and 1 sets the slot back to wrapped height and relays out both adLayout and
 * contentLayout. For type 2, the click, close, impression, load and open events stop here and do
 * not reach the parent class's handler; for types 0 and 1 they are passed up.
 */
package app.listeners;

import android.view.ViewGroup;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.AppExitActivity;
import j5.c_2;
import j5.l_2;

public final class AdEventHandler extends c_2 {
    /**
     * Types 0 and 1 require the activity to be an AppExitActivity, or the casts in
     * onAdFailedToLoad and onAdLoaded throw ClassCastException.
     */
    public final int type;
    public final ActionBarHomeActivity activity;

    public AdEventHandler(ActionBarHomeActivity actionBarHomeActivity, int i) {
        this.type = i;
        this.activity = actionBarHomeActivity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 2:
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.type) {
            case 2:
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(l_2 adLoadError) {
        int i = this.type;
        ActionBarHomeActivity actionBarHomeActivity = this.activity;
        switch (i) {
            case 0:
                AppExitActivity appExitActivity = (AppExitActivity) actionBarHomeActivity;
                // Zero height hides the slot without removing the view, so a later onAdLoaded can
                // grow it again. requestLayout is needed because changing the LayoutParams field
                // alone does not start a new layout pass.
                appExitActivity.adLayout.getLayoutParams().height = 0;
                appExitActivity.adLayout.requestLayout();
                return;
            case 1:
                AppExitActivity appExitActivity2 = (AppExitActivity) actionBarHomeActivity;
                appExitActivity2.adLayout.getLayoutParams().height = 0;
                appExitActivity2.adLayout.requestLayout();
                return;
            default:
                // As with types 0 and 1, this branch sets the height and calls
                // requestLayout().
                actionBarHomeActivity.adContainer.getLayoutParams().height = 0;
                actionBarHomeActivity.adContainer.requestLayout();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 2:
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.type;
        ActionBarHomeActivity actionBarHomeActivity = this.activity;
        switch (i) {
            case 0:
                super.onAdLoaded();
                AppExitActivity appExitActivity = (AppExitActivity) actionBarHomeActivity;
                // The layout grows to fit the ad.
                appExitActivity.adLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                appExitActivity.adLayout.requestLayout();
                // contentLayout is relaid out too, so the views around the ad take up the slot's
                // new height.
                appExitActivity.contentLayout.requestLayout();
                return;
            case 1:
                super.onAdLoaded();
                AppExitActivity appExitActivity2 = (AppExitActivity) actionBarHomeActivity;
                // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so this branch matches
                // type 0.
                appExitActivity2.adLayout.getLayoutParams().height = -2;
                appExitActivity2.adLayout.requestLayout();
                appExitActivity2.contentLayout.requestLayout();
                return;
            // Type 2 changes no height on load and does not call the parent class's handler.
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.type) {
            case 0:
                super.onAdOpened();
                return;
            case 1:
                super.onAdOpened();
                return;
            default:
                return;
        }
    }
}
