/*
 * Queues a voice-package zip download with the system DownloadManager on a background thread. It
 * then records the queued download's id, the lowercased product id and the update flag in the
 * app's private preferences, so the finished download can be matched later. It does nothing when
 * the product id is null or empty, or when no network is available. The local file name and the
 * remote object name come from the same string: the id lowercased with spaces turned to
 * underscores. For example, "Swiss German" becomes "swiss_german.zip" in the app's external files
 * directory and after PACKAGE_URL.
 */
package z3;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.Locale;

import app.util.AppUtils;
import fileserver.RemoteFiles;

/**
 * Starts the download of a language's voice package (productId is the language name) with the
 * DownloadManager and stores its id under "downloadId"; DownLoadComplteReciever unpacks it when it
 * is complete. isUpdateOrOriginal tells an update of an installed package from a first install.
 */
public class PackageDownloadTask extends AsyncTask<Void, Void, Void> {
    public static final String PACKAGE_URL = "https://storage.googleapis.com/example_bucket/";
    public final Context context;
    public final String productId;
    public final boolean isUpdateOrOriginal;

    public PackageDownloadTask(Context context, String productId, boolean isUpdateOrOriginal) {
        this.context = context;
        this.productId = productId;
        this.isUpdateOrOriginal = isUpdateOrOriginal;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Each early exit returns before anything is queued or stored, so the preferences keep
        // whatever an earlier download left there.
        if (productId == null || productId.equals("") || !AppUtils.isNetworkAvailable(context)) {
            return null;
        }
        // Locale.ENGLISH keeps the lowercasing independent of the device language, so the same id
        // always maps to the same file name.
        String name = productId.toLowerCase(Locale.ENGLISH).replace(" ", "_");
        File file = new File(context.getExternalFilesDir(null), name + ".zip");
        // Removes a zip left by an earlier attempt, so the new download's destination path is
        // free.
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(RemoteFiles.url(PACKAGE_URL + name + ".zip")));
        request.setDestinationUri(Uri.fromFile(file));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue only queues the request and returns its id at once; the transfer itself runs in
        // the system download service.
        long downloadId = manager.enqueue(request);
        SharedPreferences.Editor editor = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE).edit();
        editor.putLong("downloadId", downloadId);
        // The stored name is lowercased but keeps its spaces, unlike the file name built above.
        editor.putString("downloadingAudioPackage", productId.toLowerCase(Locale.ENGLISH));
        editor.putBoolean("isUpdateOrOriginal", isUpdateOrOriginal);
        // commit writes before returning; this runs on the task's worker thread, so the wait does
        // not block the UI.
        editor.commit();
        return null;
    }
}
