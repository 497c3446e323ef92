package drug.vokrug.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the local caches: a plain byte copy and a recursive delete.
 */
public class FileUtils {

    /**
     * Copies src to dst, creating dst's folder and replacing what dst held.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        // If the folder can't be made, opening dst below throws FileNotFoundException.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            // FileOutputStream truncates dst, so a shorter src leaves none of dst's old bytes.
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read gives -1 at the end of the stream, and only the bytes read are written,
                // since the last chunk is usually short.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            // The nested finally blocks close out before in, and close in even when opening out
            // throws.
            in.close();
        }
    }

    /**
     * Deletes a file, or a folder with everything in it; a missing file is an error.
     */
    public static void deleteRecursive(File file) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        // listFiles is null for a plain file, which then goes straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Children go first, because a folder must be empty to be deleted.
        file.delete();
    }
}
