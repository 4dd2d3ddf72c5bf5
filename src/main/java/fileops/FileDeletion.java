package fileops;

import java.io.File;

/**
 * File removal.
 */
public final class FileDeletion {

    /** Removes the folder and all it holds; false when something stayed. */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
