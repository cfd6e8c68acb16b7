// Shim: androidx.recyclerview.widget.k_2 = DividerItemDecoration (a = the divider drawable, handed to setDrawable).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class k_2 extends DividerItemDecoration {
    public Drawable a;

    public k_2(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A null a keeps the theme's default divider; DividerItemDecoration.setDrawable throws on
        // null.
        if (a != null && a != getDrawable()) {
            setDrawable(a);
        }
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (a != null && a != getDrawable()) {
            setDrawable(a);
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
