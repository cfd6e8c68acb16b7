/*
 * Reacts to DownloadManager completion broadcasts. It looks up the download whose id is stored
 * under downloadId, and if that download succeeded it saves the local file path as
 * downloadedFilePath and passes that path to AudioUploadTask. The preferences file is the one the
 * contribute screen and the package service use, so whoever enqueued the download must have stored
 * its id there.
 */
package com.seltavik.ld.lang.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import z3.AudioUploadTask;

public class DownLoadComplteReciever extends BroadcastReceiver {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        //check if the broadcast message is for our Enqueued download
        if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            // Only the stored id is queried, so completions of other downloads match no row; with
            // no stored id the filter uses 0.
            query.setFilterById(prefs.getLong("downloadId", 0));
            Cursor cursor = manager.query(query);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    Uri uri = Uri.parse(uriString);
                    prefsEditor = prefs.edit();

                    System.out.println("downloaded Path :- "+new File(uri.getPath()).getAbsolutePath());
                    // The path is committed synchronously, so the read on the next statement sees
                    // the new value.
                    prefsEditor.putString("downloadedFilePath", new File(uri.getPath()).getAbsolutePath());
                    prefsEditor.commit();

                    new AudioUploadTask(context,prefs.getString("downloadedFilePath", "")).execute();

                }
            }
            // The cursor is closed whether or not a row matched.
            cursor.close();
        }
    }
}
