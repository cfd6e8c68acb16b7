// Shim: androidx.recyclerview.widget.l0_2 = RecyclerView.Adapter (a = getItemCount, e = onBindViewHolder, f = onCreateViewHolder, d = notifyDataSetChanged).
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class l0_2 extends RecyclerView.Adapter<k1> {

    public abstract int a();

    public abstract void e(k1 holder, int position);

    public abstract k1 f(RecyclerView parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    // a = the adapter's observable (AdapterDataObservable); a.c(count) announces count rows inserted from 0.
    public final Observable a = new Observable();

    public final class Observable {
        public final void c(int count) {
            notifyItemRangeInserted(0, count);
        }
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(k1 holder, int position) {
        e(holder, position);
    }

    @Override
    public final k1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent, viewType);
    }
}
