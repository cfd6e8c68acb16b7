package com.seltavik.ld.lang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.french.R;

import java.util.ArrayList;

import app.bridge.ProgressHandle;
import handlers.NavigationHandler;
import app.listeners.NavigationDialogListener;
import app.listeners.SignUpClickListener;
import app.update.AppUpdateManager;
import app.util.AppUtils;
import app.wrapper.MultiRoleAdapter;

/**
 * Base of the screens with the navigation drawer: the drawer with its header (sign-in text, user
 * picture) and menu, the account dialog (sign in, create account, reset password), guest sign-in,
 * sign-out and the in-app update check.
 */
public class ActionBarWithNavigationActivity extends ActionBarHomeActivity {

    /** The "more apps" entries of the drawer, filled from the remote configuration when present. */
    public static ArrayList moreApps = new ArrayList();
    /** The drawer header's sign-in text; a click opens the account dialog. */
    public static TextView signInText;
    public static ImageView userImage;
    public static Menu navigationMenu;
    /** The context a login was asked from (set by the purchase screens before they click signInText). */
    public static Context loginContext;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    public AppUpdateManager updateManager;

    /** The category item is the checked one of the drawer (home and its word lists). */
    public boolean homeTabSelected;
    /** The toolbar gets the drawer toggle; otherwise it shows a back arrow. */
    public boolean showNavigation = true;
    /** The Potpurri screen is shown: its action bar offers the Potpurri language page. */
    public boolean potpurriTabSelected;
    public boolean offlineMode;
    /** More than one language package is installed (Potpourri lists several languages). */
    public boolean hasMultiplePackages;

    /** Account dialog state: sign-up (true) or sign-in / reset (false); the user was a guest. */
    public boolean isSignUpMode;
    public boolean isGuestUser;
    public boolean migrationPending;
    /** The login page's guest choice: sign in with a guest account instead of going on without one. */
    public boolean shouldAutoLogin;
    public boolean guestMigrating;
    public boolean migrateInMain;
    public int counter;
    public Dialog accountDialog;

    public ActionBarWithNavigationActivity() {
    }

    public ActionBarWithNavigationActivity(boolean homeScreen) {
        this.homeTabSelected = homeScreen;
    }

    /** registerForActivityResult, handed out as the launcher the callers keep. */
    public final c_2 E(ActivityResultCallback callback, ActivityResultContract contract) {
        return new c_2(registerForActivityResult(contract, callback));
    }

    /** Runs a result into a drawer screen from outside (sync done, drawer opened or closed). */
    public static void handleResult(ActionBarWithNavigationActivity activity, int requestCode, int resultCode) {
        activity.onActivityResult(requestCode, resultCode, null);
    }

    /**
     * Sets up the drawer of the current layout (R.id.drawer_layout with R.id.nav_view): menu
     * handler, header with the sign-in state, checked item; then the update check.
     */
    public void onCreateInternal() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            navigationMenu = navigationView.getMenu();
            navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
            View header = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0)
                    : navigationView.inflateHeaderView(R.layout.nav_header_main);
            signInText = header.findViewById(R.id.nav_sign_in_text);
            userImage = header.findViewById(R.id.nav_user_image);
            signInText.setOnClickListener(new SignInClickListener(this));
            MenuItem category = navigationMenu.findItem(R.id.category);
            if (category != null) {
                category.setChecked(homeTabSelected);
            }
            updateHeader();
        }
        if (updateManager == null) {
            updateManager = new AppUpdateManager(this);
        }
    }

    /** The action bar's items for the selected screen (rebuilds the options menu). */
    public void refreshTabs() {
        invalidateOptionsMenu();
    }

    @Override
    public void setupToolbar(String title, Toolbar toolbar) {
        super.setupToolbar(title, toolbar);
        if (toolbar == null || drawerLayout == null) {
            return;
        }
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        if (showNavigation) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /** Home content once a language is chosen: the drawer's current state. */
    public void initHomeContent() {
        updateHeader();
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    /** Called when a sign-in finished (true) or the user signed out (false). */
    public void onLoginStateChanged(boolean loggedIn) {
    }

    public boolean isLoggedIn() {
        return FirebaseAuth.getInstance().f != null;
    }

    public void updateLoginState(boolean loggedIn) {
        editor.putBoolean("IS_FIREBASE_LOGIN", loggedIn).apply();
        onLoginStateChanged(loggedIn);
    }

    /**
     * A sign-in or sign-up is complete: the drawer header shows the user, and from the login page
     * the way goes on home.
     */
    public void refreshUser() {
        updateHeader();
        goOnAfterLogin();
    }

    /** The drawer header for the current user: name or e-mail, or the sign-in text. */
    public void updateHeader() {
        if (signInText == null) {
            return;
        }
        boolean signedIn = FirebaseAuth.getInstance().f != null && !FirebaseAuth.getInstance().f.j();
        if (signedIn) {
            String email = AppUtils.getUserEmail();
            signInText.setText(TextUtils.isEmpty(email) ? labels.get("lblGuest") : email);
            signInText.setClickable(false);
            signInText.setEnabled(false);
        } else {
            signInText.setText(labels.get("lblSignIn"));
            signInText.setClickable(true);
            signInText.setEnabled(true);
        }
        if (navigationMenu != null && navigationMenu.findItem(R.id.logout) != null) {
            navigationMenu.findItem(R.id.logout).setVisible(FirebaseAuth.getInstance().f != null);
        }
    }

    /** The guest's data now belongs to the signed-up account. */
    public static void migrateGuest(ActionBarWithNavigationActivity activity) {
        activity.isGuestUser = false;
        activity.migrationPending = false;
        activity.updateLoginState(true);
        if (activity.accountDialog != null && activity.accountDialog.isShowing()) {
            activity.accountDialog.dismiss();
        }
    }

    /** The signed-out user's in-memory state. */
    public static void resetUserState(ActionBarWithNavigationActivity activity) {
        activity.isGuestUser = false;
        activity.migrationPending = false;
        activity.guestMigrating = false;
        activity.migrateInMain = false;
        activity.counter = 0;
    }

    /** Sets whether the favourites are saved (synced) for the signed-in user. */
    public void setDataSaved(boolean saved) {
        editor.putBoolean("is_edubank_data_saved", saved).apply();
    }

    /** The drawer's log-out entry: asks before signing out. */
    public void signOut() {
        new AlertDialog.Builder(this)
                .setMessage(labels.get("lblSignOut"))
                .setPositiveButton(labels.get("lblOkAlert"), new NavigationDialogListener(this, 3))
                .setNegativeButton(labels.get("lblCancelAlert"), new NavigationDialogListener(this, 2))
                .show();
    }

    /** A guest chose to sign out instead of linking the account. */
    public void onDialogPositiveClick() {
        signOut();
    }

    /** A guest chose to link the account: the account dialog in sign-up mode. */
    public void startFirebaseLogin() {
        launchLoginDialog(true, true, true, true, null);
    }

    /**
     * The account dialog: e-mail and password, with a name in sign-up mode. Sign-in checks the
     * account; sign-up and reset go through SignUpClickListener; "forgot password" switches to
     * reset.
     */
    public void launchLoginDialog(boolean showEmail, boolean showPassword, boolean cancelable, boolean signUp, ProgressHandle progress) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        isSignUpMode = signUp;
        // A guest (no account, or the anonymous one) signs up with a new account, and the anonymous
        // account's data moves to it; a signed-in account gets the e-mail linked instead.
        isGuestUser = auth.f == null || auth.f.j();
        migrationPending = auth.f != null && auth.f.j();
        // Asked from another screen (loginContext), the dialog shows over that screen.
        Context dialogContext = loginContext instanceof Activity && !((Activity) loginContext).isFinishing() ? loginContext : this;
        loginContext = null;
        Dialog dialog = new Dialog(dialogContext);
        dialog.setContentView(R.layout.dialog_account);
        dialog.setCancelable(cancelable);
        accountDialog = dialog;
        TextView title = dialog.findViewById(R.id.tv_account_title);
        EditText email = dialog.findViewById(R.id.et_account_email);
        EditText name = dialog.findViewById(R.id.et_account_name);
        TextInputLayout nameLayout = dialog.findViewById(R.id.til_account_name);
        EditText password = dialog.findViewById(R.id.et_account_password);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_account);
        Button submit = dialog.findViewById(R.id.btn_account_submit);
        Button finish = dialog.findViewById(R.id.btn_account_finish);
        TextView forgot = dialog.findViewById(R.id.tv_account_forgot);
        title.setText(labels.get(signUp ? "lblCreateAnAccount" : "lblLoginNow"));
        email.setVisibility(showEmail ? View.VISIBLE : View.GONE);
        password.setVisibility(showPassword ? View.VISIBLE : View.GONE);
        nameLayout.setVisibility(signUp ? View.VISIBLE : View.GONE);
        forgot.setVisibility(signUp ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        SignUpClickListener signUpListener = new SignUpClickListener(this, email, progressBar, submit, name, finish, nameLayout, password, dialog);
        AccountClickListener listener = new AccountClickListener(this, 0, signUpListener);
        submit.setOnClickListener(signUp ? signUpListener : listener);
        finish.setOnClickListener(new AccountClickListener(this, 1, signUpListener));
        forgot.setOnClickListener(new AccountClickListener(this, 2, signUpListener));
        dialog.show();
    }

    /**
     * Without the account dialog: as a guest (anonymous account) when shouldAutoLogin is set and
     * nobody is signed in, otherwise on without signing in.
     */
    public void launchSignIn(Object provider, boolean signUp, ProgressHandle progress) {
        isSignUpMode = signUp;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.f != null) {
            completeSignIn();
        } else if (shouldAutoLogin) {
            auth.signInAnonymously().addOnCompleteListener(this, new SignInCompleteListener(this));
        } else {
            goOnAfterLogin();
        }
    }

    /** A sign-in succeeded: the stored state, the header, and the way on. */
    public void completeSignIn() {
        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
        }
        editor.putString("user_id_for_contribute", AppUtils.getUserId()).apply();
        // A guest's id is kept now, while the guest is current, for the migration to an account.
        AppUtils.getAnonymousUserId();
        updateLoginState(true);
        refreshUser();
    }

    /** From the login page the way goes on home. */
    public void goOnAfterLogin() {
        if (this instanceof HomeLoginActivity) {
            ((HomeLoginActivity) this).navigateToHome();
        }
    }

    /** The toolbar's search item opens the word search (SearchActivity); Potpurri adds its language page. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_search, menu);
        if (labels != null && labels.get("lblSearchHint") != null) {
            menu.findItem(R.id.search).setTitle(labels.get("lblSearchHint"));
        }
        if (potpurriTabSelected) {
            getMenuInflater().inflate(R.menu.menu_potpurri, menu);
            menu.findItem(R.id.potpurri_language).setTitle(labels.get("lblSelectLanguage"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.potpurri_language) {
            startActivity(new Intent(this, PotpurriLanguageSelection.class)
                    .putExtra("show_potpurri_language_page_from_actionbar", true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
        final ActionBarWithNavigationActivity activity;

        DrawerItemListener(ActionBarWithNavigationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The drawer menu's handler reads the screen from the navigation listener it gets.
            NavigationHandler handler = new NavigationHandler();
            handler.target = activity;
            return new MultiRoleAdapter(handler, 0).onNavigationItemSelected(null, item);
        }
    }

    static final class SignInClickListener implements View.OnClickListener {
        final ActionBarWithNavigationActivity activity;

        SignInClickListener(ActionBarWithNavigationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (AppUtils.checkInternet(activity, true, labels.get("msgInternetErrorAlert"))) {
                activity.launchLoginDialog(true, true, true, false, null);
            }
        }
    }

    /** Account dialog buttons: 0 sign in, 1 close, 2 switch to password reset. */
    static final class AccountClickListener implements View.OnClickListener {
        final ActionBarWithNavigationActivity activity;
        final int kind;
        final SignUpClickListener form;

        AccountClickListener(ActionBarWithNavigationActivity activity, int kind, SignUpClickListener form) {
            this.activity = activity;
            this.kind = kind;
            this.form = form;
        }

        @Override
        public void onClick(View v) {
            switch (kind) {
                case 0:
                    if (!activity.isSignUpMode && form.edTxtpassword.getVisibility() != View.VISIBLE) {
                        form.onClick(v);
                        return;
                    }
                    String email = form.emailFe.getText().toString().trim();
                    String password = form.edTxtpassword.getText().toString();
                    if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                        if (TextUtils.isEmpty(email)) {
                            form.emailFe.setError("Please enter valid email");
                        } else {
                            form.edTxtpassword.setError("Please enter password");
                        }
                        return;
                    }
                    if (!AppUtils.checkInternet(activity, true, null)) {
                        return;
                    }
                    form.progressForgotEmail.setVisibility(View.VISIBLE);
                    form.btnSubmitEmail.setVisibility(View.GONE);
                    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(activity, new SignInCompleteListener(activity, form));
                    return;
                case 1:
                    form.dialog.dismiss();
                    return;
                default:
                    activity.isSignUpMode = false;
                    form.edTxtpassword.setVisibility(View.GONE);
                    form.inputLayoutName.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                    return;
            }
        }
    }

    static final class SignInCompleteListener implements OnCompleteListener {
        final ActionBarWithNavigationActivity activity;
        final SignUpClickListener form;

        SignInCompleteListener(ActionBarWithNavigationActivity activity) {
            this(activity, null);
        }

        SignInCompleteListener(ActionBarWithNavigationActivity activity, SignUpClickListener form) {
            this.activity = activity;
            this.form = form;
        }

        @Override
        public void onComplete(Task task) {
            if (task.isSuccessful()) {
                activity.completeSignIn();
                return;
            }
            if (form != null) {
                form.progressForgotEmail.setVisibility(View.GONE);
                form.btnSubmitEmail.setVisibility(View.VISIBLE);
                form.edTxtpassword.setError(task.getException() != null ? task.getException().getMessage() : null);
            } else {
                showMessage(activity, labels.get("msgInternetErrorAlert"));
            }
        }
    }
}
