/*
 * Horizontal scroll view that copies its scroll position onto its partner pane in a
 * PotpurriTableActivity, keeping the table's two horizontal panes aligned; it does nothing until
 * host is set.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

public final class SyncedScrollView extends HorizontalScrollView {
    public ScrollSyncListener host = null;

    public SyncedScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (host != null) {
            PotpurriTableActivity table = (PotpurriTableActivity) host;
            View view1 = table.firstScrollView;
            View view2 = table.secondScrollView;
            if (this == view1) {
                // Mirroring stops after one hop, because scrollTo to an unchanged position does
                // not call onScrollChanged again.
                view2.scrollTo(l, t);
            } else if (this == view2) {
                view1.scrollTo(l, t);
            }
        }
    }
}
