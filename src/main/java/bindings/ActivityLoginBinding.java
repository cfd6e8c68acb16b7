/*
 * Gives the views of layout activity_home_login to the login screen code as final fields: the
 * background, the login panel and its option rows, the skip row and their labels. The constructor
 * looks up each view once by id and then tags the root. The static inflate methods build the
 * binding through DataBindingUtil, and bind wraps a view that is already inflated. No variables or
 * observed fields exist, so the overrides that rebind or accept variables do nothing and return
 * false.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.lang.french.R;

/** Binding of layout activity_home_login, as the data binding generator would write it. */
public class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView ivBackground;

    public final LinearLayout llContinueAsGuest;

    public final LinearLayout llCreateAccount;

    public final LinearLayout llLoginNow;

    public final LinearLayout llSkip;

    public final View loginDivider;

    public final LinearLayout loginOptionsLayout;

    public final LinearLayout loginPanel;

    public final LinearLayout skipLayout;

    public final TextView tvAppMsg;

    public final TextView tvAppName;

    public final TextView tvContinueAsGuest;

    public final TextView tvCreateAccount;

    public final TextView tvFavourite;

    public final TextView tvLingoDiction;

    public final TextView tvLoginNow;

    public final TextView tvOr;

    public final TextView tvQuickList;

    public final TextView tvSkip;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable fields tracked, which is why onFieldChange never
        // reacts.
        super(bindingComponent, root, 0);
        // Each lookup returns null if the layout has no view with that id, so a field can be null
        // after a layout edit.
        ivBackground = root.findViewById(R.id.iv_background);
        llContinueAsGuest = root.findViewById(R.id.ll_continue_as_guest);
        llCreateAccount = root.findViewById(R.id.ll_create_account);
        llLoginNow = root.findViewById(R.id.ll_login_now);
        llSkip = root.findViewById(R.id.ll_skip);
        loginDivider = root.findViewById(R.id.login_divider);
        loginOptionsLayout = root.findViewById(R.id.login_options_layout);
        loginPanel = root.findViewById(R.id.login_panel);
        skipLayout = root.findViewById(R.id.skip_layout);
        tvAppMsg = root.findViewById(R.id.tv_app_msg);
        tvAppName = root.findViewById(R.id.tv_app_name);
        tvContinueAsGuest = root.findViewById(R.id.tv_continue_as_guest);
        tvCreateAccount = root.findViewById(R.id.tv_create_account);
        tvFavourite = root.findViewById(R.id.tv_favourite);
        tvLingoDiction = root.findViewById(R.id.tv_lingo_diction);
        tvLoginNow = root.findViewById(R.id.tv_login_now);
        tvOr = root.findViewById(R.id.tv_or);
        tvQuickList = root.findViewById(R.id.tv_quick_list);
        tvSkip = root.findViewById(R.id.tv_skip);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // same view instead of building a new one.
        setRootTag(root);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_home_login, root, attachToRoot);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Without a parent, the layout's root gets no layout parameters from a container until a
        // caller adds it to one.
        return DataBindingUtil.inflate(inflater, R.layout.activity_home_login, null, false);
    }

    public static ActivityLoginBinding bind(View view) {
        // The lookup is keyed to R.layout.activity_home_login, so a view from another layout does
        // not yield this type.
        return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home_login);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
