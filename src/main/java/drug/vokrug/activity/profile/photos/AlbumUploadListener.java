package drug.vokrug.activity.profile.photos;

import androidx.core.util.Pair;

import drug.vokrug.utils.image.IFileUploader;

import io.reactivex.disposables.Disposable;

/**
 * Follows one album photo upload for the photo storage: the photo's id is followed when the
 * server assigns one; when the upload ends its uploader is dropped from the storage, and when it
 * fails or is cancelled the uploading photo is removed (a replaced photo returns to its place),
 * with the fail toast on errors. Progress is read from the uploader itself.
 */
final class AlbumUploadListener implements IFileUploader.IFileUploadListener {

    private final AlbumPhotoUploader uploader;
    /**
     * volatile because id changes and uploader callbacks can come on different threads.
     */
    private volatile long photoId;
    private final Disposable idChanges;

    AlbumUploadListener(AlbumPhotoUploader uploader, int id) {
        this.uploader = uploader;
        this.photoId = id;
        SelfPhotoStorage photoStorage = uploader.photoStorage;
        if (photoStorage != null) {
            // Subscribes at construction and is disposed only in finish. With no storage here, the
            // id is never followed.
            idChanges = photoStorage.getPhotoIdChangeObservable().subscribe(this::onIdChange);
        } else {
            idChanges = null;
        }
    }

    private void onIdChange(Pair<Long, Long> change) {
        // Follows only changes from its current id, so chained changes are followed: -1 to 57,
        // then 57 to 60.
        if (change.first != null && change.first == photoId && change.second != null) {
            photoId = change.second;
        }
    }

    private void finish() {
        // Disposed first, so no id change arrives after the uploader is cleared.
        if (idChanges != null) {
            idChanges.dispose();
        }
        SelfPhotoStorage photoStorage = uploader.photoStorage;
        if (photoStorage != null) {
            photoStorage.clearUploader(photoId);
        }
    }

    private void fail() {
        finish();
        SelfPhotoStorage photoStorage = uploader.photoStorage;
        if (photoStorage != null) {
            photoStorage.onPhotoUploadFailed(photoId);
        }
    }

    @Override
    public void onProgress(int progressInPercent, long sentBytes) {
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onCanceled() {
        fail();
    }

    @Override
    public void onError(int errorCode) {
        // The toast is shown only on errors. A cancel removes the photo silently.
        uploader.showFailToast();
        fail();
    }
}
