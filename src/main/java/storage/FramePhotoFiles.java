package storage;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies of the files that the editors take in.
 */
public final class FramePhotoFiles {

    /** Copies a document, or a document folder with all it holds, to target. */
    public static void copyDocument(Context context, DocumentFile document, File target) {
        if (document.isDirectory()) {
            target.mkdirs();
            for (DocumentFile child : document.listFiles()) {
                copyDocument(context, child, new File(target, child.getName()));
            }
            return;
        }
        try (InputStream in = context.getContentResolver().openInputStream(document.getUri())) {
            copy(in, target);
        } catch (IOException e) {
            target.delete();
        }
    }

    /** Copies a frame widget's photo into the app's files ("frame"), where the widget reads it. */
    public static void processFile(Context context, String path) {
        File photo = new File(path);
        try (InputStream in = new FileInputStream(photo)) {
            File dir = new File(context.getFilesDir(), "frame");
            dir.mkdirs();
            copy(in, new File(dir, photo.getName()));
        } catch (IOException e) {
            // The widget keeps its photo as it was.
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
