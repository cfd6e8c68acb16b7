/*
 * Supplies pager pages as fragments, reusing one already registered under a tag built from the
 * container id and position, and otherwise building a LanguageFragment for position 0. The methods
 * d and a lazily open one shared transaction through ConsoleLog.beginTransaction and queue work on
 * it; b executes it and clears the field. h tracks currentItem, setting O and calling Y(true) on
 * the new page and clearing them on the old one.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.v0_2;

import java.util.Collections;

import app.fragment.LanguageFragment;
import helpers.ConsoleLog;
import app.model.LanguageItem;
import app.util.DatabaseHelper;

public final class LanguagePagerAdapter extends u2.a_2 {
    /**
     * Pending transaction shared by d, a and b; it is created lazily and set back to null once b
     * has run it.
     */
    public androidx.fragment.app.a_2 transaction = null;
    /**
     * Guards b so that a call made while it is already running skips the work.
     */
    public boolean mIsInLayout;
    public androidx.fragment.app.r_2 currentItem = null;
    public final androidx.fragment.app.n0_2 fragmentManager;
    public final Context context;

    public LanguagePagerAdapter(Context c, androidx.fragment.app.n0_2 manager) {
        this.fragmentManager = manager;
        context = c;
    }


    @Override
    public final boolean e(View view, Object obj) {
        return ((androidx.fragment.app.r_2) obj).R == view;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        androidx.fragment.app.r_2 fragment = (androidx.fragment.app.r_2) obj;
        if (this.transaction == null) {
            androidx.fragment.app.n0_2 manager = this.fragmentManager;
            this.transaction = ConsoleLog.beginTransaction(manager, manager);
        }
        androidx.fragment.app.a_2 transaction = this.transaction;
        transaction.getClass();
        androidx.fragment.app.n0_2 attachedManager = fragment.E;
        // The fragment is only queued when it has no E manager or has the same one the transaction
        // was opened on; otherwise the exception below is thrown.
        if (attachedManager == null || attachedManager == transaction.q) {
            transaction.b(new v0_2(6, fragment));
            // Forgetting the current item means a later h call will not try to reset a fragment
            // that has been queued away.
            if (fragment.equals(this.currentItem)) {
                this.currentItem = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    }



    @Override
    public final void b() {
        androidx.fragment.app.a_2 transaction = this.transaction;
        if (transaction != null) {
            // Even when the run is skipped because it is already in progress, the field is still
            // cleared below.
            if (!this.mIsInLayout) {
                try {
                    this.mIsInLayout = true;
                    transaction.e();
                    androidx.fragment.app.n0_2 manager = transaction.q;
                    // The queued operations are only executed when manager.p is set and manager.C
                    // is false; manager.d() sits in finally so it runs even if S throws.
                    if (manager.p != null && !manager.C) {
                        manager.w(true);
                        transaction.a(manager.E, manager.F);
                        manager.b = true;
                        try {
                            manager.S(manager.E, manager.F);
                        } finally {
                            manager.d();
                        }
                        manager.d0();
                        manager.t();
                        manager.c.b.values().removeAll(Collections.singleton((Object) null));
                    }
                } finally {
                    this.mIsInLayout = false;
                }
            }
            this.transaction = null;
        }
    }

    @Override
    public final Object d(ViewGroup viewGroup, int position) {
        androidx.fragment.app.a_2 transaction = this.transaction;
        androidx.fragment.app.n0_2 manager = this.fragmentManager;
        if (transaction == null) {
            this.transaction = ConsoleLog.beginTransaction(manager, manager);
        }
        // Tag format android:switcher:<container id>:<position>, so container id 5 and position 0
        // give android:switcher:5:0; a fragment found under it is reused instead of built again.
        androidx.fragment.app.r_2 findFragmentByTag = manager.C("android:switcher:" + viewGroup.getId() + ":" + position);
        if (findFragmentByTag != null) {
            androidx.fragment.app.a_2 current = this.transaction;
            current.getClass();
            current.b(new v0_2(7, findFragmentByTag));
        } else {
            // Only position 0 builds a page: a LanguageFragment whose bundle carries the selected
            // language's id, name and code, with isParent false.
            if (position != 0) {
                findFragmentByTag = null;
            } else {
                findFragmentByTag = new LanguageFragment();
                DatabaseHelper.getInstance(context).getClass();
                LanguageItem selectedLanguage = DatabaseHelper.getSelectedLanguage();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isParent", false);
                bundle.putInt("selLangId", selectedLanguage.id);
                bundle.putString("language", selectedLanguage.name);
                bundle.putString("selLangCode", selectedLanguage.code);
                findFragmentByTag.X(bundle);
            }
            this.transaction.f(viewGroup.getId(), findFragmentByTag, "android:switcher:" + viewGroup.getId() + ":" + position, 1);
        }
        // Every page except the current one has O cleared and Y(false) called, matching what h
        // does for a page that stops being current.
        if (findFragmentByTag != this.currentItem) {
            if (findFragmentByTag.O) {
                findFragmentByTag.O = false;
            }
            findFragmentByTag.Y(false);
        }
        return findFragmentByTag;
    }


    @Override
    public final void j(ViewGroup viewGroup) {
        if (viewGroup.getId() == -1) {
            // The container id is part of each fragment tag, so a container without an id (-1)
            // cannot be used.
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public final void h(Object obj) {
        androidx.fragment.app.r_2 fragment = (androidx.fragment.app.r_2) obj;
        androidx.fragment.app.r_2 previous = this.currentItem;
        if (fragment != previous) {
            if (previous != null) {
                if (previous.O) {
                    previous.O = false;
                }
                previous.Y(false);
            }
            if (!fragment.O) {
                fragment.O = true;
            }
            fragment.Y(true);
            this.currentItem = fragment;
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void f() {
    }
}
