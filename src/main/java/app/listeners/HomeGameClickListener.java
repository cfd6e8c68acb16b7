/*
 * Opens the game screen from the home screen. Type 0 ignores the click. Any other type turns the
 * floating action button to a rotation of 360 degrees, logs the click, starts GameActivity and
 * posts a task that runs 600 ms later.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import a1.h1_2;
import a1.j1_2;
import a1.w0_2;
import androidx.activity.d_2;
import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import app.util.AppUtils;

import java.lang.ref.Reference;

public final class HomeGameClickListener implements View.OnClickListener {
    public final int type;
    public final HomePhoneActivity activity;

    public HomeGameClickListener(HomePhoneActivity homePhoneActivity, int type) {
        this.type = type;
        this.activity = homePhoneActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                return;
            default:
                HomePhoneActivity homePhoneActivity = this.activity;
                j1_2 animator = w0_2.a(homePhoneActivity.fab);
                Reference viewRef = animator.a;
                // Each get() is checked for null, because the Reference returns null once it has
                // been cleared.
                View view2 = (View) viewRef.get();
                if (view2 != null) {
                    view2.animate().rotation(360.0f);
                }
                View view3 = (View) viewRef.get();
                if (view3 != null) {
                    h1_2.b(view3.animate());
                }
                animator.c(500L);
                // An OvershootInterpolator with tension 10 goes past the target before settling
                // back, much further than with the default tension of 2.
                animator.d(new OvershootInterpolator(10.0f));
                animator.f();
                AppUtils.getInstance(homePhoneActivity).getClass();
                AppUtils.logEvent("user_action", "game_page_clicked", "from_home");
                Intent intent = new Intent(homePhoneActivity, GameActivity.class);
                // An existing GameActivity at the top of the stack is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                homePhoneActivity.startActivity(intent);
                // The posted task holds this listener and runs 600 ms after the start of
                // GameActivity is requested, on the thread whose Looper the new Handler was
                // created with.
                new Handler().postDelayed(new d_2(this, 23), 600L);
                return;
        }
    }
}
