package drug.vokrug.activity.profile.photos;

import drug.vokrug.utils.image.IFileUploader;

/**
 * Starts an album photo upload on the timer thread (AlbumPhotoUploader.sendPhoto schedules it
 * with no delay).
 */
final class AlbumUploadTask implements Runnable {

    private final IFileUploader fileUploader;

    AlbumUploadTask(IFileUploader fileUploader) {
        this.fileUploader = fileUploader;
    }

    @Override
    public void run() {
        // Running the task again starts the same uploader again.
        fileUploader.startUpload();
    }
}
