package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.seltavik.ld.lang.fragment.StaplesPhoneFragment;

import app.bridge.WordQuizFragment;

/**
 * End of the fade on a tapped quick list: opens the list prepared in the fragment's nextIntent,
 * if any (a list without words prepares none).
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final WordQuizFragment callback;

    public AnimatorEndListener(WordQuizFragment callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        StaplesPhoneFragment fragment = (StaplesPhoneFragment) callback.target;
        if (fragment.nextIntent != null && fragment.hostActivity != null) {
            fragment.hostActivity.startActivity(fragment.nextIntent);
            fragment.nextIntent = null;
        } else {
            fragment.clickHandled = false;
        }
    }
}
