package frame;

import android.content.Context;

import java.io.File;

/**
 * The photos that frame widgets copied into the app's files.
 */
public final class FramePhotoFiles {

    /** Deletes the photo if it is one of the app's own files. */
    public static void deletePhoto(Context context, String path) {
        File file = new File(path);
        if (file.getAbsolutePath().startsWith(context.getFilesDir().getAbsolutePath())) {
            file.delete();
        }
    }
}
