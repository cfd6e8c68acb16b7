// Stand-in for Firebase Storage: StorageReference, a path in the local storage folder. putFile copies a file in,
// getFile copies it back out; both return real Tasks that succeed with a p_2 snapshot or fail with the I/O error.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(root, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public Task<p_2> putFile(Uri uri) {
        return copy(new File(uri.getPath()), new File(root, path));
    }

    public Task<p_2> getFile(File destination) {
        return copy(new File(root, path), destination);
    }

    private static Task<p_2> copy(File from, File to) {
        try {
            if (to.getParentFile() != null) {
                to.getParentFile().mkdirs();
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new p_2());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
