/*
 * Maps message ids to files in a folder under the app's private files directory and tracks which
 * ids are complete. The folder is created when the storage is made.
 */
package ti;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Where AudioMessagesComponent keeps downloaded audio messages: one file a message id in the app's
 * own "audio" folder, and the ids whose download (or saved recording) is complete.
 */
public final class AudioMessageStorage {

    public final File directory;
    public final Set<Long> completeIds = Collections.synchronizedSet(new HashSet<>());

    public AudioMessageStorage(Context context) {
        directory = new File(context.getFilesDir(), "audio");
        //noinspection ResultOfMethodCallIgnored
        directory.mkdirs();
    }

    public File fileFor(long mid) {
        // For example, id 42 maps to audio/42.mp4.
        return new File(directory, mid + ".mp4");
    }
}
