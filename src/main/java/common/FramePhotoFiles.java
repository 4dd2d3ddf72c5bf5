package common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Text files in the app's files, and the event log. */
public final class FramePhotoFiles {
    /** Writes text to the named file, replacing it; a failure is logged. */
    public static void saveText(Context context, String text, String fileName) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("FramePhotoFiles", "Cannot save " + fileName, e);
        }
    }

    public static void logEvent(Context context, String event) {
        Log.i("Event", event);
    }
}
