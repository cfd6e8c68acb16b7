package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.seltavik.ld.lang.activity.HomeLoginActivity;
import com.seltavik.ld.lang.french.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2: the login page's account choices, through the app's own listeners. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().i();
    }

    /** Launches the app and follows it to the login page. */
    static HomeLoginActivity openLogin() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeLoginActivity login = Robolectric.buildActivity(HomeLoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    static void fill(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explore() {
        HomeLoginActivity login = openLogin();
        login.binding.llCreateAccount.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("XX dialog " + dialog + " showing " + dialog.isShowing());
        fill(dialog, R.id.et_account_email, "ann@example.com");
        fill(dialog, R.id.et_account_name, "Ann");
        fill(dialog, R.id.et_account_password, "secret1");
        dialog.findViewById(R.id.btn_account_submit).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        System.out.println("XX user " + FirebaseAuth.getInstance().f + " email " + app.util.AppUtils.getUserEmail() + " showing " + dialog.isShowing()
            + " finishing " + login.isFinishing() + " next " + shadowOf(login).getNextStartedActivity() + " toast " + ShadowToast.getTextOfLatestToast()
            + " pwerr " + ((EditText) dialog.findViewById(R.id.et_account_password)).getError()
            + " mailerr " + ((EditText) dialog.findViewById(R.id.et_account_email)).getError()
            + " prim " + com.seltavik.ld.lang.service.MigrateAnonymousUserDataToPrimary.primaryUserId
            + " login " + login.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0).getBoolean("IS_FIREBASE_LOGIN", false));
        FirebaseAuth.getInstance().i();
        // sign in wrong password
        HomeLoginActivity login2 = openLogin();
        login2.binding.llLoginNow.performClick();
        idle();
        Dialog d2 = ShadowDialog.getLatestDialog();
        fill(d2, R.id.et_account_email, "ann@example.com");
        fill(d2, R.id.et_account_password, "wrong11");
        d2.findViewById(R.id.btn_account_submit).performClick();
        idle();
        System.out.println("XX wrongpw user " + FirebaseAuth.getInstance().f + " pwerr " + ((EditText) d2.findViewById(R.id.et_account_password)).getError() + " showing " + d2.isShowing());
        fill(d2, R.id.et_account_email, "bob@example.com");
        d2.findViewById(R.id.btn_account_submit).performClick();
        idle();
        System.out.println("XX unknown user " + FirebaseAuth.getInstance().f + " pwerr " + ((EditText) d2.findViewById(R.id.et_account_password)).getError() + " mailerr " + ((EditText) d2.findViewById(R.id.et_account_email)).getError());
        d2.findViewById(R.id.tv_account_forgot).performClick();
        d2.findViewById(R.id.btn_account_submit).performClick();
        idle();
        System.out.println("XX reset unknown mailerr " + ((EditText) d2.findViewById(R.id.et_account_email)).getError() + " showing " + d2.isShowing() + " toast " + ShadowToast.getTextOfLatestToast());
        fill(d2, R.id.et_account_email, "ann@example.com");
        d2.findViewById(R.id.btn_account_submit).performClick();
        idle();
        System.out.println("XX reset known mailerr " + ((EditText) d2.findViewById(R.id.et_account_email)).getError() + " showing " + d2.isShowing() + " toast " + ShadowToast.getTextOfLatestToast());
        fill(d2, R.id.et_account_password, "secret1");
        d2.findViewById(R.id.tv_account_forgot).setVisibility(View.VISIBLE);
        // skip
        HomeLoginActivity login3 = openLogin();
        login3.binding.llSkip.performClick();
        idle();
        Dialog d3 = ShadowDialog.getLatestDialog();
        System.out.println("XX skip dialog " + d3.isShowing() + " panel " + login3.binding.loginPanel.getVisibility());
        d3.findViewById(R.id.login_later_ll).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("XX skip later user " + FirebaseAuth.getInstance().f + " showing " + d3.isShowing() + " finishing " + login3.isFinishing() + " next " + shadowOf(login3).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
