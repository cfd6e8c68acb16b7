package app.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.k1;

import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;

import java.util.List;

/**
 * The product list of the premium page: the rows (PackageRecyclerAdapter, which recyclerAdapter
 * is, this same object) with the page's view model and preferences.
 */
public final class PackageListAdapter extends PackageRecyclerAdapter {
    public final SubscriptionViewModel model;
    public final SharedPreferences prefs;
    public final PackageRecyclerAdapter recyclerAdapter;
    /** The rows being shown (the same list as items once they are bound). */
    public List packages;

    public PackageListAdapter(SubscriptionViewModel model, NewSubscriptionsActivity activity) {
        this.model = model;
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        this.recyclerAdapter = this;
    }

    @Override
    public void e(k1 holder, int position) {
        packages = items;
        super.e(holder, position);
    }
}
