/*
 * Handles every button on the contribution dialog, and the action code given at construction picks
 * the branch. Codes 0 and 1 open selection pickers, 2 plays back the recording, 3 starts or stops
 * recording, 4 clears the form, and any other value submits. All state lives in the
 * ContributeDialog passed in: the listener reads and writes its views, recorder, player, audio
 * file and pending fields directly, so every listener on that dialog shares the same state.
 * Submitting checks the mandatory fields, copies the form into wordInfo, uploads or stores the
 * audio, and then hands wordInfo to SaveContributionToFirebaseService. Playback and recording each
 * disable the other's toggle while running and re-enable it on a normal stop.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.SelectionDialog;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.callbacks.CallbackHub;
import helpers.ConsoleLog;
import app.model.ContributionData;
import app.util.AppUtils;

import java.io.File;

/**
 * Each instance is bound to one dialog and one fixed action code, so the same class can serve
 * several buttons with different behaviour.
 */
public final class ContributeClickListener2 implements View.OnClickListener {
    public final int action;
    public final ContributeDialog dialog;

    public ContributeClickListener2(ContributeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        ContributeDialog contributeDialog = dialog;
        switch (action) {
            case 0: {
                // Selector 0 is started with request code 1 and selector 1 with request code 2, so
                // the dialog's result handling can tell which picker returned.
                Intent intent = new Intent(contributeDialog, SelectionDialog.class);
                intent.putExtra("selector", 0);
                contributeDialog.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                Intent intent = new Intent(contributeDialog, SelectionDialog.class);
                intent.putExtra("selector", 1);
                contributeDialog.startActivityForResult(intent, 2);
                return;
            }
            case 2: {
                // Without a recording there is nothing to play, so the label is reset to play and
                // a message is shown before the toggle state is read.
                if (contributeDialog.audioFile == null) {
                    contributeDialog.playToggle.setText((CharSequence) contributeDialog.labels.get("lblPlay"));
                    AppUtils.showMessage(contributeDialog, (String) contributeDialog.labels.get("msgNoAudioRecorded"));
                    return;
                }
                // A ToggleButton has already flipped its checked state when onClick runs, so
                // checked means this tap starts playback and unchecked means it stops it.
                boolean isChecked2 = ((ToggleButton) view).isChecked();
                AppUtils.getInstance(contributeDialog).getClass();
                AppUtils.logEvent("contribute_play_button_clicked");
                if (isChecked2) {
                    contributeDialog.isPlaying = Boolean.TRUE;
                    contributeDialog.playToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_play_stop));
                    ActionBarHomeActivity actionBarHomeActivity4 = contributeDialog.activityHelper;
                    actionBarHomeActivity4.getClass();
                    ActionBarHomeActivity.setLabel(contributeDialog, contributeDialog.playToggle, (String) contributeDialog.labels.get("lblTurboPlayStop"));
                } else {
                    contributeDialog.isPlaying = Boolean.FALSE;
                    contributeDialog.playToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_play));
                    ActionBarHomeActivity actionBarHomeActivity5 = contributeDialog.activityHelper;
                    actionBarHomeActivity5.getClass();
                    ActionBarHomeActivity.setLabel(contributeDialog, contributeDialog.playToggle, (String) contributeDialog.labels.get("lblPlay"));
                }
                // While playing, the record toggle is disabled so the file being read cannot be
                // recorded over at the same time.
                if (contributeDialog.isPlaying) {
                    contributeDialog.recordToggle.setEnabled(false);
                    if (contributeDialog.audioFile != null) {
                        File file = new File(contributeDialog.audioFile.getAbsolutePath());
                        if (file.exists()) {
                            Uri fromFile = Uri.fromFile(file);
                            // Any previous player is released before a new one is made, so only
                            // one player holds the file. MediaPlayer.create returns null when it
                            // cannot prepare the source, and in that case nothing starts.
                            if (contributeDialog.audioPlayer != null) {
                                contributeDialog.audioPlayer.release();
                                contributeDialog.audioPlayer = null;
                            }
                            contributeDialog.audioPlayer = MediaPlayer.create(contributeDialog, fromFile);
                            if (contributeDialog.audioPlayer != null) {
                                // The completion listener is attached before start, so it is in
                                // place even for a very short clip.
                                contributeDialog.audioPlayer.setOnCompletionListener(new PlaybackCompletionListener(contributeDialog, 0));
                                contributeDialog.audioPlayer.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (contributeDialog.audioPlayer != null) {
                    contributeDialog.audioPlayer.stop();
                    contributeDialog.recordToggle.setEnabled(true);
                    contributeDialog.recordToggle.setTextOff((CharSequence) contributeDialog.labels.get("lbleditWord/ContributeRecord"));
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                // The same pattern as playback applies: the checked state after the tap chooses
                // between starting and stopping the recorder.
                boolean isChecked3 = ((ToggleButton) view).isChecked();
                AppUtils.getInstance(contributeDialog).getClass();
                AppUtils.logEvent("contribute_record_button_clicked");
                if (isChecked3) {
                    contributeDialog.isRecording = Boolean.TRUE;
                    contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_stop));
                } else {
                    contributeDialog.isRecording = Boolean.FALSE;
                    contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_record));
                }
                if (contributeDialog.isRecording) {
                    contributeDialog.playToggle.setEnabled(false);
                    // On API 23 and later the microphone permission is checked at run time. Below
                    // that, this block is skipped and recording starts straight away.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        int permissionState = p0.k_2.checkSelfPermission(contributeDialog, "android.permission.RECORD_AUDIO");
                        // The request path runs when the permission is not granted (0 is
                        // PERMISSION_GRANTED).
                        if (permissionState != 0) {
                            // Without the permission, the toggle is put back to its unchecked
                            // record look before asking, so the user must tap again once access is
                            // granted.
                            contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_record));
                            contributeDialog.recordToggle.setChecked(false);
                            // Explain the microphone permission when a rationale should be shown, else ask for it
                            if ((gc.u_2.z() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO")) && sdkInt >= Build.VERSION_CODES.M
                                    ? o0.b_2.c(contributeDialog, "android.permission.RECORD_AUDIO") : false) {
                                contributeDialog.showPermissionDialog();
                                return;
                            }
                            // TextUtils.equals compares two different literals, so its negation is
                            // always true. With the SDK check already met, the branch above
                            // depends only on o0.b_2.c. When that is false, the permission request
                            // goes out here with 720.
                            o0.e_2.a(contributeDialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
                            return;
                        }
                        // Once the permission is present, the toggle is shown as stop and checked
                        // again, to match the recording that starts next.
                        contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_stop));
                        contributeDialog.recordToggle.setChecked(true);
                    }
                    try {
                        // Failures to start are printed and both toggles return to their idle state.
                        contributeDialog.startRecording();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        contributeDialog.isRecording = Boolean.FALSE;
                        contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_record));
                        contributeDialog.recordToggle.setChecked(false);
                        contributeDialog.playToggle.setEnabled(true);
                        return;
                    }
                } else {
                    // The play toggle is re-enabled first, so it is usable again even if stopping
                    // the recorder fails.
                    contributeDialog.playToggle.setEnabled(true);
                    try {
                        // stop comes before release. If stop throws, the catch still releases the
                        // recorder, and recordState returns to 0 on either path.
                        contributeDialog.audioRecorder.stop();
                        contributeDialog.audioRecorder.release();
                        contributeDialog.recordState = 0;
                        System.out.println("recorder  stop.");
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        contributeDialog.audioRecorder.release();
                        contributeDialog.recordState = 0;
                        return;
                    }
                }
            }
            case 4: {
                // Every field is cleared, except that wordEdit is kept when langNameContribution
                // is set, which preserves the word the dialog was opened with.
                contributeDialog.categoryView.setText("");
                if (contributeDialog.langNameContribution == null) {
                    contributeDialog.wordEdit.setText("");
                }
                contributeDialog.oppositeWordsEdit.setText("");
                contributeDialog.phoneticEdit.setText("");
                contributeDialog.renderingEdit.setText("");
                contributeDialog.rootEdit.setText("");
                contributeDialog.similarWordsEdit.setText("");
                contributeDialog.usageEdit.setText("");
                // The recorded file is deleted and both toggles return to their idle play and
                // record look, so a new clip can be recorded.
                if (contributeDialog.audioFile != null) {
                    contributeDialog.audioFile.delete();
                    contributeDialog.audioFile = null;
                    contributeDialog.playToggle.setEnabled(true);
                    contributeDialog.recordToggle.setEnabled(true);
                    contributeDialog.playToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_play));
                    ActionBarHomeActivity actionBarHomeActivity = contributeDialog.activityHelper;
                    actionBarHomeActivity.getClass();
                    ActionBarHomeActivity.setLabel(contributeDialog, contributeDialog.playToggle, (String) contributeDialog.labels.get("lblPlay"));
                    contributeDialog.recordToggle.setBackground(gc.u_2.p(contributeDialog, R.drawable.btn_record));
                    contributeDialog.recordToggle.setText((CharSequence) contributeDialog.labels.get("lbleditWord/ContributeRecord"));
                }
                // A player left over from playback is released and dropped, because the file it
                // played no longer exists.
                if (contributeDialog.audioPlayer != null) {
                    contributeDialog.audioPlayer.release();
                    contributeDialog.audioPlayer = null;
                    return;
                }
                return;
            }
            default: {
                // Validation reads only three views: categoryView, wordEdit into pendingPhonetic,
                // and renderingEdit into pendingSimilarWords.
                contributeDialog.selectedCategory = contributeDialog.categoryView.getText().toString().trim();
                contributeDialog.pendingPhonetic = contributeDialog.wordEdit.getText().toString().trim();
                contributeDialog.pendingSimilarWords = contributeDialog.renderingEdit.getText().toString().trim();
                // With no langNameContribution, only the category and the word must be non-empty;
                // with one, the rendering is required too. For example, category "noun", word
                // "chat" and rendering "" pass when langNameContribution is null but show the
                // mandatory-field alert when it is set.
                if (!(contributeDialog.langNameContribution == null ? !(contributeDialog.selectedCategory.length() <= 0 || contributeDialog.pendingPhonetic.length() <= 0) : !(contributeDialog.selectedCategory.length() <= 0 || contributeDialog.pendingPhonetic.length() <= 0 || contributeDialog.pendingSimilarWords.length() <= 0))) {
                    AppUtils.showMessage(contributeDialog, (String) contributeDialog.labels.get("msgMandatoryFieldValidationAlert"));
                    return;
                }
                // Submission goes on when firebaseAuth.f is non-null or the network is up. With f
                // null and the network up, the inner check returns silently.
                FirebaseAuth firebaseAuth = contributeDialog.firebaseAuth;
                if (firebaseAuth.f != null || AppUtils.isNetworkAvailable(contributeDialog)) {
                    if (firebaseAuth.f != null) {
                        // permissionGranted works here as a once-only guard: the first submit sets
                        // it, and later taps only print and return. In this listener only the
                        // enqueue failure path below clears it.
                        if (!contributeDialog.permissionGranted) {
                            contributeDialog.permissionGranted = true;
                            AppUtils.getInstance(contributeDialog).getClass();
                            AppUtils.logEvent("contribute_submit_button_clicked");
                            // A recording still running (recordState 1) is stopped so that the
                            // file is complete before it is read. A failure here is only printed,
                            // and submission continues.
                            if (contributeDialog.recordState == 1) {
                                try {
                                    contributeDialog.audioRecorder.stop();
                                    contributeDialog.audioRecorder.release();
                                    contributeDialog.recordState = 0;
                                    System.out.println("recorder  stop.");
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                            File file2 = null;
                            try {
                                // Each view ends up in the wordInfo field that matches its own
                                // name, by way of a differently named pending field. For example,
                                // phoneticEdit goes through pendingRendering into
                                // wordInfo.phonetic, and usageEdit goes through pendingWord into
                                // wordInfo.usage.
                                contributeDialog.selectedCategory = contributeDialog.categoryView.getText().toString().trim();
                                contributeDialog.pendingPhonetic = contributeDialog.wordEdit.getText().toString().trim();
                                contributeDialog.pendingSimilarWords = contributeDialog.renderingEdit.getText().toString().trim();
                                contributeDialog.pendingRendering = contributeDialog.phoneticEdit.getText().toString().trim();
                                contributeDialog.pendingOppositeWords = contributeDialog.similarWordsEdit.getText().toString().trim();
                                contributeDialog.pendingRoot = contributeDialog.oppositeWordsEdit.getText().toString().trim();
                                contributeDialog.pendingUsage = contributeDialog.rootEdit.getText().toString().trim();
                                contributeDialog.pendingWord = contributeDialog.usageEdit.getText().toString().trim();
                                // An empty field leaves the existing wordInfo value in place
                                // rather than overwriting it with an empty string.
                                if (!contributeDialog.selectedCategory.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.category = contributeDialog.selectedCategory;
                                }
                                if (!contributeDialog.pendingRendering.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.phonetic = contributeDialog.pendingRendering;
                                }
                                if (!contributeDialog.pendingPhonetic.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.word = contributeDialog.pendingPhonetic;
                                }
                                // parseInt on a missing or non-numeric wordSetId extra throws
                                // NumberFormatException. The catch below then skips every later
                                // assignment in this block, including the two language names.
                                if (contributeDialog.searchWord == null && contributeDialog.langNameContribution != null) {
                                    System.out.println("word id :- " + Integer.parseInt(contributeDialog.getIntent().getStringExtra("wordSetId")));
                                    contributeDialog.wordInfo.wordSetId = Integer.parseInt(contributeDialog.getIntent().getStringExtra("wordSetId"));
                                } else {
                                    contributeDialog.wordInfo.wordSetId = 0;
                                }
                                if (!contributeDialog.pendingSimilarWords.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.rendering = contributeDialog.pendingSimilarWords;
                                }
                                if (!contributeDialog.pendingOppositeWords.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.similarWords = contributeDialog.pendingOppositeWords;
                                }
                                if (!contributeDialog.pendingRoot.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.oppositeWords = contributeDialog.pendingRoot;
                                }
                                if (!contributeDialog.pendingUsage.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.root = contributeDialog.pendingUsage;
                                }
                                if (!contributeDialog.pendingWord.equalsIgnoreCase("")) {
                                    contributeDialog.wordInfo.usage = contributeDialog.pendingWord;
                                }
                                // Both language names are read from prefs, with an empty string as
                                // the default when they are unset.
                                contributeDialog.wordInfo.baseLanguageName = contributeDialog.prefs.getString("base_language_name", "");
                                contributeDialog.wordInfo.targetLanguageName = contributeDialog.prefs.getString("target_language_name", "");
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                            // This branch covers three cases. Offline with audio, the key and
                            // local path are stored and the contribution is saved as pending.
                            // Offline without audio, it is saved as pending with no audio. Online
                            // without audio, nothing happens here. Only online with audio goes to
                            // the upload branch.
                            if (contributeDialog.audioFile == null || !AppUtils.isNetworkAvailable(contributeDialog)) {
                                // Offline: only the key and local path of the recording are stored
                                if (contributeDialog.audioFile != null) {
                                    contributeDialog.wordInfo.audioName = contributeDialog.buildContributionKey();
                                    contributeDialog.wordInfo.audioPath = contributeDialog.audioFile.getAbsolutePath();
                                }
                                if (!AppUtils.isNetworkAvailable(contributeDialog)) {
                                    AppUtils.savePendingContribution(contributeDialog.wordInfo);
                                }
                            } else {
                                try {
                                    if (contributeDialog.audioFile != null) {
                                        System.out.println("audioFile path uploadAudio: " + contributeDialog.audioFile.getAbsolutePath());
                                        file2 = new File(contributeDialog.audioFile.getAbsolutePath());
                                    }
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                                // The upload runs only if the file still exists on disk. The key
                                // from buildContributionKey names both wordInfo.audioName and the
                                // storage object under the user_contribution/user_audio/ prefix.
                                if (file2 != null && file2.exists()) {
                                    String contributionKey2 = contributeDialog.buildContributionKey();
                                    contributeDialog.wordInfo.audioName = contributionKey2;
                                    String storagePath = ConsoleLog.concat("user_contribution/user_audio/", contributionKey2);
                                    // The progress dialog cannot be dismissed by an outside touch.
                                    // It is passed to the upload's PurchaseCallback together with
                                    // the dialog, and it is shown after the upload call is made.
                                    ProgressDialog progressDialog = new ProgressDialog(contributeDialog);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.setOnCancelListener(new DialogCancelListener2(0));
                                    AppUtils.uploadFile(GlobalApplication.storage, storagePath, file2, new PurchaseCallback(1, contributeDialog, progressDialog));
                                    progressDialog.show();
                                }
                            }
                            // Whatever happened with the audio, the contribution is handed to the
                            // service next, so an offline submit is both saved as pending and
                            // enqueued.
                            System.out.println("Contribute FireStore : contribute to fireStore");
                            if (firebaseAuth.f != null) {
                                contributeDialog.wordInfo.userId = AppUtils.getUserId();
                            } else {
                                contributeDialog.wordInfo.userId = "Guest";
                            }
                            try {
                                System.out.println("EduBank check : Home Activity : syncFavouriteCall");
                                // The service reads its inputs from static fields, so they are
                                // assigned before the enqueue call instead of being passed in the
                                // intent; 1006 is the job id used.
                                Intent serviceIntent = new Intent(contributeDialog, SaveContributionToFirebaseService.class);
                                CallbackHub callbackHub = new CallbackHub(contributeDialog, 16);
                                ContributionData wordInfo = contributeDialog.wordInfo;
                                SaveContributionToFirebaseService.appContext = contributeDialog;
                                SaveContributionToFirebaseService.contribution = wordInfo;
                                SaveContributionToFirebaseService.contributionHelper = callbackHub;
                                SaveContributionToFirebaseService.contributionType = "Language";
                                o0.w_2.a(contributeDialog, SaveContributionToFirebaseService.class, 1006, serviceIntent);
                                System.out.println("Contribute FireStore : enqueueWork");
                                return;
                            } catch (Exception e7) {
                                e7.printStackTrace();
                                contributeDialog.permissionGranted = false;
                                contributeDialog.showThankYouMessage();
                                System.out.println("Progress check : syncFavouriteCall clicked : Catch : Visibility : Gone");
                                return;
                            }
                        } else {
                            System.out.println("two times contribute button click.");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Offline with firebaseAuth.f null, only the internet error alert is shown and
                    // nothing is saved.
                    AppUtils.showMessage(contributeDialog, (String) contributeDialog.labels.get("msgInternetErrorAlert"));
                    return;
                }
            }
        }
    }
}
