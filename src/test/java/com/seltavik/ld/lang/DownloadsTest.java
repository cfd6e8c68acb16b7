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

import com.seltavik.ld.lang.activity.DownloadPackageService;

import fileserver.LocalFileServer;
import fileserver.SampleFiles;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.util.AppUtils;

/**
 * J13: a missing voice package is fetched by DownloadManager (played here by the test, from the local
 * file server) and installed by DownLoadComplteReciever / AudioUploadTask.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalFileServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aMissingVoicePackageIsDownloadedAndInstalled() throws Exception {
        SharedPreferences prefs = enqueueSpanish();
        ShadowDownloadManager.ShadowRequest request = downloadedRequest(prefs);
        fetch(request);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        finishDownload();

        File voice = new File(prefs.getString("extractionPath", ""), "voice");
        assertTrue(new File(voice, "spanish_1.ogg").exists());
        assertFalse(new File(request.getDestination().getPath()).exists());
        assertEquals(1, installed("spanish"));
    }

    @Test
    public void aFailedDownloadInstallsNothing() throws Exception {
        SharedPreferences prefs = enqueueSpanish();
        downloadedRequest(prefs).setStatus(DownloadManager.STATUS_FAILED);
        finishDownload();
        assertEquals(0, installed("spanish"));
    }

    /** At home, the missing-audio dialog's Update starts the download service for Spanish. */
    private SharedPreferences enqueueSpanish() throws Exception {
        Activity home = StartAppTest.startToHome();
        server = LocalFileServer.start(SampleFiles.make(folder.newFolder()), 0);
        // Spanish's voice package is not on the device yet.
        SharedPreferences prefs = home.getSharedPreferences(LanguagesTest.PREFS, Context.MODE_PRIVATE);
        for (File clip : new File(prefs.getString("extractionPath", ""), "voice").listFiles()) {
            if (clip.getName().startsWith("spanish_")) {
                clip.delete();
            }
        }
        AppUtils.database.execSQL("update installed_audio_package set installed = 0 where name = 'spanish'");
        AppUtils.showAudioMissingDialog(home, "Spanish");
        LanguagesTest.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LanguagesTest.idle();
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(DownloadPackageService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadPackageService.class, service).create().startCommand(0, 1);
        LanguagesTest.idle();
        return prefs;
    }

    private static ShadowDownloadManager.ShadowRequest downloadedRequest(SharedPreferences prefs) {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(shadowOf(manager).getRequest(prefs.getLong("downloadId", -1)));
    }

    /** What DownloadManager does: fetches the request's URL into its destination. */
    private static void fetch(ShadowDownloadManager.ShadowRequest request) throws Exception {
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static long installed(String language) {
        return DatabaseUtils.longForQuery(AppUtils.database,
                "select count(*) from installed_audio_package where name = ? and installed = 1", new String[]{language});
    }

    /**
     * DownloadManager's completion broadcast, delivered to the receiver the manifest declares for it
     * (Robolectric registers no manifest receivers when it reads the app from its resource apk).
     */
    private static void finishDownload() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(done, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, done);
        LanguagesTest.idle();
    }
}
