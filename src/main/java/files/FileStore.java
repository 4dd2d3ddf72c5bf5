package files;

import android.content.Context;

import java.io.File;

/** Where a package's downloaded file is kept. */
public final class FileStore {
    public static File getFile(Context context, String packageName) {
        return new File(context.getFilesDir(), packageName + ".apk");
    }
}
