/*
 * Click handler for the audio game's controls; the mode picks the button. Mode 0 toggles sound, 1
 * pauses, 2 resumes, and any other value skips the current question. Each branch changes public
 * state on the AudioGameSample2 instance and then logs an analytics event.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.activity.AudioGameSample2;
import com.seltavik.ld.lang.french.R;

import app.graphics.DrawableUtils;
import app.util.AppUtils;

public final class GameControlClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioGameSample2 activity;

    public GameControlClickListener(AudioGameSample2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Flips soundOn and swaps the button background to match the new state: on becomes
                // off with the btn_sound_off drawable, and the reverse.
                if (this.activity.soundOn) {
                    AudioGameSample2 game = this.activity;
                    game.soundOn = false;
                    game.btnSoundOn.setBackground(DrawableUtils.getDrawable(game, R.drawable.btn_sound_off));
                } else {
                    AudioGameSample2 game2 = this.activity;
                    game2.soundOn = true;
                    game2.btnSoundOn.setBackground(DrawableUtils.getDrawable(game2, R.drawable.btn_sound_on));
                }
                AppUtils.getInstance(this.activity).logEvent("game_sound_button_clicked");
                return;
            case 1:
                // Pausing disables the views under parentLayout, sets isLocked, and shows the
                // overlay, the paused label and the resume button.
                AppUtils.disableViews(this.activity.parentLayout);
                AudioGameSample2 game3 = this.activity;
                game3.isLocked = true;
                game3.ivTransparent.setVisibility(View.VISIBLE);
                this.activity.tvPaused.setVisibility(View.VISIBLE);
                this.activity.btnResume.setVisibility(View.VISIBLE);
                AppUtils.getInstance(this.activity).logEvent("game_pause_button_clicked");
                return;
            case 2:
                // Resume undoes pause in reverse: it hides the overlay, label and button, clears
                // isLocked, and re-enables the views last.
                this.activity.ivTransparent.setVisibility(View.INVISIBLE);
                this.activity.tvPaused.setVisibility(View.INVISIBLE);
                this.activity.btnResume.setVisibility(View.INVISIBLE);
                this.activity.isLocked = false;
                AppUtils.enableViews(this.activity.parentLayout);
                AppUtils.getInstance(this.activity).logEvent("game_resume_button_clicked");
                return;
            default:
                // Only in game 6, the skipped question is recorded as "word|answer|false" at
                // position questionIndex, before the index moves on.
                if (this.activity.selectedGameId == 6) {
                    this.activity.details.add(this.activity.questionIndex, this.activity.currentQuestion.word + "|" + this.activity.currentQuestion.answer + "|false");
                }
                AppUtils.disableViews(this.activity.parentLayout);
                // A skip still adds pointsPerQuestion to totalTime; for example, 40 plus 10 gives
                // 50. The timer is then cancelled and its text cleared.
                this.activity.totalTime += this.activity.pointsPerQuestion;
                this.activity.questionTimer.cancel();
                this.activity.tvTime.setText("");
                AudioGameSample2 audioGameSample2 = this.activity;
                // The index is advanced before showNextQuestionOrFinish, so that method sees the
                // next position.
                audioGameSample2.questionIndex++;
                audioGameSample2.showNextQuestionOrFinish();
                AppUtils.getInstance(this.activity).logEvent("game_skip_button_clicked");
                return;
        }
    }
}
