/*
 * Holds the views of the upgrade layout and attaches the two click listeners of the premium page
 * once a binding pass runs. A dirty-flag word, guarded by the binding's own lock, records whether
 * a pass is pending. setViewModel or invalidateAll set it and request a rebind, and
 * executeBindings clears it and wires the listeners. The listeners call into whichever view model
 * was set when the pass ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.lang.french.BR;
import com.seltavik.ld.lang.french.R;

import app.subscription.SubscriptionViewModel;

/**
 * Binding of layout temp_new_sub_activity_upgrade_language, as the data binding generator would
 * write it. Variable viewModel: the Be Pro button calls purchaseSubscription() and the restore
 * text calls fetchInAppDetailsFromFirebase().
 */
public class ActivityBinding extends ViewDataBinding {
    /**
     * Each view field is looked up once by id in the constructor, and findViewById gives null for
     * an id the inflated layout does not contain.
     */
    public final LinearLayout activeLayout;

    public final Button beProButton;

    public final Button buyButton;

    public final LinearLayout contentLayout;

    public final LinearLayout expiredButtons;

    public final LinearLayout expiredNote;

    public final LinearLayout footerLayout;

    public final TextView fullAppTitle;

    public final LinearLayout hiddenLayout;

    public final RelativeLayout loaderLayout;

    public final TextView messageText;

    public final TextView monthText;

    public final LinearLayout monthlySubscriptionLayout;

    public final TextView oneTimePurchaseTitle;

    public final RecyclerView packagesRecycler;

    public final TextView priceText;

    public final RecyclerView productListView;

    public final ProgressBar progressBar;

    public final TextView purchasedText;

    public final LinearLayout removeAdsView;

    public final TextView restoreText;

    public final TextView subscriptionTitle;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * Set through setViewModel or setVariable; each binding pass hands the value it reads here to
     * new click listeners.
     */
    public SubscriptionViewModel mViewModel;

    /**
     * Bit 1 means the view model changed and bit 2 means everything must be rebound. Any nonzero
     * value counts as pending, and the constructor's invalidateAll overwrites the starting -1 with
     * 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says the layout observes no fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        activeLayout = root.findViewById(R.id.active_layout);
        beProButton = root.findViewById(R.id.be_pro_button);
        buyButton = root.findViewById(R.id.buy_button);
        contentLayout = root.findViewById(R.id.content_layout);
        expiredButtons = root.findViewById(R.id.expired_buttons);
        expiredNote = root.findViewById(R.id.expired_note);
        footerLayout = root.findViewById(R.id.footer_layout);
        fullAppTitle = root.findViewById(R.id.full_app_title);
        hiddenLayout = root.findViewById(R.id.hidden_layout);
        loaderLayout = root.findViewById(R.id.loader_layout);
        messageText = root.findViewById(R.id.message_text);
        monthText = root.findViewById(R.id.month_text);
        monthlySubscriptionLayout = root.findViewById(R.id.monthly_subscription_layout);
        oneTimePurchaseTitle = root.findViewById(R.id.one_time_purchase_title);
        packagesRecycler = root.findViewById(R.id.packages_recycler);
        priceText = root.findViewById(R.id.price_text);
        productListView = root.findViewById(R.id.product_list_view);
        progressBar = root.findViewById(R.id.progress_bar);
        purchasedText = root.findViewById(R.id.purchased_text);
        removeAdsView = root.findViewById(R.id.remove_ads_view);
        restoreText = root.findViewById(R.id.restore_text);
        subscriptionTitle = root.findViewById(R.id.subscription_title);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        // Tags the root view with this binding so that a later bind or lookup on the same root can
        // find it.
        setRootTag(root);
        // Forces a first pass, so the listeners are attached even before a view model is set;
        // until then their clicks do nothing because of the null checks.
        invalidateAll();
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.temp_new_sub_activity_upgrade_language, root, attachToRoot);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means no parent layout params are applied to the
        // inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.temp_new_sub_activity_upgrade_language, null, false);
    }

    public static ActivityBinding bind(View view) {
        return (ActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.temp_new_sub_activity_upgrade_language);
    }

    public SubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SubscriptionViewModel viewModel) {
        mViewModel = viewModel;
        // The flag is changed under the same lock that executeBindings uses to read and clear it,
        // so a change made during a pass is not lost.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of the binding hear about the new view model first, and then requestRebind
        // schedules a pass that will pick it up.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bit 1, which changes nothing because executeBindings treats
            // every nonzero value the same.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (variableId == BR.viewModel) {
            setViewModel((SubscriptionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setViewModel arriving
            // during this pass sets them again and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a final local so both listeners keep calling the model of this pass until a
        // later pass replaces them.
        final SubscriptionViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            beProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewModel != null) {
                        viewModel.purchaseSubscription();
                    }
                }
            });
            restoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewModel != null) {
                        viewModel.fetchInAppDetailsFromFirebase();
                    }
                }
            });
        }
    }
}
