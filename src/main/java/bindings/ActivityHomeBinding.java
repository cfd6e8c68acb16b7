/*
 * Holds the views of layout activity_home for code that inflates it, and here that is only the
 * banner's container. The static inflate methods build it through DataBindingUtil, and bind
 * attaches it to a view that is already inflated. The layout declares no variables and nothing is
 * observed, so the overrides refuse variables and bind nothing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.lang.french.R;

/** Binding of layout activity_home, as the data binding generator would write it. */
public class ActivityHomeBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the inflated layout has no view with R.id.ad_container.
        adContainer = root.findViewById(R.id.ad_container);
        // Tags the root with this binding so that DataBindingUtil can hand back the same object
        // for this view later.
        setRootTag(root);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false);
    }

    public static ActivityHomeBinding bind(View view) {
        return (ActivityHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home);
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which is empty, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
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
