/*
 * Robolectric tests drive the word list's edit form and the drawer's contribute form, then call
 * the upload services' onHandleWork directly and check what reached the cloud store. A submitted
 * form leaves its contribution in static fields of SaveContributionToFirebaseService, and home
 * fills the static pendingList of SavePendingContributionToFirebase; the services read these
 * fields, not the Intent, which is why an empty Intent is enough. Because those fields outlive a
 * test, the @After method clears them. The unlockedWordList and editFirstWord helpers must run in
 * that order to reach a form. cloudContribution polls the store until a matching document appears,
 * then requires exactly one.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;
import com.seltavik.ld.lang.service.SaveContributionToFirebaseService;
import com.seltavik.ld.lang.service.SavePendingContributionToFirebase;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import snapshot.QueryDocumentEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J8: contributing a new word or details of a word, stored in the cloud now or later. */
@RunWith(RobolectricTestRunner.class)
public class ContributeTest {

    /**
     * Runs after every test because these fields are static and shared by all tests in the
     * process: a contribution left behind would break the next test's check that an invalid submit
     * stores nothing. Ad fill is also switched off and the ad controller dropped, so the next test
     * starts with neither.
     */
    @After
    public void clearServiceInputs() {
        SaveContributionToFirebaseService.contribution = null;
        SaveContributionToFirebaseService.contributionHelper = null;
        SaveContributionToFirebaseService.appContext = null;
        SavePendingContributionToFirebase.pendingList = null;
        SavePendingContributionToFirebase.appContext = null;
        RewardedAd.setTestFill(false);
        ActionBarHomeActivity.adController = null;
    }

    /**
     * From the word list: a word's edit and the drawer's contribute are stored in the cloud, the
     * forms close, and each sent contribution counts for the rater (the first asks for a rating).
     */
    @Test
    public void sentContributionsAreStoredAndCountForTheRater() {
        // The first word must be unlocked before its edit button leads to a form.
        WordsActivity words = unlockedWordList();
        ShadowActivity.IntentForResult edit = editFirstWord(words);
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, edit.intent).setup().get();
        form.phoneticInput.setText("ʃjɛ̃");
        form.submitButton.performClick();
        // The submit has already put its contribution in the service's static field, so running
        // the service body on this thread with an empty Intent performs the upload.
        new SaveContributionToFirebaseService().onHandleWork(new Intent());
        // waitFor polls the condition until it holds; the form closes itself once the contribution
        // is sent.
        OwnListTest.waitFor(form::isFinishing);
        // The document is found by the phonetic value typed above, and its word must be the one
        // the form was opened with.
        assertEquals(form.wordInput.getText().toString(), cloudContribution("phonetic", "ʃjɛ̃").get("word"));
        // The framework would deliver the form's result to the list on return; done by hand here,
        // it is this delivery that makes the list show the rating prompt.
        shadowOf(words).receiveResult(edit.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(ActionBarHomeActivity.getLabels().get("lblRateAppMsg"),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The flag reads true when absent, so false proves the first contribution wrote it.
        assertFalse(AccountTest.prefs().getBoolean("first_time_call_appirater_from_contribute", true));

        // The second contribution starts from the drawer's contribute item, which opens its form
        // for a result.
        words.navigationView.getMenu().performIdentifierAction(R.id.contribute, 0);
        ShadowActivity.IntentForResult contribute = shadowOf(words).getNextStartedActivityForResult();
        assertEquals(ContributeDialog.class.getName(), contribute.intent.getComponent().getClassName());
        ContributeDialog word = Robolectric.buildActivity(ContributeDialog.class, contribute.intent).setup().get();
        word.wordEdit.setText("kumquat");
        // Tapping the category starts a picker for a result; the test answers it as the picker
        // would, with RESULT_OK and the chosen value "Fruits" in the "value" extra.
        word.categoryView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(word).getNextStartedActivityForResult();
        shadowOf(word).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("value", "Fruits"));
        word.phoneticEdit.setText("kum-kwot");
        word.contributeButton.performClick();
        new SaveContributionToFirebaseService().onHandleWork(new Intent());
        OwnListTest.waitFor(word::isFinishing);
        // Found by the new word "kumquat"; the phonetic and the picked category must have been
        // stored with it.
        QueryDocumentEntry stored = cloudContribution("word", "kumquat");
        assertEquals("kum-kwot", stored.get("phonetic"));
        assertEquals("Fruits", stored.get("category"));
        shadowOf(words).receiveResult(contribute.intent, shadowOf(word).getResultCode(), shadowOf(word).getResultIntent());
        // The counter reads 1 after two contributions: the first one, which showed the rating
        // prompt, was not counted, and the second raised it from 0 to 1.
        assertEquals(1, AccountTest.prefs().getInt("SP_CONTRIBUTE_APPIRATER_COUNTER", 0));
    }

    /**
     * The phonetic is mandatory, reset clears the fields but keeps the word, and one filled form
     * is submitted only once.
     */
    @Test
    public void editedWordNeedsThePhoneticResetKeepsTheWordAndSubmitGoesOnce() {
        Intent intent = editFirstWord(unlockedWordList()).intent;
        String word = intent.getStringExtra("wordName");
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, intent).setup().get();

        form.usageInput.setText("an apple a day");
        form.submitButton.performClick();
        // Usage alone is not enough; without a phonetic the form shows the mandatory-field toast
        // and stores no contribution.
        assertEquals(ActionBarHomeActivity.getLabels().get("msgMandatoryFieldValidationAlert"), ShadowToast.getTextOfLatestToast());
        assertNull(SaveContributionToFirebaseService.contribution);

        form.phoneticInput.setText("ap-el");
        form.resetButton.performClick();
        // Reset empties both the phonetic and the usage field, while the word field keeps its
        // value.
        assertEquals("", form.phoneticInput.getText().toString());
        assertEquals("", form.usageInput.getText().toString());
        assertEquals(word, form.wordInput.getText().toString());

        form.phoneticInput.setText("ap-el");
        form.submitButton.performClick();
        assertEquals("ap-el", SaveContributionToFirebaseService.contribution.phonetic);
        assertEquals(word, SaveContributionToFirebaseService.contribution.word);
        // The list passes the set id as a String extra, and the contribution holds it as an int;
        // for example "12" must become 12.
        assertEquals(Integer.parseInt(intent.getStringExtra("wordSetId")), SaveContributionToFirebaseService.contribution.wordSetId);
        // With the field cleared, a second click on the same form leaves it null, so the form
        // sends at most once.
        SaveContributionToFirebaseService.contribution = null;
        form.submitButton.performClick();
        assertNull(SaveContributionToFirebaseService.contribution);
    }

    @Test
    public void recordedPronunciationIsUploadedUnderTheContributionsAudioName() {
        Intent intent = editFirstWord(unlockedWordList()).intent;
        // The permission is granted before the form is built; the record toggle is then used with
        // no permission dialog in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, intent).setup().get();

        // The first tap starts recording and creates the file; the second stops it, and only then
        // is playback enabled.
        form.recordToggle.performClick();
        assertNotNull(form.recordFile);
        form.recordToggle.performClick();
        assertTrue(form.playToggle.isEnabled());
        form.phoneticInput.setText("kat");
        form.submitButton.performClick();
        new SaveContributionToFirebaseService().onHandleWork(new Intent());

        String audioName = SaveContributionToFirebaseService.contribution.audioName;
        // The audio name starts with the user id, the set id and an underscore after each; for
        // example user "u1" and set "12" give a name beginning "u1_12_".
        assertTrue(audioName.startsWith(app.util.AppUtils.getUserId() + "_" + intent.getStringExtra("wordSetId") + "_"));
        // The upload puts the recording under "user_contribution/user_audio/" with the
        // contribution's audio name; the test polls until that file exists.
        OwnListTest.waitFor(() -> new java.io.File(com.google.firebase.storage.b_2.a().root,
                "user_contribution/user_audio/" + audioName).exists());
        // The stored document that carries this audio name must also hold the phonetic typed with
        // it.
        assertEquals("kat", cloudContribution("audio_name", audioName).get("phonetic"));
    }

    /** Either form closed while it records, other than by Back, releases the microphone with it. */
    @Test
    public void aFormClosedWhileRecordingReleasesTheRecorder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        WordsActivity words = unlockedWordList();
        org.robolectric.android.controller.ActivityController<EditWordDialog> edit =
                Robolectric.buildActivity(EditWordDialog.class, editFirstWord(words).intent).setup();
        edit.get().recordToggle.performClick();
        android.media.MediaRecorder recorder = edit.get().recorder;
        // Pausing, stopping and destroying through the controller closes the form the way the
        // system would, with no Back press; its recorder must then be released.
        edit.pause().stop().destroy();
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());

        words.navigationView.getMenu().performIdentifierAction(R.id.contribute, 0);
        org.robolectric.android.controller.ActivityController<ContributeDialog> contribute =
                Robolectric.buildActivity(ContributeDialog.class, shadowOf(words).getNextStartedActivityForResult().intent).setup();
        contribute.get().recordToggle.performClick();
        // The contribute form keeps its recorder in audioRecorder, whereas the edit form's field
        // is recorder.
        recorder = contribute.get().audioRecorder;
        contribute.pause().stop().destroy();
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /**
     * Sent offline, a word's edit with its recording waits on the device; home, once online,
     * uploads it with the recording and removes it locally, and has nothing to upload after.
     */
    @Test
    public void offlineContributionIsUploadedFromHomeWithItsRecording() {
        WordsActivity words = unlockedWordList();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, editFirstWord(words).intent).setup().get();
        form.recordToggle.performClick();
        form.recordToggle.performClick();
        // The current network info is saved so it can be put back; with no active network set, the
        // app sees itself as offline.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        form.phoneticInput.setText("ʃjɛ̃");
        form.submitButton.performClick();
        // Offline, the submit stores the contribution as one row of the local
        // firebase_contribution table.
        assertEquals(1, DatabaseUtils.queryNumEntries(AppUtils.database, "firebase_contribution"));

        shadowOf(network).setActiveNetworkInfo(online);
        // With the network restored, building home loads the queued rows into the pending list:
        // one row gives a list of size one.
        Robolectric.buildActivity(HomePhoneActivity.class).setup();
        assertEquals(1, SavePendingContributionToFirebase.pendingList.size());
        new SavePendingContributionToFirebase().onHandleWork(new Intent());
        // The upload deletes each local row it sends, so an empty table means the queued
        // contribution went up.
        OwnListTest.waitFor(() -> DatabaseUtils.queryNumEntries(AppUtils.database, "firebase_contribution") == 0);
        // The pending upload leaves the contribution it sent in the same static field that the
        // direct service uses, so its audio name and path are read from there.
        String audioName = SaveContributionToFirebaseService.contribution.audioName;
        // The cloud document is found by its audio path, and its post details must name the
        // uploaded recording.
        assertTrue(cloudContribution("audio_path", SaveContributionToFirebaseService.contribution.audioPath)
                .get("post_details").toString().contains(audioName));
        assertTrue(new java.io.File(com.google.firebase.storage.b_2.a().root, "user_contribution/user_audio/" + audioName).exists());

        // The list is reset to null first, so a null after home is built again shows that home set
        // no list, with nothing left in the table.
        SavePendingContributionToFirebase.pendingList = null;
        Robolectric.buildActivity(HomePhoneActivity.class).setup();
        assertNull(SavePendingContributionToFirebase.pendingList);
    }

    /** Home's first category opened after the start, its first word unlocked by a watched video. */
    static WordsActivity unlockedWordList() {
        // Ad fill is switched on only while the first word is unlocked, and off again before
        // returning, so later ad loads in the test do not fill.
        RewardedAd.setTestFill(true);
        WordsActivity words = WordsScreenTest.openFirstCategory();
        // Tapping the locked first row's audio raises a dialog once the main looper has run its
        // posted work; that dialog is then answered with its negative button.
        WordsScreenTest.row(words, 0).audioButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordsScreenTest.clickDialog(DialogInterface.BUTTON_NEGATIVE);
        RewardedAd.setTestFill(false);
        return words;
    }

    /** The edit button of the list's first word, and the form it starts for a result. */
    static ShadowActivity.IntentForResult editFirstWord(WordsActivity words) {
        WordsScreenTest.row(words, 0).editButton.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(words).getNextStartedActivityForResult();
        // Fails at once if the edit button started some other screen.
        assertEquals(EditWordDialog.class.getName(), edit.intent.getComponent().getClassName());
        return edit;
    }

    /** The one stored contribution whose field holds value. */
    private static QueryDocumentEntry cloudContribution(String field, String value) {
        List<QueryDocumentEntry> found = new ArrayList<>();
        OwnListTest.waitFor(() -> {
            // The list is cleared on each poll, so documents found by an earlier attempt are not
            // counted twice.
            found.clear();
            for (QueryDocumentEntry doc : FirebaseFirestore.d().b("user_contribution").a().getResult()) {
                // The comparison is made on the expected value, so a document without the field
                // just does not match.
                if (value.equals(doc.get(field))) {
                    found.add(doc);
                }
            }
            return found.size() > 0;
        });
        // Exactly one match is required: a contribution stored twice fails here.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
