/*
 * Routes clicks from many screens through one listener, where kind selects both the types of
 * client and someItem and the action taken. The branches defer an audio download prompt, show a
 * topic name, start turbo play, play a word's audio clip, forward list clicks to adapters, open
 * sign-in help and wrap another listener. The two audio branches share one flow. An isAudioPlaying
 * flag on the holder blocks overlapping taps, and each path either starts a MediaPlayer or clears
 * the flag.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.adapter.AudioHolder;
import app.adapter.AudioPlaybackHolder;
import app.adapter.CompletionListener;
import app.adapter.ItemViewHolder;
import app.adapter.SectionHolder;
import app.adapter.SectionViewHolder;
import app.adapter.TopicListAdapter;
import authui.EmailActivityHolder;
import com.seltavik.ld.lang.activity.HomeActivity;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SplashActivity;
import com.seltavik.ld.lang.french.R;
import com.firebase.ui.auth.ui.email.EmailActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import app.graphics.DrawableUtils;
import signin.TroubleSignInFragment;
import signin.TroubleSignInHolder;
import turboplay.TurboPlayListener;
import app.util.AppUtils;
import app.util.PitchSettings;
import widgets.ProgressHelper;
import widgets.ProgressHelperBase;

import java.io.File;
import java.util.HashMap;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and therefore the required types: for example, 3 expects an
     * AudioHolder and a String array, and 4 a TopicListAdapter and an ItemViewHolder.
     */
    public final int kind;
    public final Object client;
    public final Object someItem;

    public ViewClickListener(int kind, Object client, Object someItem) {
        this.kind = kind;
        this.client = client;
        this.someItem = someItem;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity)client;
                Dialog downloadLaterDialog = (Dialog)someItem;
                AppUtils.getInstance(homeActivity).getClass();
                // Marks the listed audio packages as installed
                if (SplashActivity.audioPackageNames != null && SplashActivity.audioPackageNames.size() > 0) {
                    // Builds a SQL IN list. Each name is lowercased and its single quotes doubled
                    // so it stays inside its quoted literal: names Pack and A'B give lower(name)
                    // in ('pack','a''b').
                    StringBuilder sb = new StringBuilder("");
                    for (int i = 0; i < SplashActivity.audioPackageNames.size(); i++) {
                        if (i > 0)
                            sb.append(",");
                        sb.append("'" + ((String) SplashActivity.audioPackageNames.get(i)).toLowerCase().replaceAll("'", "''") + "'");
                    }
                    String selection = " lower(name) in (" + sb.toString() + ")";
                    try {
                        ContentValues cv = new ContentValues();
                        cv.put("installed", 1);
                        // A failed update is only logged; the dialog is still dismissed and the
                        // preferences below are still written.
                        AppUtils.database.update("installed_audio_package", cv, selection, null);
                        System.out.println(":- update installed_audio_package set installed =1 where " + selection);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                downloadLaterDialog.dismiss();
                // IMAGE_UPDATE_LATER is set only when is_image_update_available is true. The audio
                // date key is reset to 0 in every case, and one apply commits both writes.
                if(HomeActivity.prefs.getBoolean("is_image_update_available",false)){
                    homeActivity.prefsEditor.putBoolean("IMAGE_UPDATE_LATER",true);
                }
                homeActivity.prefsEditor.putLong("sp_date_last_lauch_audio_version",0);
                homeActivity.prefsEditor.apply();
                break;
            case 1:
                PotpurriTableActivity potpurriActivity = (PotpurriTableActivity)client;
                String selectedTopic = (String)someItem;
                AppUtils.showMessage(potpurriActivity,(String) potpurriActivity.labels.get("lblLanguage")+": "+selectedTopic);
                break;
            case 2:
                PotpurriPlayer potpurriFullView = (PotpurriPlayer) client;
                TurboPlayListener turboPlayListener = (TurboPlayListener)someItem;
                // Pausing happens before the turbo listener runs, and the page controller is
                // marked running and re-enabled only after it returns.
                potpurriFullView.isPaused = true;
                AppUtils.getInstance(potpurriFullView.context).getClass();
                AppUtils.logEvent("user_action","turboplay_from_potpurri","time_delay_button_clicked");
                turboPlayListener.onTurboClick(view);
                System.out.println(potpurriFullView.minColumn);
                potpurriFullView.pageController.setRunning(true);
                potpurriFullView.pageController.setEnabled(true);
                break;
            case 3:
                AudioHolder holder = (AudioHolder) client;
                String[] s = (String[]) someItem;
                Context context = holder.context;
                // A tap while a clip is playing is ignored. The flag is set first inside the try
                // so every failure path below can clear it.
                if (!holder.isAudioPlaying) {
                    String audioUrl = s[1];
                    MediaPlayer mp_audio;
                    try {
                        holder.isAudioPlaying = true;
                        SharedPreferences myPrefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                        String extractionPath = myPrefs.getString("extractionPath", "");
                        // Only s[1] is used, as a file name under voice/ in the stored extraction
                        // path: extractionPath /sdcard/x/ and s[1] a.mp3 give
                        // /sdcard/x/voice/a.mp3. With no stored path the result is the relative
                        // voice/a.mp3.
                        String audio_file_path = extractionPath + "voice/" + audioUrl;
                        File lpFilePath = new File(audio_file_path);
                        if (lpFilePath.exists()) {
                            view.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answer_disable_audio));
                            Uri uri_wordAudio = Uri.fromFile(lpFilePath);
                            mp_audio = (MediaPlayer) holder.mediaPlayer;
                            // Any player left from an earlier tap is released before a new one is
                            // created, so two players never hold audio at once.
                            if (mp_audio != null) {
                                mp_audio.release();
                                holder.mediaPlayer = null;
                            }

                            // MediaPlayer.create returns null when it cannot prepare the file. The
                            // next call then throws a NullPointerException, which the last catch
                            // handles by showing msgAudioNotFound.
                            holder.mediaPlayer = MediaPlayer.create(context, uri_wordAudio);
                            ((MediaPlayer) holder.mediaPlayer).setOnCompletionListener(new CompletionListener(holder,view,0));
                            ((MediaPlayer) holder.mediaPlayer).start();

                        } else {
                            // A missing file restores the normal audio background, shows
                            // audioMissingMessage and clears the flag so the user can tap again.
                            view.setBackground(DrawableUtils
                                    .getDrawable(context, R.drawable.game_answr_audio));
                            AppUtils.showMessage(context,
                                    AppUtils.audioMissingMessage);
                            holder.isAudioPlaying = false;
                        }

                    } catch (IllegalArgumentException e) {
                        // The three specific exceptions reset the flag and show the disabled
                        // background with no message; only the general Exception branch also
                        // alerts the user.
                        holder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        holder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        holder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showAlert(context,
                                (String) ((HashMap) holder.labels).get("msgAudioNotFound"));
                        holder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context, R.drawable.game_answer_disable_audio));
                    }

                }
                break;
            case 4:
                TopicListAdapter adapter = (TopicListAdapter) client;
                ItemViewHolder itemHolder = (ItemViewHolder) someItem;
                // getLayoutPosition gives the row's position in the current layout, and the
                // adapter's listener receives it as the clicked index.
                adapter.listener.onItemClick(itemHolder.getLayoutPosition());
                break;
            case 5:
                AudioPlaybackHolder audioPlayBacKholder = (AudioPlaybackHolder) client;
                String[] s1 = (String[]) someItem;
                Context context1 = audioPlayBacKholder.context;
                // Same flow as kind 3, but for an AudioPlaybackHolder whose player field needs no
                // cast, and with CompletionListener mode 1.
                if (!audioPlayBacKholder.isAudioPlaying) {
                    String audioUrl = s1[1];
                    MediaPlayer mp_audio;
                    try {
                        audioPlayBacKholder.isAudioPlaying = true;
                        SharedPreferences myPrefs = context1.getSharedPreferences("com.seltavik.ld.lang.german.myPref", 0);
                        String extractionPath = myPrefs.getString("extractionPath", "");
                        String audio_file_path = extractionPath + "voice/" + audioUrl;
                        File lpFilePath = new File(audio_file_path);
                        if (lpFilePath.exists()) {
                            view.setBackground(DrawableUtils.getDrawable(context1, R.drawable.game_answer_disable_audio));
                            Uri uri_wordAudio = Uri.fromFile(lpFilePath);
                            mp_audio = audioPlayBacKholder.mediaPlayer;
                            if (mp_audio != null) {
                                mp_audio.release();
                                audioPlayBacKholder.mediaPlayer = null;
                            }

                            audioPlayBacKholder.mediaPlayer = MediaPlayer.create(context1, uri_wordAudio);
                            audioPlayBacKholder.mediaPlayer.setOnCompletionListener(new CompletionListener(audioPlayBacKholder,view,1));
                            audioPlayBacKholder.mediaPlayer.start();

                        } else {
                            view.setBackground(DrawableUtils
                                    .getDrawable(context1, R.drawable.game_answr_audio));
                            AppUtils.showMessage(context1, AppUtils.audioMissingMessage);
                            audioPlayBacKholder.isAudioPlaying = false;
                        }

                    } catch (IllegalArgumentException e) {
                        audioPlayBacKholder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context1, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        audioPlayBacKholder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context1, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        audioPlayBacKholder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context1, R.drawable.game_answer_disable_audio));
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showAlert(context1,
                                (String) audioPlayBacKholder.labels.get("msgAudioNotFound"));
                        audioPlayBacKholder.isAudioPlaying = false;
                        view.setBackground(DrawableUtils.getDrawable(context1, R.drawable.game_answer_disable_audio));
                    }

                }
                break;
            case 6:
                SectionHolder albumSectionAdapter = (SectionHolder) client;
                SectionViewHolder sectionViewHolder = (SectionViewHolder) someItem;
                // Same forwarding as kind 4, for section rows.
                albumSectionAdapter.listener.onItemClick(sectionViewHolder.getLayoutPosition());
                break;
            case 7:
                PitchSettings pitchSettings = (PitchSettings) client;
                TurboPlayListener turboPlayListener1 = (TurboPlayListener)someItem;
                // Same flow as kind 2 for the word detail screen; only the logged label and the
                // holder type differ.
                pitchSettings.isPaused = true;
                AppUtils.getInstance(pitchSettings.context).getClass();
                AppUtils.logEvent("user_action","turboplay_from_word_detail","time_delay_button_clicked");
                turboPlayListener1.onTurboClick(view);
                System.out.println(pitchSettings.minColumn);
                pitchSettings.pageController.setRunning(true);
                pitchSettings.pageController.setEnabled(true);
                break;
            case 8:
                TroubleSignInHolder fragment = (TroubleSignInHolder) client;
                String email = (String)someItem;
                EmailActivityHolder activity = (EmailActivity) fragment.host;
                activity.getClass();
                // A new help fragment gets the email under extra_email through X, and
                // switchFragment then shows it with the tag TroubleSigningInFragment.
                TroubleSignInFragment trouble = new TroubleSignInFragment();
                Bundle args = new Bundle();
                args.putString("extra_email", email);
                trouble.X(args);
                activity.switchFragment(trouble, "TroubleSigningInFragment",true,true);
                break;
            case 9:
                WelcomeBackIdpPrompt resetPoorSpiritedPassword = (WelcomeBackIdpPrompt) client;
                String email1 = (String)someItem;
                // Passes M().b, the prompt itself and the email string to J.i.
                resetPoorSpiritedPassword.J.i(resetPoorSpiritedPassword.M().b,resetPoorSpiritedPassword,email1);
                break;
            default:
                ProgressHelperBase po = (ProgressHelper) client;
                View.OnClickListener listener = (View.OnClickListener)someItem;
                po.getClass();
                // The wrapped listener runs first, and only then is dispatchEvent(1) sent to the
                // helper.
                listener.onClick(view);
                po.dispatchEvent(1);
        }
    }
}
