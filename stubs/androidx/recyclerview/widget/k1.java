// Shim: androidx.recyclerview.widget.k1 = RecyclerView.ViewHolder (a = itemView).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class k1 extends RecyclerView.ViewHolder {
    public final View a;

    public k1(View itemView) {
        super(itemView);
        a = itemView;
    }
}
