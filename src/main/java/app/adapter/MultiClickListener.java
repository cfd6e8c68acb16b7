/*
 * Sends a view click, chosen by kind, to one of three handlers, casting the three Object arguments
 * to suit each kind. Kind 0 toggles a word's checkbox in the expandable word list and copies the
 * change into the WordsSelectionActivity's selectionStates, selectedWords and wordsByCategory.
 * Kind 1 closes a dialog, then either starts sign-in through
 * ActionBarWithNavigationActivity.signInText or opens NewSubscriptionsActivity, depending on
 * FirebaseAuth state. Any other kind runs a sign-in provider choice from AuthMethodPickerActivity,
 * but only while a network is connected or connecting.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;

import com.seltavik.ld.lang.activity.ActionBarWithNavigationActivity;
import com.seltavik.ld.lang.activity.WordsSelectionActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.subscription.ui.NewSubscriptionsActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.CategoryItem2;
import app.util.AppUtils;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick. The types expected in arg0 to arg2 depend on this value, and a
     * mismatch fails with ClassCastException at the casts.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public MultiClickListener(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                WordsExpandableAdapter wordsExpandableAdapter = (WordsExpandableAdapter) this.arg0;
                CheckBox paramCheckBox = (CheckBox) this.arg1;
                CategoryItem2 selectableWord = (CategoryItem2) this.arg2;
                // bool holds the new state. It stays true when the checkbox was unchecked and
                // becomes false when it was checked, so every click inverts both the checkbox and
                // the word's selected flag.
                Boolean bool = true;
                if (paramCheckBox.isChecked()) {
                    paramCheckBox.setChecked(false);
                    selectableWord.selected = false;
                    bool = false;
                } else {
                    paramCheckBox.setChecked(true);
                    selectableWord.selected = true;
                    System.out.println("selected word checked ");
                }
                // The adapter's activity must be a WordsSelectionActivity, and every toggle sets
                // isExpandableMode on it.
                WordsSelectionActivity wordsSelectionActivity = (WordsSelectionActivity) wordsExpandableAdapter.activity;
                int wid = selectableWord.id;
                wordsSelectionActivity.isExpandableMode = true;
                // A null or empty selectionStates is replaced by a new map holding only this id.
                // Otherwise the id's entry is overwritten or added, so the map keeps the latest
                // state for each word id.
                if (wordsSelectionActivity.selectionStates != null && wordsSelectionActivity.selectionStates.size() > 0) {
                    if (wordsSelectionActivity.selectionStates.containsKey(wid)) {
                        // The three-argument replace succeeds here because its old value was just
                        // read for the same key.
                        wordsSelectionActivity.selectionStates.replace(wid, wordsSelectionActivity.selectionStates.get(wid), bool);
                        System.out.println("expandable list word detail replace id :- " + wid + bool);
                    } else {
                        wordsSelectionActivity.selectionStates.put(wid, bool);
                        System.out.println("expandable list word detail put id :- " + wid + " " + bool);
                    }
                } else {
                    wordsSelectionActivity.selectionStates = new HashMap<Integer, Boolean>();
                    wordsSelectionActivity.selectionStates.put(wid, bool);
                    System.out.println("expandable list word detail put id :- " + wid + " " + bool);
                }
                // unselecting a word removes it from the selected list and unchecks it in the category lists
                if (!bool) {
                    if (wordsSelectionActivity.selectedWords != null && wordsSelectionActivity.selectedWords.size() > 0) {
                        // Every index whose word has this id is collected, since the list may hold
                        // the same id more than once.
                        ArrayList<Integer> index = new ArrayList<>();
                        for (int j = 0; j < wordsSelectionActivity.selectedWords.size(); j++) {
                            if (((CategoryItem2) wordsSelectionActivity.selectedWords.get(j)).id == wid) {
                                index.add(j);
                                System.out.println("search list word detail remove id :- " + wid);
                            }
                        }
                        // Removing from the highest index down keeps the remaining indexes valid.
                        // With matches at 1 and 3, removing 3 then 1 removes both, while removing
                        // 1 then 3 would drop the item that had been at 4.
                        Collections.sort(index, Collections.reverseOrder());
                        for (Integer idx : index) {
                            // intValue() makes this remove(int), which removes by position.
                            // Passing the Integer itself would call remove(Object) and look for an
                            // equal element instead.
                            wordsSelectionActivity.selectedWords.remove(idx.intValue());
                        }
                    }

                    // Each category list is scanned to the end with no break, so a word listed
                    // under several categories is unselected in all of them. Selecting a word is
                    // not copied into these lists.
                    if (wordsSelectionActivity.wordsByCategory != null && wordsSelectionActivity.wordsByCategory.size() > 0) {
                        Iterator<Map.Entry> iter = wordsSelectionActivity.wordsByCategory.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = iter.next();
                            System.out.println(entry.getKey());
                            for (int i = 0; i < ((List) wordsSelectionActivity.wordsByCategory.get(entry.getKey())).size(); i++) {
                                if (((CategoryItem2) ((List) wordsSelectionActivity.wordsByCategory.get(entry.getKey())).get(i)).id == wid) {
                                    ((CategoryItem2) ((List) wordsSelectionActivity.wordsByCategory.get(entry.getKey())).get(i)).selected = bool;
                                    System.out.println("search list change expandable list word status uncheck :- " + ((CategoryItem2) ((List) wordsSelectionActivity.wordsByCategory.get(entry.getKey())).get(i)).name + " " + bool);
                                    // continue only skips the log line below for a matching item.
                                    continue;
                                }
                                System.out.println("selected word name :- " + ((CategoryItem2) ((List) wordsSelectionActivity.wordsByCategory.get(entry.getKey())).get(i)).name);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                Dialog dialog = (Dialog)this.arg0;
                SharedPreferences.Editor editor = (SharedPreferences.Editor)this.arg1;
                Context context = (Context)this.arg2;
                dialog.dismiss();
                // The f field and f.j() give three cases. If f is set and j() is true, or if f is
                // null, sign-in starts by clicking signInText after loginContext is set. The null
                // case also stores guest_login_not_show.
                if (FirebaseAuth.getInstance().f != null && FirebaseAuth.getInstance().f.j()) {
                    editor.putBoolean("login_from_subscription_page", true).apply();
                    ActionBarWithNavigationActivity.loginContext = context;
                    ActionBarWithNavigationActivity.signInText.performClick();
                    AppUtils.getInstance(context).getClass();
                    AppUtils.logEvent("login_behaviour", "firebase_login", "from dialog for main login");
                } else if (FirebaseAuth.getInstance().f == null) {
                    editor.putBoolean("guest_login_not_show", true);
                    editor.putBoolean("login_from_subscription_page", true);
                    editor.apply();
                    ActionBarWithNavigationActivity.loginContext = context;
                    ActionBarWithNavigationActivity.signInText.performClick();
                    AppUtils.getInstance(context).getClass();
                    AppUtils.logEvent("login_behaviour", "firebase_login", "from dialog for main login");
                }

                // f is read again here, after the sign-in click. With f set and j() false, the
                // case the branches above leave alone, NewSubscriptionsActivity opens with
                // fromPage set to alertDialogMainLogin.
                if (FirebaseAuth.getInstance().f != null) {
                    if (!FirebaseAuth.getInstance().f.j()) {
                        Intent intent = new Intent(context, NewSubscriptionsActivity.class);
                        intent.putExtra("fromPage", "alertDialogMainLogin");
                        context.startActivity(intent);
                    }
                }
                return;
            }
            default: {
                AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity)this.arg0;
                r4.c_2 handler = (r4.c_2)this.arg1;
                g4.c_2 providerConfig = (g4.c_2)this.arg2;

                    int i = AuthMethodPickerActivity.O;
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            authMethodPickerActivity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A missing ConnectivityManager counts as no network.
                    NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
                    if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())) {
                        // without a network only a notice is shown
                        View parentLayout = authMethodPickerActivity.findViewById(android.R.id.content);
                        j8.m_2.f(parentLayout, authMethodPickerActivity.getString(R.string.fui_no_internet), -1).g();
                    } else {
                        // With a network available, the b field of the picker's M() result, the
                        // activity and the provider's id a are passed to the handler's i.
                        g4.e_2 authUiHelper = authMethodPickerActivity.M();
                        String providerId = providerConfig.a;
                        handler.i(authUiHelper.b, authMethodPickerActivity, providerId);
                    }

                return;
            }

        }
    }
}
