package z3;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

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
            unzip(in, voiceDir);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("installed", 1);
        DatabaseHelper.database.update("installed_audio_package", values, "lower(name) = lower(?)",
                new String[]{prefs.getString("downloadingAudioPackage", "")});
        zipFile.delete();
        return true;
    }

    /** Entries that would land outside the target folder are skipped. */
    public static void unzip(InputStream in, File target) throws java.io.IOException {
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buffer = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(target, entry.getName());
            if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) {
                continue;
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = zip.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }
}
