/*
 * Handles the buttons of the word-contribution dialog, with the action code choosing play (0),
 * record (1), clear (2) or submit (any other value). Play and record share the dialog's recorder,
 * player and recordFile, and each disables the other while it runs. Submit checks two required
 * fields and copies the form into the dialog's contributeData. It then uploads the recording, or
 * saves the contribution as pending when offline. Finally it hands the data to
 * SaveContributionToFirebaseService through static fields before enqueueing work, and
 * permissionAsked blocks repeat submits until an enqueue failure clears it.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.application.GlobalApplication;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;

import java.io.File;

import app.bridge.MultiTypeCallback;
import app.content.PermissionHelper;
import app.graphics.DrawableUtils;
import app.model.ContributionData;
import app.tasks.PermissionRequester;
import app.tasks.RationaleChecker;
import app.tasks.WorkScheduler;
import app.util.AppUtils;

public final class ContributeClickListener implements View.OnClickListener {
    public final EditWordDialog dialog;
    public final int action;

    public ContributeClickListener(EditWordDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // With no recording, the Play label is restored and a message shown, and nothing
                // is toggled or played.
                if (dialog.recordFile == null) {
                    dialog.playToggle.setText(dialog.labels.get("lblPlay"));
                    AppUtils.showMessage(dialog, dialog.labels.get("msgNoAudioRecorded"));
                } else {
                    AppUtils.getInstance(dialog).getClass();
                    AppUtils.logEvent("contribute_play_button_clicked");
                    // The toggle's checked state after the click decides between start and stop,
                    // and audioEnabled mirrors it for the branch below.
                    if (((ToggleButton)view).isChecked()) {
                        dialog.audioEnabled = true;
                        dialog.playToggle.setBackgroundResource(R.drawable.btn_play_stop);
                    } else {
                        dialog.audioEnabled = false;
                        dialog.playToggle.setBackgroundResource(R.drawable.btn_play);
                    }
                    if (dialog.audioEnabled) {
                        // Recording stays disabled while playback runs; the stop branch below
                        // enables it again.
                        dialog.recordToggle.setEnabled(false);
                        if (dialog.recordFile != null) {
                            File file = new File(dialog.recordFile.getAbsolutePath());
                            if (file.exists()) {
                                Uri uri = Uri.fromFile(file);
                                MediaPlayer mediaPlayer = dialog.player;
                                if (mediaPlayer != null) {
                                    // Any earlier player is released before a new one is created,
                                    // so repeated presses of Play hold only one MediaPlayer at a
                                    // time.
                                    mediaPlayer.release();
                                    dialog.player = null;
                                }
                                // MediaPlayer.create returns null when the file cannot be
                                // prepared; playback is then skipped and the toggle keeps its stop
                                // look.
                                dialog.player = MediaPlayer.create(dialog, uri);
                                if (dialog.player != null) {
                                    dialog.player.setOnCompletionListener(new PlaybackCompletionListener(dialog, 1));
                                    dialog.player.start();
                                }
                            }
                        }
                    } else {
                        MediaPlayer mediaPlayer2 = dialog.player;
                        if (mediaPlayer2 != null) {
                            // stop() keeps the player object; it is released on the next Play or
                            // by the clear action. Recording is re-enabled only when a player
                            // exists.
                            mediaPlayer2.stop();
                            dialog.recordToggle.setEnabled(true);
                            dialog.recordToggle.setTextOff(dialog.labels.get("lbleditWord/ContributeRecord"));
                        }
                    }
                }
                break;
            case 1:
                dialog.getClass();
                AppUtils.getInstance(dialog).getClass();
                AppUtils.logEvent("contribute_record_button_clicked");
                // The checked state is copied into audioFlag, which chooses between starting and
                // stopping a recording below.
                if (((ToggleButton)view).isChecked()) {
                    dialog.audioFlag = true;
                    dialog.recordToggle.setBackgroundResource(R.drawable.btn_stop);
                } else {
                    dialog.audioFlag = false;
                    dialog.recordToggle.setBackgroundResource(R.drawable.btn_record);
                }
                if (dialog.audioFlag) {
                    // Playback is disabled while recording, so the file being written is not
                    // opened for playing.
                    dialog.playToggle.setEnabled(false);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Below API 23 no runtime permission check is made, and recording starts
                    // straight away in the try below.
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        int permissionCheckResult = PermissionHelper.checkSelfPermission(dialog, "android.permission.RECORD_AUDIO");
                        // Once this preference is set and the permission is still granted,
                        // recording starts.
                        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED && dialog.prefs.getBoolean("first_time_audio_permission_granted", false)) {
                            dialog.recordToggle.setBackground(DrawableUtils.getDrawable(dialog, R.drawable.btn_stop));
                        } else if (permissionCheckResult == 0) {
                            dialog.recordToggle.setBackgroundResource(R.drawable.btn_stop);
                        } else {
                            // Permission is denied: the toggle is reset to idle before asking, so
                            // the UI does not show a recording that never started.
                            dialog.recordToggle.setBackgroundResource(R.drawable.btn_record);
                            dialog.recordToggle.setChecked(false);
                            // The rationale is only consulted where the runtime permission applies
                            boolean showRationale = (DrawableUtils.isAtLeastTiramisu()
                                    || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.RECORD_AUDIO"))
                                    && sdkInt >= Build.VERSION_CODES.M
                                    && RationaleChecker.shouldShowRequestPermissionRationale(dialog, "android.permission.RECORD_AUDIO");
                            // The two string constants differ and sdkInt is already at least M
                            // here, so the flag comes down to
                            // shouldShowRequestPermissionRationale: true shows the dialog's own
                            // alert, false goes to the system request.
                            if (showRationale) {
                                dialog.showRecordPermissionAlert();
                            } else {
                                // Request code 720 is also used by EditWordDialogListener's retry
                                // button. The break leaves the switch without starting a
                                // recording.
                                PermissionRequester.requestPermissions(dialog, new String[]{"android.permission.RECORD_AUDIO"}, 720);
                            }
                            break;
                        }
                        // On both granted paths the toggle is checked again before recording
                        // starts.
                        dialog.recordToggle.setChecked(true);
                    }
                    try {
                        // On a failure the toggle is reset and playback is enabled again.
                        dialog.startRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.audioFlag = false;
                        dialog.recordToggle.setChecked(false);
                        dialog.recordToggle.setBackgroundResource(R.drawable.btn_record);
                        dialog.playToggle.setEnabled(true);
                    }
                } else {
                    // Playback is enabled before the recorder is stopped, so Play is usable again
                    // even when stop throws.
                    dialog.playToggle.setEnabled(true);
                    try {
                        // recordState returns to 0 once the recorder is released.
                        // MediaRecorder.stop throws when no valid audio was captured, and the
                        // recorder is then released in the catch.
                        dialog.recorder.stop();
                        dialog.recorder.release();
                        dialog.recordState = 0;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        if (dialog.recorder != null) {
                            dialog.recorder.release();
                        }
                        dialog.recordState = 0;
                    }
                }
                break;
            case 2:
                // Empties the six detail fields. wordInput is not cleared, so the word being
                // edited stays in place.
                dialog.rootInput.setText("");
                dialog.phoneticInput.setText("");
                dialog.oppositeWordsInput.setText("");
                dialog.similarWordsInput.setText("");
                dialog.usageInput.setText("");
                dialog.renderingInput.setText("");
                if (dialog.recordFile != null) {
                    // The recording is deleted and both toggles get back their idle look and
                    // labels, only when a recording exists.
                    dialog.recordFile.delete();
                    dialog.recordFile = null;
                    dialog.playToggle.setEnabled(true);
                    dialog.recordToggle.setEnabled(true);
                    dialog.recordToggle.setBackgroundResource(R.drawable.btn_record);
                    dialog.playToggle.setBackgroundResource(R.drawable.btn_play);
                    dialog.playToggle.setText(dialog.labels.get("lblPlay"));
                    dialog.recordToggle.setText(dialog.labels.get("lbleditWord/ContributeRecord"));
                }
                // Any player is released whether or not a recording existed, so no playback keeps
                // running after a clear.
                if (dialog.player != null) {
                    dialog.player.release();
                    dialog.player = null;
                }
                break;
            default:
                EditWordDialog dialog = this.dialog;
                // The two required values: rootText takes phoneticInput and wordSetId takes
                // wordInput, both trimmed. Input of only spaces counts as empty.
                dialog.rootText = dialog.phoneticInput.getText().toString().trim();
                dialog.wordSetId = dialog.wordInput.getText().toString().trim();
                if (dialog.wordSetId.length() > 0 && dialog.rootText.length() > 0) {
                    // Only a non-null auth.f leads to the submit steps. With a network but a null
                    // auth.f the click does nothing, and with neither it shows the internet error.
                    if (dialog.auth.f != null || AppUtils.isNetworkAvailable(dialog)) {
                        if (dialog.auth.f != null) {
                            // permissionAsked makes submit run once. Only the enqueue failure
                            // below resets it.
                            if (!dialog.permissionAsked) {
                                dialog.permissionAsked = true;
                                AppUtils.getInstance(dialog).getClass();
                                AppUtils.logEvent("contribute_submit_button_clicked");
                                // A recording still running (recordState 1) is stopped and
                                // released first, so the file is complete before it is read. A
                                // failure here is only printed.
                                if (dialog.recordState == 1) {
                                    try {
                                        dialog.recorder.stop();
                                        dialog.recorder.release();
                                        dialog.recordState = 0;
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                    }
                                }
                                try {
                                    // The inputs go through crossed temporary names (oppositeText
                                    // holds similarWordsInput, usageText holds oppositeWordsInput,
                                    // and so on), yet each one ends up in the contributeData field
                                    // of the same meaning.
                                    dialog.wordSetId = dialog.wordInput.getText().toString().trim();
                                    dialog.rootText = dialog.phoneticInput.getText().toString().trim();
                                    dialog.oppositeText = dialog.similarWordsInput.getText().toString().trim();
                                    dialog.pendingKey = dialog.renderingInput.getText().toString().trim();
                                    dialog.similarText = dialog.rootInput.getText().toString().trim();
                                    dialog.usageText = dialog.oppositeWordsInput.getText().toString().trim();
                                    dialog.renderingText = dialog.usageInput.getText().toString().trim();
                                    // The category comes from the launching intent and falls back
                                    // to the literal "NA" when the extra is absent.
                                    if (dialog.getIntent().getStringExtra("categoryNameBaseLang") != null) {
                                        dialog.contributeData.category = dialog.getIntent().getStringExtra("categoryNameBaseLang");
                                    } else {
                                        dialog.contributeData.category = "NA";
                                    }
                                    // Empty values leave the existing contributeData fields
                                    // untouched, so values stored earlier on that object remain.
                                    if (!dialog.rootText.equalsIgnoreCase("")) {
                                        dialog.contributeData.phonetic = dialog.rootText;
                                    }
                                    if (!dialog.wordSetId.equalsIgnoreCase("")) {
                                        dialog.contributeData.word = dialog.wordSetId;
                                    }
                                    // Integer.parseInt throws NumberFormatException on a missing
                                    // or non-numeric wordSetId extra. The catch then skips the
                                    // remaining assignments, including both language names, but
                                    // submission still goes on.
                                    dialog.contributeData.wordSetId = Integer.parseInt(dialog.getIntent().getStringExtra("wordSetId"));
                                    if (!dialog.oppositeText.equalsIgnoreCase("")) {
                                        dialog.contributeData.similarWords = dialog.oppositeText;
                                    }
                                    if (!dialog.similarText.equalsIgnoreCase("")) {
                                        dialog.contributeData.root = dialog.similarText;
                                    }
                                    if (!dialog.pendingKey.equalsIgnoreCase("")) {
                                        dialog.contributeData.rendering = dialog.pendingKey;
                                    }
                                    if (!dialog.usageText.equalsIgnoreCase("")) {
                                        dialog.contributeData.oppositeWords = dialog.usageText;
                                    }
                                    if (!dialog.renderingText.equalsIgnoreCase("")) {
                                        dialog.contributeData.usage = dialog.renderingText;
                                    }
                                    // Language names come from preferences and default to an empty
                                    // string.
                                    dialog.contributeData.baseLanguageName = dialog.prefs.getString("base_language_name", "");
                                    dialog.contributeData.targetLanguageName = dialog.prefs.getString("target_language_name", "");
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                File file = null;
                                // Without a recording or a network, the audio name and path are
                                // kept on the data for later. When offline the whole contribution
                                // is also saved as pending. The service enqueue below runs in
                                // every case.
                                if (dialog.recordFile == null || !AppUtils.isNetworkAvailable(dialog)) {
                                    if (dialog.recordFile != null) {
                                        dialog.contributeData.audioName = dialog.buildRecordingKey();
                                        dialog.contributeData.audioPath = dialog.recordFile.getAbsolutePath();
                                    }
                                    if (!AppUtils.isNetworkAvailable(dialog)) {
                                        AppUtils.savePendingContribution(dialog.contributeData);
                                    }
                                } else {
                                    try {
                                        if (dialog.recordFile != null) {
                                            file = new File(dialog.recordFile.getAbsolutePath());
                                        }
                                    } catch (Exception e5) {
                                        e5.printStackTrace();
                                    }
                                    // The upload runs only when the file still exists. The storage
                                    // path is user_contribution/user_audio/ plus the recording
                                    // key, which is also stored as audioName.
                                    if (file != null && file.exists()) {
                                        String buildRecordingKey = dialog.buildRecordingKey();
                                        dialog.contributeData.audioName = buildRecordingKey;
                                        String recordings = "user_contribution/user_audio/" + buildRecordingKey;
                                        Dialog progressDialog = new ProgressDialog(dialog);
                                        // The progress dialog ignores touches outside it. It is
                                        // passed to PurchaseCallback along with the dialog and
                                        // shown after the upload starts.
                                        progressDialog.setCanceledOnTouchOutside(false);
                                        progressDialog.setOnCancelListener(new DialogCancelListener2(1));
                                        AppUtils.uploadFile(GlobalApplication.storage, recordings, file, new PurchaseCallback(2, dialog, progressDialog));
                                        progressDialog.show();
                                    }
                                }
                                System.out.println("Contribute FireStore : contribute to fireStore");
                                if (dialog.auth.f != null) {
                                    dialog.contributeData.userId = AppUtils.getUserId();
                                } else {
                                    dialog.contributeData.userId = "Guest";
                                }
                                try {
                                    System.out.println("EduBank check : Home Activity : syncFavouriteCall");
                                    // The service reads its input from static fields, so they must
                                    // all be set before enqueueWork with job id 1006. A later
                                    // submit overwrites them.
                                    Intent intent = new Intent(dialog, SaveContributionToFirebaseService.class);
                                    MultiTypeCallback callback = new MultiTypeCallback(dialog, 11);
                                    ContributionData contribution = dialog.contributeData;
                                    SaveContributionToFirebaseService.appContext = dialog;
                                    SaveContributionToFirebaseService.contribution = contribution;
                                    SaveContributionToFirebaseService.contributionHelper = callback;
                                    SaveContributionToFirebaseService.contributionType = "Language";
                                    WorkScheduler.enqueueWork(dialog, SaveContributionToFirebaseService.class, 1006, intent);
                                    System.out.println("Contribute FireStore : enqueueWork");
                                } catch (Exception e6) {
                                    e6.printStackTrace();
                                    // If enqueueing fails, permissionAsked is reset so the user
                                    // can submit again, and the thank-you message is shown anyway.
                                    dialog.permissionAsked = false;
                                    dialog.showThankYouMessage();
                                    System.out.println("Progress check : syncFavouriteCall clicked : Catch : Visibility : Gone");
                                }
                            } else {
                                // A repeat press after a successful enqueue only prints this line.
                                System.out.println("two times contribute button click.");
                            }
                        }
                    } else {
                        AppUtils.showMessage(dialog, dialog.labels.get("msgInternetErrorAlert"));
                    }
                } else {
                    AppUtils.showMessage(dialog, dialog.labels.get("msgMandatoryFieldValidationAlert"));
                }
                break;
        }

    }
}
