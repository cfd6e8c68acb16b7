package fileserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes the folder LocalFileServer serves, from the content package in the assets (its voice folder
 * holds the word pictures, named as masterword.image, and the word audio, named language_N.ogg):
 * storage.googleapis.com/example_bucket/language_word.zip (the pictures), .../LANGUAGE.zip (that
 * language's audio, unpacked by AudioUploadTask into extractionPath/voice/), and the pictures under
 * storage.example/word_images, storage.example/quiz-images, storage.example/media, media.example/images.
 */
public final class SampleFiles {
    public static final File CONTENT = new File("src/main/assets/pkg_iLP_ldprodlangpkg/voice");

    public static File make(File folder) throws IOException {
        File[] files = CONTENT.listFiles();
        File bucket = new File(folder, "storage.googleapis.com/example_bucket");
        bucket.mkdirs();
        for (String dir : new String[]{"storage.example/word_images", "storage.example/quiz-images",
                "storage.example/media", "media.example/images"}) {
            new File(folder, dir).mkdirs();
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    Files.copy(file.toPath(), new File(folder, dir + "/" + file.getName()).toPath());
                }
            }
        }
        zip(files, ".png", new File(bucket, "language_word.zip"));
        for (File file : files) {
            if (file.getName().endsWith("_name.ogg")) {
                String language = file.getName().substring(0, file.getName().length() - "_name.ogg".length());
                zip(files, language + "_", new File(bucket, language + ".zip"));
            }
        }
        return folder;
    }

    /** A zip of the files whose name starts (or, for ".png", ends) with part, at the zip's top level. */
    private static void zip(File[] files, String part, File zipFile) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                if (part.startsWith(".") ? file.getName().endsWith(part) : file.getName().startsWith(part)) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    Files.copy(file.toPath(), zip);
                    zip.closeEntry();
                }
            }
        }
    }
}
