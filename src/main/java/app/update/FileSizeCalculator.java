package app.update;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
    public final Context context;

    public FileSizeCalculator(Context context) {
        this.context = context;
    }

    /**
     * Returns the total bytes under file, summing directories recursively. A missing path counts
     * as 0.
     */
    public static long sizeOf(File file) {
        long size = 0;

        // Check if the given file is a directory
        if (file.isDirectory()) {
            // List all files and directories in the current directory
            File[] files = file.listFiles();

            // listFiles returns null for an unreadable directory or an I/O error, which then adds
            // nothing to the total.
            if (files != null) {
                // Recursively call sizeOf() for each file/directory in the current directory
                for (File subFile : files) {
                    size += sizeOf(subFile);
                }
            }
        } else {
            // If the file is not a directory, get its size
            size = file.length();
        }

        return size;
    }
}
