package app.listeners;

import android.content.Context;
import android.os.AsyncTask;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Downloads the word archive (the pictures) and extracts it under folderName, the voice folder the
 * pictures are read from, on a background thread.
 */
public final class LanguageDownloadTask extends AsyncTask<Void, Void, Void> {

    public final Context context;

    public HashMap<String, String> messages;

    public final String downloadUrl;
    public final String folderName;
    /** True from the task's creation until its download and unpacking are over; cleared on the task's thread, read on the main one. */
    public static volatile boolean running;

    public LanguageDownloadTask(Context context) {
        this.context = context;
        this.downloadUrl = "https://storage.googleapis.com/example_bucket/language_word.zip";
        this.folderName = "voice";
        running = true;

        messages = new HashMap();
        ArrayList<String> msgStrings = new ArrayList();
        msgStrings.add("msgInternetErrorAlert");
        AppUtils.getInstance(context).getClass();
        // Only "msgInternetErrorAlert" is loaded, the one label doInBackground reads.
        messages = AppUtils.loadLabels(msgStrings);
    }

    @Override
    public final Void doInBackground(Void... params) {
        if (AppUtils.isNetworkAvailable(context)) {
            // Any failure while downloading or extracting is reported to the user with the
            // internet error message.
            try {
                if (!AppUtils.downloadAndExtract(context, downloadUrl, folderName)) {
                    AppUtils.showMessage(context, messages.get("msgInternetErrorAlert"));
                }
            } catch (Exception e) {
                AppUtils.showMessage(context, messages.get("msgInternetErrorAlert"));
            }
        } else {
            AppUtils.showMessage(context, messages.get("msgInternetErrorAlert"));
        }
        running = false;
        return null;
    }
}
