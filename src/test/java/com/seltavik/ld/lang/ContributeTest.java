package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.lang.activity.ActionBarHomeActivity;
import com.seltavik.ld.lang.activity.ContributeDialog;
import com.seltavik.ld.lang.activity.EditWordDialog;
import com.seltavik.ld.lang.activity.HomePhoneActivity;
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

    @After
    public void clearServiceInputs() {
        SaveContributionToFirebaseService.firebaseHelper = null;
        SaveContributionToFirebaseService.contributionHelper = null;
        SaveContributionToFirebaseService.appContext = null;
        SavePendingContributionToFirebase.pendingList = null;
        SavePendingContributionToFirebase.appContext = null;
    }

    @Test
    public void submittedWordIsStoredInTheCloudAndTheFormCloses() {
        StartAppTest.startToHome();
        assertNotNull(FirebaseAuth.getInstance().f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContributeDialog.class);
        intent.putExtra("searchword", "kumquat");
        ContributeDialog form = Robolectric.buildActivity(ContributeDialog.class, intent).setup().get();
        assertEquals("kumquat", form.wordEdit.getText().toString());

        form.categoryView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("value", "Fruits"));
        form.phoneticEdit.setText("kum-kwot");
        form.contributeButton.performClick();
        new SaveContributionToFirebaseService().onHandleWork(new Intent());
        OwnListTest.waitFor(form::isFinishing);

        QueryDocumentEntry stored = cloudContribution("word", "kumquat");
        assertEquals("kum-kwot", stored.get("phonetic"));
        assertEquals("Fruits", stored.get("category"));
        assertEquals(true, shadowOf(form).getResultIntent().getBooleanExtra("contribute_counter", false));
    }

    @Test
    public void editedWordNeedsThePhoneticResetKeepsTheWordAndSubmitGoesOnce() {
        StartAppTest.startToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWordDialog.class);
        intent.putExtra("wordName", "apple");
        intent.putExtra("wordSetId", "1");
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, intent).setup().get();

        form.usageInput.setText("an apple a day");
        form.submitButton.performClick();
        assertEquals(ActionBarHomeActivity.getLabels().get("msgMandatoryFieldValidationAlert"), ShadowToast.getTextOfLatestToast());
        assertNull(SaveContributionToFirebaseService.firebaseHelper);

        form.phoneticInput.setText("ap-el");
        form.resetButton.performClick();
        assertEquals("", form.phoneticInput.getText().toString());
        assertEquals("", form.usageInput.getText().toString());
        assertEquals("apple", form.wordInput.getText().toString());

        form.phoneticInput.setText("ap-el");
        form.submitButton.performClick();
        assertEquals("ap-el", SaveContributionToFirebaseService.firebaseHelper.phonetic);
        assertEquals("apple", SaveContributionToFirebaseService.firebaseHelper.word);
        assertEquals(1, SaveContributionToFirebaseService.firebaseHelper.wordSetId);
        SaveContributionToFirebaseService.firebaseHelper = null;
        form.submitButton.performClick();
        assertNull(SaveContributionToFirebaseService.firebaseHelper);
    }

    @Test
    public void translationOfAWordNeedsTheRenderingAndKeepsTheWordSet() {
        StartAppTest.startToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContributeDialog.class);
        intent.putExtra("langNameContribution", "Spanish");
        intent.putExtra("categoryName", "Animals");
        intent.putExtra("wordSetId", "1");
        ContributeDialog form = Robolectric.buildActivity(ContributeDialog.class, intent).setup().get();
        assertEquals("dog", form.wordEdit.getText().toString());

        form.contributeButton.performClick();
        assertEquals(ActionBarHomeActivity.getLabels().get("msgMandatoryFieldValidationAlert"), ShadowToast.getTextOfLatestToast());
        assertNull(SaveContributionToFirebaseService.firebaseHelper);

        form.renderingEdit.setText("perro");
        form.contributeButton.performClick();
        assertEquals("perro", SaveContributionToFirebaseService.firebaseHelper.rendering);
        assertEquals("dog", SaveContributionToFirebaseService.firebaseHelper.word);
        assertEquals(1, SaveContributionToFirebaseService.firebaseHelper.wordSetId);
    }

    @Test
    public void recordedPronunciationIsUploadedUnderTheContributionsAudioName() {
        StartAppTest.startToHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWordDialog.class);
        intent.putExtra("wordName", "cat");
        intent.putExtra("wordSetId", "2");
        EditWordDialog form = Robolectric.buildActivity(EditWordDialog.class, intent).setup().get();

        form.recordToggle.performClick();
        assertNotNull(form.recordFile);
        form.recordToggle.performClick();
        assertTrue(form.playToggle.isEnabled());
        form.phoneticInput.setText("kat");
        form.submitButton.performClick();
        new SaveContributionToFirebaseService().onHandleWork(new Intent());

        String audioName = SaveContributionToFirebaseService.firebaseHelper.audioName;
        assertTrue(audioName.startsWith(app.util.AppUtils.getUserId() + "_2_"));
        OwnListTest.waitFor(() -> new java.io.File(com.google.firebase.storage.b_2.a().root,
                "user_contribution/user_audio/" + audioName).exists());
        assertEquals("kat", cloudContribution("audio_name", audioName).get("phonetic"));
    }

    @Test
    public void pendingContributionIsUploadedOnceAndRemovedLocally() {
        StartAppTest.startToHome();
        ContentValues row = new ContentValues();
        row.put("c_id", 41);
        row.put("entity_id", 0);
        row.put("category", "Fruits");
        row.put("post_details", "pending kumquat");
        row.put("timestamp", "2026-12-16 10:00:00");
        row.put("table_name", "ld_word");
        row.put("audioPath", "");
        AppUtils.database.insert("firebase_contribution", null, row);

        Robolectric.buildActivity(HomePhoneActivity.class).setup();
        assertEquals(1, SavePendingContributionToFirebase.pendingList.size());
        new SavePendingContributionToFirebase().onHandleWork(new Intent());
        OwnListTest.waitFor(() -> DatabaseUtils.queryNumEntries(AppUtils.database, "firebase_contribution") == 0);
        cloudContribution("post_details", "pending kumquat");

        SavePendingContributionToFirebase.pendingList = null;
        Robolectric.buildActivity(HomePhoneActivity.class).setup();
        assertNull(SavePendingContributionToFirebase.pendingList);
    }

    /** The one stored contribution whose field holds value. */
    private static QueryDocumentEntry cloudContribution(String field, String value) {
        List<QueryDocumentEntry> found = new ArrayList<>();
        OwnListTest.waitFor(() -> {
            found.clear();
            for (QueryDocumentEntry doc : FirebaseFirestore.d().b("user_contribution").a().getResult()) {
                if (value.equals(doc.get(field))) {
                    found.add(doc);
                }
            }
            return found.size() > 0;
        });
        assertEquals(1, found.size());
        return found.get(0);
    }
}
