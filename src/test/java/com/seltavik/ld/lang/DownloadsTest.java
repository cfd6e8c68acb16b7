/*
 * Robolectric tests download picture and voice packages against a LocalFileServer that serves
 * SampleFiles from a temporary folder. The picture tests follow settings through to the started
 * DownloadPackageService, which the test then runs itself. The voice tests chain helpers in order:
 * enqueueGerman drives the Potpurri table until the service has queued a DownloadManager request,
 * downloadedRequest finds it by the id saved in preferences, fetch writes the file, and
 * finishDownload sends the completion broadcast. installed then reads the result from the
 * installed_audio_package table. Tests run in name order because the app keeps state across the
 * whole process.
 */
package com.seltavik.ld.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.seltavik.ld.lang.activity.DownloadPackageService;
import com.seltavik.ld.lang.activity.PotpurriTableActivity;
import com.seltavik.ld.lang.activity.SettingsActivity;
import com.seltavik.ld.lang.activity.WordsActivity;
import com.seltavik.ld.lang.french.R;

import fileserver.LocalFileServer;
import fileserver.SampleFiles;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.model.WordEntry;
import app.util.AppUtils;

/**
 * J13: the picture package from settings; a voice package missing in the Potpurri table is fetched by
 * DownloadManager (played here by the test, from the local file server) and installed by
 * DownLoadComplteReciever / AudioUploadTask.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps process-wide state: the picture download first, on a fresh start
public class DownloadsTest {
    /**
     * JUnit gives each test a new empty folder and deletes it afterwards; the sample files are
     * served from it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until a test starts a server; the test that only checks for a second download never
     * starts one.
     */
    private LocalFileServer server;

    /**
     * Stops only a server this test started, so the port and threads are not held into the next
     * test.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Settings -> download images: the picture package unpacks where the word list reads its
     * pictures, and settings then no longer offer it.
     */
    @Test
    public void aDownloadedPictureShowsInTheWordListAndSettingsNoLongerOfferIt() throws Exception {
        Activity home = StartAppTest.startToHome();
        server = LocalFileServer.start(SampleFiles.make(folder.newFolder()), 0);
        // Background AsyncTask work now runs inline on the calling thread, so the download is
        // finished by the time the service's start command returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // No picture is on the device yet.
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        // Every .png in the voice folder is deleted first, so the picture checked later can only
        // come from the download.
        for (File file : new File(prefs.getString("extractionPath", ""), "voice").listFiles()) {
            if (file.getName().endsWith(".png")) {
                file.delete();
            }
        }

        SettingsActivity settings = SettingsTest.openSettings(home);
        assertEquals(View.GONE, settings.downloadedImageIcon.getVisibility());
        // The positive button of the offer dialog confirms the download; after idling, settings
        // has started the download service.
        settings.imagesDownloadText.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.labels.get("msgDownloadImage"), shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        Intent service = shadowOf(settings).getNextStartedService();
        // Robolectric records started services without running them, so the service is built and
        // started here with flags 0 and start id 1.
        Robolectric.buildService(DownloadPackageService.class, service).create().startCommand(0, 1);
        LanguagesTest.idle();

        // The first row's picture is read from the downloaded file, not fetched.
        WordsActivity words = AdsAndPushTest.openFirstCategory(home);
        // The first word's picture path is the adapter's voice folder joined with the word's image
        // name, and that file must now be on disk.
        assertTrue(new File(words.wordAdapter.voiceDir + ((WordEntry) words.wordList.get(0)).image).exists());

        settings = SettingsTest.openSettings(home);
        // Once the package is installed the icon shows, and a tap only says the package is already
        // downloaded.
        assertEquals(View.VISIBLE, settings.downloadedImageIcon.getVisibility());
        settings.imagesDownloadText.performClick();
        assertEquals(settings.labels.get("lblImagePackageDownloadedmsg"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Settings' picture download tapped again while the first is still downloading starts no second one. */
    @Test
    public void aPictureDownloadStillRunningIsNotOfferedAgain() {
        Activity home = StartAppTest.startToHome();
        List<Runnable> held = new java.util.ArrayList<>();
        // Queued AsyncTask work is collected instead of run, so the first download stays in
        // progress for the rest of the test.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        SettingsActivity settings = SettingsTest.openSettings(home);
        settings.imagesDownloadText.performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        Robolectric.buildService(DownloadPackageService.class, shadowOf(settings).getNextStartedService()).create().startCommand(0, 1);

        settings.imagesDownloadText.performClick();
        // No new dialog opens: the latest dialog is still the first offer, and a toast reports the
        // running download.
        assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(settings.labels.get("msgStopMultipleDownloading"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The held tasks run at the end, so the started download completes rather than staying
        // queued.
        held.forEach(Runnable::run);
    }

    @Test
    public void aMissingVoicePackageIsDownloadedAndInstalled() throws Exception {
        SharedPreferences prefs = enqueueGerman();
        ShadowDownloadManager.ShadowRequest request = downloadedRequest(prefs);
        fetch(request);
        // The status is set before the broadcast because the receiver reads it from the request to
        // decide whether to install.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        finishDownload();

        File voice = new File(prefs.getString("extractionPath", ""), "voice");
        assertTrue(new File(voice, "german_1.ogg").exists());
        // Once installed, the downloaded archive at the request's destination is deleted, and the
        // clip extracted from it stays.
        assertFalse(new File(request.getDestination().getPath()).exists());
        assertEquals(1, installed("german"));
    }

    @Test
    public void aFailedDownloadInstallsNothing() throws Exception {
        SharedPreferences prefs = enqueueGerman();
        // Nothing is fetched and the status is failed; the broadcast that follows must leave
        // German uninstalled.
        downloadedRequest(prefs).setStatus(DownloadManager.STATUS_FAILED);
        finishDownload();
        assertEquals(0, installed("german"));
    }

    /**
     * In the Potpurri word table (from the drawer), a word's audio asks for its language's missing
     * voice package (the base language's, German on this first run); Update starts the download service.
     */
    private SharedPreferences enqueueGerman() throws Exception {
        Activity home = StartAppTest.startToHome();
        server = LocalFileServer.start(SampleFiles.make(folder.newFolder()), 0);
        SettingsTest.drawer(home, R.id.potpourri);
        Activity potpurri = GamesTest.launch(shadowOf(home).getNextStartedActivity());
        ((ListView) potpurri.findViewById(R.id.lv_categories)).performItemClick(null, 0, 0);
        PotpurriTableActivity table = (PotpurriTableActivity) GamesTest.launch(shadowOf(potpurri).getNextStartedActivity());
        // Row 1 of the table must belong to German, since its header's audio is what asks for the
        // German package.
        assertTrue(table.cells[1][0].language.equalsIgnoreCase("german"));
        // German's voice package is not on the device yet.
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        // German clips are deleted and its row marked not installed, so both the folder and the
        // table agree the package is missing.
        for (File clip : new File(prefs.getString("extractionPath", ""), "voice").listFiles()) {
            if (clip.getName().startsWith("german_")) {
                clip.delete();
            }
        }
        AppUtils.database.execSQL("update installed_audio_package set installed = 0 where name = 'german'");
        ((ViewGroup) table.rowHeaderViews[1]).getChildAt(1).performClick();
        LanguagesTest.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        // The started service is checked to be the download service, then run by hand as in the
        // picture test.
        Intent service = shadowOf(table).getNextStartedService();
        assertEquals(DownloadPackageService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadPackageService.class, service).create().startCommand(0, 1);
        LanguagesTest.idle();
        return prefs;
    }

    private static ShadowDownloadManager.ShadowRequest downloadedRequest(SharedPreferences prefs) {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is read with -1 as its default, so the lookup fails if the service never saved a
        // request id.
        return shadowOf(shadowOf(manager).getRequest(prefs.getLong("downloadId", -1)));
    }

    /** What DownloadManager does: fetches the request's URL into its destination. */
    private static void fetch(ShadowDownloadManager.ShadowRequest request) throws Exception {
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // REPLACE_EXISTING overwrites a file already at the destination rather than failing.
            Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static long installed(String language) {
        // Counts only rows marked installed, so the result is 1 once German is installed and 0
        // otherwise.
        return DatabaseUtils.longForQuery(AppUtils.database,
                "select count(*) from installed_audio_package where name = ? and installed = 1", new String[]{language});
    }

    /**
     * DownloadManager's completion broadcast, delivered to the receiver the manifest declares for it
     * (Robolectric registers no manifest receivers when it reads the app from its resource apk).
     */
    private static void finishDownload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The Intent is limited to this app's package, so only the app's own receiver resolves;
        // exactly one is required.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(done, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, done);
        LanguagesTest.idle();
    }
}
