package drug.vokrug.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the caches and the audio message store.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes path and, for a directory, everything under it; children go before their
     * directory. Returns false once any deletion fails. A missing path throws.
     */
    public static boolean deleteRecursive(File path) throws FileNotFoundException {
        if (!path.exists()) {
            throw new FileNotFoundException(path.getAbsolutePath());
        }
        boolean ret = true;
        if (path.isDirectory()) {
            File[] children = path.listFiles();
            if (children == null) {
                return false;
            }
            for (File child : children) {
                ret = ret && deleteRecursive(child);
            }
        }
        return ret && path.delete();
    }

    /**
     * Copies the bytes of src into dst, replacing what dst held.
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
