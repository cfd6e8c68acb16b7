/*
 * Resolves data-binding lookups for three layouts. It maps a layout id to a new binding object, a
 * layout tag to its layout id, and a BR id to its variable name. Lookups that match nothing return
 * null or 0.
 */
package com.seltavik.ld.lang.french;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBinding;
import bindings.ActivityHomeBinding;
import bindings.ActivityLoginBinding;

/** Maps the app's bound layouts to their binding classes, as the generator would. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each known layout gets a fresh binding object built on the given view.
        if (layoutId == R.layout.activity_home) {
            return new ActivityHomeBinding(component, view);
        } else if (layoutId == R.layout.activity_home_login) {
            return new ActivityLoginBinding(component, view);
        } else if (layoutId == R.layout.temp_new_sub_activity_upgrade_language) {
            return new ActivityBinding(component, view);
        }
        // Any other layout has no binding here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings over several root views are never made, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags take the form "layout/<layout name>_0".
        if ("layout/activity_home_0".equals(tag)) {
            return R.layout.activity_home;
        } else if ("layout/activity_home_login_0".equals(tag)) {
            return R.layout.activity_home_login;
        } else if ("layout/temp_new_sub_activity_upgrade_language_0".equals(tag)) {
            return R.layout.temp_new_sub_activity_upgrade_language;
        }
        // 0 stands for a tag that matches none of the three layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        if (id == BR._all) {
            return "_all";
        } else if (id == BR.viewModel) {
            return "viewModel";
        }
        // Only the two ids in BR have names; any other id gives null.
        return null;
    }
}
