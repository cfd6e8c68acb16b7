/*
 * Turbo play runs as a chain on the main-thread handler: start resets the position, and playNext
 * plays one word's clip through a fresh MediaPlayer and, when the clip ends or cannot play, posts
 * itself again after minColumn seconds. The state shared across the chain is index, isPaused and
 * pageController.running, and playNext checks the last two before doing anything. onBackPressed
 * breaks the chain by cancelling pending posts and releasing the player. setup must run before any
 * click, because it creates pageController and binds every control.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;

import app.adapter.WordListAdapter;
import app.listeners.PageController;
import app.listeners.PitchControl;
import app.listeners.SeekBarListener;
import app.listeners.TurboPlayClickListener;
import app.listeners.ViewClickListener;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.french.R;
import turboplay.TurboPlayListener;
import app.model.WordEntry;

/**
 * Turbo play of a word list (words screen and favourites): the turbo_play button plays every
 * word's voice clip in turn, minColumn seconds apart, at the chosen pitch, again from the top
 * while repeat is on. repeatTimesButton (iv_turbo_repeat) and pitchButton (iv_turbo_pitch) open
 * and close the repeat-times (ll_repeat_times: repeat, delay 1 to 5 s) and pitch (ll_pitch) panels;
 * back closes an open panel through them. A delay chosen during play pauses it until the panel
 * closes.
 */
public class PitchSettings {
    public final Context context;
    /**
     * Raw list; playNext casts each element to WordEntry, so every element must be one.
     */
    public final ArrayList words;
    public final RecyclerView recyclerView;
    public final WordListAdapter adapter;
    public final boolean isFavourite;
    public final AppBarLayout appBar;
    public final boolean rewardActive;
    public final RelativeLayout repeatLayout;

    /**
     * playNext raises anything below 0.5 to 0.5 before use.
     */
    public float pitch = 1.0f;
    /**
     * When true, playNext starts again at the first word after the last one instead of stopping.
     */
    public boolean repeatEnabled;
    /** Seconds between two words (level 1 to 5). */
    public int minColumn = 1;
    /**
     * While true, playNext returns without posting anything, so the chain halts until togglePanel
     * clears it and restarts playback.
     */
    public boolean isPaused;
    /**
     * When true, the next tap on the pitch button closes that panel even if it is not visible;
     * closePanel clears it.
     */
    public boolean isPitchBack;
    public boolean isRepeatTimesBack;
    public View pitchButton;
    public View repeatTimesButton;
    /**
     * Null until setup runs, which is why onBackPressed checks it.
     */
    public PageController pageController;

    /**
     * Every delayed playNext is posted here, so removeCallbacksAndMessages(null) cancels the whole
     * pending chain at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * Position of the next word to play; after a word is taken it is one past that word.
     */
    private int index;

    public PitchSettings(Activity context, ArrayList words, RecyclerView recyclerView, WordListAdapter adapter,
                         boolean isFavourite, AppBarLayout appBar, boolean rewardActive, RelativeLayout repeatLayout) {
        this.context = context;
        this.words = words;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.isFavourite = isFavourite;
        this.appBar = appBar;
        this.rewardActive = rewardActive;
        this.repeatLayout = repeatLayout;
    }

    public void setup() {
        Activity activity = (Activity) context;
        View repeatPanel = activity.findViewById(R.id.ll_repeat_times);
        View pitchPanel = activity.findViewById(R.id.ll_pitch);
        pageController = new PageController(repeatPanel, pitchPanel);
        repeatTimesButton = activity.findViewById(R.id.iv_turbo_repeat);
        // true selects the repeat-times panel and false the pitch panel.
        repeatTimesButton.setOnClickListener(v -> togglePanel(true));
        pitchButton = activity.findViewById(R.id.iv_turbo_pitch);
        pitchButton.setOnClickListener(v -> togglePanel(false));
        PitchControl pitchControl = new PitchControl(activity, this, ActionBarHomeActivity.getLabels(),
                (TextView) activity.findViewById(R.id.tv_turbo_pitch), (ImageView) activity.findViewById(R.id.iv_repeat), (ImageView) repeatTimesButton);
        activity.findViewById(R.id.tv_turbo_repeat_help).setOnClickListener(new TurboPlayClickListener(pitchControl, 0));
        activity.findViewById(R.id.tv_turbo_delay_help).setOnClickListener(new TurboPlayClickListener(pitchControl, 1));
        activity.findViewById(R.id.tv_turbo_pitch).setOnClickListener(new TurboPlayClickListener(pitchControl, 2));
        activity.findViewById(R.id.iv_repeat).setOnClickListener(new TurboPlayClickListener(pitchControl, 3));
        int[] delays = {R.id.tv_turbo_delay_1, R.id.tv_turbo_delay_2, R.id.tv_turbo_delay_3, R.id.tv_turbo_delay_4, R.id.tv_turbo_delay_5};
        for (int level = 0; level < delays.length; level++) {
            // Delay levels 0 to 4 get listener codes 4 to 8, so the 1-second button uses 4 and the
            // 5-second one uses 8.
            TurboPlayListener delay = new TurboPlayClickListener(pitchControl, level + 4)::onClick;
            activity.findViewById(delays[level]).setOnClickListener(new ViewClickListener(7, this, delay));
        }
        ((SeekBar) activity.findViewById(R.id.sb_turbo_pitch)).setOnSeekBarChangeListener(new SeekBarListener(pitchControl, 1));
        View turboPlay = activity.findViewById(com.seltavik.ld.lang.french.R.id.turbo_play);
        // The layout may lack this button, and then turbo play cannot be started from here.
        if (turboPlay != null) {
            turboPlay.setOnClickListener(v -> {
                if (pageController.running) {
                    onBackPressed();
                } else {
                    start();
                }
            });
        }
    }

    /** Opens the panel (closing the other), or closes it when it is open or back was pressed. */
    private void togglePanel(boolean repeatPanel) {
        // Closes when the panel is showing or its back flag is set; for example, a tap on the
        // repeat button while the repeat panel is visible closes it, and otherwise the tap opens
        // it.
        boolean close = repeatPanel ? isRepeatTimesBack || pageController.repeatPanel.getVisibility() == View.VISIBLE
                : isPitchBack || pageController.pitchPanel.getVisibility() == View.VISIBLE;
        if (!close) {
            // The panel being opened gets false and the other gets true, the same value closePanel
            // passes when it closes one.
            pageController.setRepeatEnabled(!repeatPanel);
            pageController.setPitchEnabled(repeatPanel);
            if (repeatLayout != null) {
                repeatLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        closePanel(repeatPanel);
        // A delay chosen while the panel was open paused the play; it goes on now.
        if (isPaused) {
            isPaused = false;
            // Drops any playNext posted before the pause so that the call below does not start a
            // second chain next to it.
            handler.removeCallbacksAndMessages(null);
            // index 0 means no word was taken since the last start or stop, so play is switched
            // off rather than resumed.
            if (index > 0) {
                // Resumes at once with the next word, without the usual delay.
                playNext();
            } else {
                pageController.setRunning(false);
                pageController.setEnabled(false);
            }
        }
    }

    private void closePanel(boolean repeatPanel) {
        if (repeatPanel) {
            pageController.setRepeatEnabled(true);
            isRepeatTimesBack = false;
        } else {
            pageController.setPitchEnabled(true);
            isPitchBack = false;
        }
        if (repeatLayout != null) {
            repeatLayout.setVisibility(View.GONE);
        }
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }

    private void start() {
        // Restarting clears any pause left from a previous run; otherwise playNext would return at
        // once.
        index = 0;
        isPaused = false;
        pageController.setRunning(true);
        pageController.setEnabled(true);
        AppUtils.logEvent("user_action", "turboplay_from_word_detail", "turbo_play_started");
        playNext();
    }

    private void playNext() {
        if (!pageController.running || isPaused) {
            return;
        }
        // With 3 words, index reaches 3 after the last one; repeat on sets it back to 0, and
        // repeat off stops play.
        if (index >= words.size()) {
            // The empty check keeps repeat from wrapping to index 0 and calling get(0) on an empty
            // list.
            if (!repeatEnabled || words.isEmpty()) {
                onBackPressed();
                return;
            }
            index = 0;
        }
        WordEntry word = (WordEntry) words.get(index++);
        if (recyclerView != null) {
            // index has already moved past this word, so the row shown is index - 1.
            recyclerView.scrollToPosition(index - 1);
        }
        // The stored path and "voice/" are joined with no separator added between them.
        String dir = context.getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE).getString("extractionPath", "") + "voice/";
        File clip = word.audioFile == null ? null : new File(dir + word.audioFile);
        // A word with no clip still takes up a full delay, so the pace stays the same.
        if (clip == null || !clip.exists()) {
            handler.postDelayed(this::playNext, minColumn * 1000L);
            return;
        }
        try {
            // Only one player exists at a time; the previous one is freed before its replacement
            // is created.
            release();
            player = new MediaPlayer();
            player.setDataSource(clip.getAbsolutePath());
            // prepare blocks the main thread until the clip is ready.
            player.prepare();
            player.setPlaybackParams(new PlaybackParams().setPitch(Math.max(0.5f, pitch)));
            // The next word is scheduled only after this clip has finished, plus the chosen delay.
            player.setOnCompletionListener(mp -> handler.postDelayed(this::playNext, minColumn * 1000L));
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to load or play skips the word after the delay instead of ending turbo
            // play.
            handler.postDelayed(this::playNext, minColumn * 1000L);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Stops turbo play and closes its panels. */
    public void onBackPressed() {
        // Callbacks are cancelled first so that a pending playNext cannot create a new player
        // after the release below.
        handler.removeCallbacksAndMessages(null);
        release();
        index = 0;
        if (pageController != null) {
            pageController.setRunning(false);
            pageController.setEnabled(false);
        }
    }
}
