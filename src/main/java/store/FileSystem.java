/*
 * Deletes and renames files, turning the false results of the File methods into IOExceptions.
 */
package store;

import java.io.File;
import java.io.IOException;

/**
 * The file operations of a FileStore.
 */
public class FileSystem {

    public void delete(File file) throws IOException {
        // A failed delete is an error only if the file still exists, so deleting an absent file
        // succeeds.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    public void rename(File from, File to) throws IOException {
        // The target is cleared first, since renameTo may fail onto an existing file.
        delete(to);
        if (!from.renameTo(to)) {
            throw new IOException("failed to rename " + from + " to " + to);
        }
    }
}
