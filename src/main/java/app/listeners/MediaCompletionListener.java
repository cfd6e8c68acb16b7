/*
 * Completion callback shared by several audio players, where action decides both what target is
 * and which control is restored. Actions 0 and 1 finish the quiz question clip, with target a
 * GameButtonClickListener or the AudioGameSample1 itself. Actions 2 to 5 finish an answer-option
 * clip held by an AudioOptionHolder, and any other value finishes a word-list row clip through a
 * WordsActionListener. Every branch releases the finished player and clears that screen's playing
 * flag.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.seltavik.ld.lang.activity.AudioGameSample1;
import com.seltavik.ld.lang.french.R;

import app.adapter.WordListAdapter;
import app.adapter.WordViewHolder;
import app.adapter.WordsActionListener;
import app.graphics.DrawableUtils;
import listeners.AudioOptionHolder;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int action;
    /**
     * Cast per action in onCompletion; pairing a target with the wrong action fails with
     * ClassCastException only when the clip ends.
     */
    public final Object target;

    public MediaCompletionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int action = this.action;

        switch (action) {
            case 0: {
                GameButtonClickListener lis = (GameButtonClickListener) target;
                // Releasing the player and resetting audioRequested lets GameButtonClickListener
                // action 4 start the clip again, and the button returns to its enabled image.
                lis.activity.mediaPlayer.release();
                AudioGameSample1 activity = lis.activity;
                activity.soundButton.setBackground(DrawableUtils.getDrawable(activity, R.drawable.audio_quiz_enabled));
                activity.audioRequested = false;
                break;
            }

            case 1: {
                // Same reset as action 0, for a player started with the activity itself as target.
                AudioGameSample1 activity = (AudioGameSample1) target;
                activity.mediaPlayer.release();
                activity.audioRequested = false;
                activity.soundButton.setBackground(DrawableUtils.getDrawable(activity, R.drawable.audio_quiz_enabled));
                break;
            }
            case 2: {
                AudioOptionHolder holder = (AudioOptionHolder) target;
                holder.game.mediaPlayer.release();
                holder.game.isReady = false;
                // Actions map to option buttons as 2→2, 3→3, 4→0 and 5→1. The clip has played: its
                // "Select" label answers from now on.
                holder.game.optionButtons[2].setBackground(DrawableUtils.getDrawable(holder.game, R.drawable.audio_option_enable));
                holder.game.optionLabels[2].setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                AudioOptionHolder holder = (AudioOptionHolder) target;
                holder.game.mediaPlayer.release();
                holder.game.isReady = false;
                holder.game.optionButtons[3].setBackground(DrawableUtils.getDrawable(holder.game, R.drawable.audio_option_enable));
                holder.game.optionLabels[3].setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                AudioOptionHolder holder = (AudioOptionHolder) target;
                holder.game.mediaPlayer.release();
                holder.game.isReady = false;
                holder.game.optionButtons[0].setBackground(DrawableUtils.getDrawable(holder.game, R.drawable.audio_option_enable));
                holder.game.optionLabels[0].setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                AudioOptionHolder holder = (AudioOptionHolder) target;
                holder.game.mediaPlayer.release();
                holder.game.isReady = false;
                holder.game.optionButtons[1].setBackground(DrawableUtils.getDrawable(holder.game, R.drawable.audio_option_enable));
                holder.game.optionLabels[1].setVisibility(View.VISIBLE);
                break;
            }

            default: {
                // Here target is a WordsActionListener whose owner is the WordListAdapter and
                // whose extra is the row's WordViewHolder; the adapter's isPlaying flag is cleared
                // and the row's audio icon goes back to its idle image.
                WordsActionListener lis = (WordsActionListener) target;
                ((WordListAdapter) lis.owner).mediaPlayer.release();
                ((WordListAdapter) lis.owner).isPlaying = false;
                ((WordViewHolder) lis.extra).audioButton.setImageDrawable(DrawableUtils.getDrawable(((WordListAdapter) lis.owner).context  , R.drawable.ic_audio_new));
            }
        }
    }
}
