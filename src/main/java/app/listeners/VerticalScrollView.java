package app.listeners;

import android.content.Context;
import android.widget.ScrollView;

import com.seltavik.ld.lang.activity.PotpurriTableActivity;

/**
 * The vertical scroll views of the Potpurri table: the row headers and the word cells move
 * together.
 */
public final class VerticalScrollView extends ScrollView {
    public ScrollSyncListener scrollListener = null;

    public VerticalScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            PotpurriTableActivity table = (PotpurriTableActivity) scrollListener;
            if (this == table.scrollViewB) {
                table.scrollViewC.scrollTo(l, t);
            } else if (this == table.scrollViewC) {
                table.scrollViewB.scrollTo(l, t);
            }
        }
    }
}
