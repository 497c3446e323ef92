package drug.vokrug.activity.profile.photos;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.system.command.NewPhotoCommand;
import drug.vokrug.utils.image.IFileUploader;

/**
 * Sends the chunks of one album photo as NewPhotoCommand (code 174). The photo starts under its
 * local (non-positive) id, which the command sends as null; the first answered chunk carries the
 * server's id, to which the photo storage is moved and under which the next chunks go. Once the
 * last chunk is answered the upload can no longer be cancelled. A replacing upload names the
 * replaced photo as the third value beside the chunk index and count.
 */
final class AlbumUploadCallback implements IFileUploader.ICommandBuilder, MyProfileDataFragment.ICommandParsedListener {

    private final AlbumPhotoUploader uploader;
    /** The photo this upload replaces (AlbumPhotoUploader's last argument), or null. */
    private final Long replaceId;
    private long photoId;
    private int sentChunk;
    private int totalChunks;

    AlbumUploadCallback(AlbumPhotoUploader uploader, int id, Long contestId) {
        this.uploader = uploader;
        // The int id is widened to long. Local ids are non-positive until the server assigns one.
        this.photoId = id;
        this.replaceId = contestId;
    }

    @Override
    public void sendCommand(int currentChunk, int totalChunks, byte[] chunkToSend, IFileUploader.IChunkCommandListener listener) {
        // Written here and read when a chunk is answered, possibly on another thread, so both go
        // under this object's lock.
        synchronized (this) {
            this.sentChunk = currentChunk;
            this.totalChunks = totalChunks;
        }
        new NewPhotoCommand(currentChunk, totalChunks, chunkToSend, listener, photoId, replaceId, this).send();
    }

    @Override
    public void onSuccessUploadChunk(Object[] data) {
        SelfPhotoStorage photoStorage = uploader.photoStorage;
        long oldId;
        long newId;
        boolean last;
        synchronized (this) {
            oldId = photoId;
            // Only a Long first value changes the id. Any other answer keeps it, and the storage
            // then gets equal old and new ids.
            if (data.length > 0 && data[0] instanceof Long) {
                photoId = (Long) data[0];
            }
            newId = photoId;
            // Chunk indexes count from 0: with 4 chunks, index 3 is the last.
            last = sentChunk >= totalChunks - 1;
        }
        if (photoStorage == null) {
            return;
        }
        // The id change is reported before the last chunk, so the storage already knows the photo
        // under newId when it is told.
        photoStorage.onPhotoIdChange(oldId, newId);
        if (last) {
            photoStorage.onPhotoLastChunkSent(newId);
        }
    }
}
