/*
 * Runs the install in the background and returns whether it worked: the zip is unpacked into a
 * voice folder under the saved extraction path, the app's files directory by default. The package
 * named in downloadingAudioPackage is then marked installed, matched ignoring case, and the zip is
 * deleted.
 */
package z3;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import app.util.AppUtils;
import app.util.DatabaseHelper;

/**
 * Installs a downloaded voice package: unpacks the zip at filePath into extractionPath/voice/,
 * marks the language's package installed (installed_audio_package) and deletes the zip.
 */
public class AudioUploadTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final String filePath;

    public AudioUploadTask(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        SharedPreferences prefs = context.getSharedPreferences("com.seltavik.ld.lang.german.myPref", Context.MODE_PRIVATE);
        File zipFile = new File(filePath);
        File voiceDir = new File(prefs.getString("extractionPath", context.getFilesDir() + "/"), "voice");
        try (InputStream in = new FileInputStream(zipFile)) {
            AppUtils.unzip(in, voiceDir);
        } catch (Exception e) {
            e.printStackTrace();
            // An unpack failure returns false before the database or the zip is touched, so the
            // package stays not installed and the zip stays on disk.
            return false;
        }
        // Called so that DatabaseHelper.database is ready before the update.
        DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("installed", 1);
        DatabaseHelper.database.update("installed_audio_package", values, "lower(name) = lower(?)",
                new String[]{prefs.getString("downloadingAudioPackage", "")});
        zipFile.delete();
        return true;
    }
}
