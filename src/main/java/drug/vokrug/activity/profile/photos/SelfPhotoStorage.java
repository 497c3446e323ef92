/*
 * Keeps the user's own photo list in display order, mixing plain photos with local UploadingPhoto
 * entries, and publishes it through RxJava subjects. Calls that add, remove or replace entries
 * rebuild allPhotos and push a fresh list copy to photos. State changes of a single photo
 * (deleting, cancelable, upload complete) instead emit an (id, code) pair on changesObservable,
 * which the public getters split by code. An uploader can be registered per id, and
 * onPhotoIdChange re-keys both maps when an id changes; setData merges a server id list into this
 * local state.
 */
package drug.vokrug.activity.profile.photos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import drug.vokrug.utils.image.IFileUploader;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SelfPhotoStorage {

    /**
     * Event codes carried as the second element of changesObservable pairs; each public getter
     * filters on one of them.
     */
    private final static int UPLOAD_COMPLETE = 0;
    private final static int MARK_FOR_DELETING = 1;
    private final static int CANCABLE_CHANGED = 2;
    private final static int DELETE_FAILED = 3;

    /**
     * Replays the latest snapshot to new subscribers, starting with an empty list.
     */
    BehaviorSubject<List<Photo>> photos = BehaviorSubject.createDefault(Collections.emptyList());
    /**
     * Hot stream of (photoId, code) pairs; subscribers only see events sent after they subscribe.
     */
    PublishSubject<Pair<Long, Integer>> changesObservable = PublishSubject.create();
    PublishSubject<Pair<Long, Long>> photoIdChangeObservable = PublishSubject.create();

    /**
     * Insertion order is the display order; reordering is done by building a new map, since
     * LinkedHashMap cannot insert at an index.
     */
    Map<Long, Photo> allPhotos = new LinkedHashMap<>();
    Map<Long, IFileUploader> runningUploads = new HashMap<>();

    // The new photo is put right after the first one
    private void addNewUploadingPhoto(long photoId, @NotNull UploadingPhoto.Preview preview) {
        // Example: [A, B, C] becomes [A, N, B, C]; an empty store becomes [N].
        Map<Long, Photo> tmp = new LinkedHashMap<>(allPhotos.size() + 1);
        if (!allPhotos.isEmpty()) {
            boolean added = false;
            for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
                tmp.put(entry.getKey(), entry.getValue());
                if (!added) {
                    tmp.put(photoId, new UploadingPhoto(photoId, preview));
                    added = true;
                }
            }
        } else {
            tmp.put(photoId, new UploadingPhoto(photoId, preview));
        }
        allPhotos = tmp;

        photosNotify();
    }

    public void addUploadingPhoto(long photoId, @NotNull UploadingPhoto.Preview preview, @Nullable Long replaceId) {
        if (replaceId != null) {
            // The upload takes the replaced photo's position instead of being inserted at index 1.
            replacePhoto(photoId, preview, replaceId);
        } else {
            addNewUploadingPhoto(photoId, preview);
        }
    }

    public void clearUploader(long photoId) {
        // Only forgets the uploader; the photo entry and its flags stay as they are.
        runningUploads.remove(photoId);
    }

    public void deleteFailed(long photoId) {
        deletingStateChanged(photoId, false, DELETE_FAILED);
    }

    private void deletingStateChanged(long photoId, boolean deleting, int code) {
        // Matches on the photo's own photoId field, not the map key; when no photo matches, no
        // event is emitted.
        for (Photo photo : allPhotos.values()) {
            if (photoId == photo.photoId) {
                photo.setDeleting(deleting);
                notifyChange(photoId, code);
                break;
            }
        }
    }

    @NonNull
    private Observable<Long> getFilteredMapObservable(int expectedType) {
        // pair.second is unboxed before the comparison, so the int code is compared by value.
        return changesObservable.filter(pair -> pair.second == expectedType)
                .map(pair -> pair.first);
    }

    public Observable<Long> getCancelableChangedObservable() {
        return getFilteredMapObservable(CANCABLE_CHANGED);
    }

    public Observable<Long> getDeletingCanceledObservable() {
        return getFilteredMapObservable(DELETE_FAILED);
    }

    public Observable<Long> getDeletingObservable() {
        return getFilteredMapObservable(MARK_FOR_DELETING);
    }

    public PublishSubject<Pair<Long, Long>> getPhotoIdChangeObservable() {
        return photoIdChangeObservable;
    }

    public BehaviorSubject<List<Photo>> getPhotos() {
        return photos;
    }

    public Observable<Long> getUploadCompleteObservable() {
        return getFilteredMapObservable(UPLOAD_COMPLETE);
    }

    @Nullable
    public IFileUploader getUploader(long photoId) {
        return runningUploads.get(photoId);
    }

    public boolean isEmpty() {
        return allPhotos.isEmpty();
    }

    public void markForDeletePhoto(long photoId) {
        deletingStateChanged(photoId, true, MARK_FOR_DELETING);
    }

    private void notifyChange(long photoId, int code) {
        changesObservable.onNext(new Pair<>(photoId, code));
    }

    public void onPhotoIdChange(long oldId, long newId) {
        if (oldId != newId) {
            // The uploader is moved even when no photo has oldId, because this runs before the
            // early return.
            IFileUploader uploader = runningUploads.remove(oldId);
            if (uploader != null) {
                runningUploads.put(newId, uploader);
            }
            if (!allPhotos.containsKey(oldId)) return;
            // Rebuilt so the renamed photo keeps its position; the Photo object itself is mutated,
            // and no new list is pushed to photos, only the (old, new) pair.
            Map<Long, Photo> tmp = new LinkedHashMap<>(allPhotos.size() + 1);
            for (Map.Entry<Long, Photo> entry : allPhotos.entrySet()) {
                if (entry.getKey() != oldId) {
                    tmp.put(entry.getKey(), entry.getValue());
                } else {
                    Photo photo = entry.getValue();
                    photo.photoId = newId;
                    tmp.put(newId, photo);
                }
            }
            allPhotos = tmp;
            photoIdChangeNotify(oldId, newId);
        }
    }

    public void onPhotoLastChunkSent(long photoId) {
        Photo photo = allPhotos.get(photoId);
        // Once the last chunk is sent the upload can no longer be cancelled; plain photos are
        // ignored.
        if (photo != null && photo instanceof UploadingPhoto) {
            ((UploadingPhoto) photo).cancelable = false;
            notifyChange(photoId, CANCABLE_CHANGED);
        }
    }

    private void photoIdChangeNotify(long oldId, long newId) {
        photoIdChangeObservable.onNext(new Pair<>(oldId, newId));
    }

    public void onPhotoUploadFailed(final long photoId) {
        // The failed entry is dropped; if it was replacing a photo, a plain Photo for replaceId is
        // put back at the same position under the failed upload's key. Example: [A, U replacing B,
        // C] becomes [A, B, C]. runningUploads is not touched here.
        Map<Long, Photo> tmp = new LinkedHashMap<>(allPhotos.size());
        Iterator<Map.Entry<Long, Photo>> it = allPhotos.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, Photo> entry = it.next();
            Long id = entry.getKey();
            Photo photo = entry.getValue();
            if (!id.equals(photoId)) {
                tmp.put(id, photo);
            } else {
                if (photo instanceof UploadingPhoto) {
                    UploadingPhoto upphoto = (UploadingPhoto) photo;
                    Long replaceId = upphoto.replaceId;
                    if (replaceId != null) {
                        tmp.put(id, new Photo(replaceId));
                    }
                }
            }
        }
        allPhotos = tmp;
        photosNotify();
    }

    public void onPhotoUploaded(long photoId) {
        Photo photo = allPhotos.get(photoId);
        // Unknown ids and plain photos are ignored; afterwards isUploading returns false while the
        // entry stays in the list.
        if (!(photo instanceof UploadingPhoto)) return;
        ((UploadingPhoto) photo).complete = true;
        notifyChange(photoId, UPLOAD_COMPLETE);
    }

    private void photosNotify() {
        // A copy is emitted so later map changes do not alter a list subscribers already hold.
        photos.onNext(new ArrayList<Photo>(allPhotos.values()));
    }

    private void replacePhoto(final long photoId, final UploadingPhoto.Preview preview, Long replaceId) {
        // Example: replacing B in [A, B, C] gives [A, N, C] where N carries replaceId B; if B is
        // absent nothing is added but the list is still re-emitted.
        Map<Long, Photo> tmp = new LinkedHashMap<>(allPhotos.size() + 1);
        Iterator<Photo> it = allPhotos.values().iterator();
        while (it.hasNext()) {
            Photo photo = it.next();
            if (photo.getPhotoId() != replaceId) {
                tmp.put(photo.getPhotoId(), photo);
            } else {
                UploadingPhoto replacement = new UploadingPhoto(photoId, preview, replaceId);
                tmp.put(photoId, replacement);
            }
        }
        allPhotos = tmp;
        photosNotify();
    }

    public void setData(@Nullable final Long newPhotoId, @NonNull List<Long> photosList) {
        // A positive newPhotoId is put at the front of the server order; null or non-positive
        // values are ignored.
        ArrayList<Long> ids = new ArrayList<>(photosList);
        if (newPhotoId != null && newPhotoId > 0) {
            ids.add(0, newPhotoId);
        }
        ArrayList<Photo> techPhotos = new ArrayList<>();
        ArrayList<Long> addedIds = new ArrayList<>();
        HashMap<Long, Photo> replacements = new HashMap<>();
        // Index of uploads by the id they replace, so a server id that is being replaced keeps
        // showing its upload.
        for (Photo photo : allPhotos.values()) {
            if (photo instanceof UploadingPhoto) {
                UploadingPhoto upphoto = (UploadingPhoto) photo;
                if (upphoto.replaceId != null) {
                    replacements.put(upphoto.replaceId, photo);
                }
            }
        }
        // Each server id reuses the local object when one exists, so flags such as deleting and
        // upload state survive; otherwise a plain Photo is created.
        for (long id : ids) {
            Photo photo = allPhotos.get(id);
            if (photo != null) {
                techPhotos.add(photo);
                addedIds.add(id);
            } else {
                Photo replacement = replacements.get(id);
                if (replacement != null) {
                    techPhotos.add(replacement);
                    addedIds.add(id);
                } else {
                    techPhotos.add(new Photo(id));
                }
            }
        }
        for (Photo photo : allPhotos.values()) {
            if (!addedIds.contains(photo.photoId)) {
                // Local photos missing from the list are kept unless they are being deleted
                if (!photo.deleting) {
                    // The index is 0 for an empty list and 1 otherwise, so each kept local photo
                    // goes right after the first one and later ones push earlier ones down.
                    // Example: server [A, B] with local uploads U1 then U2 gives [A, U2, U1, B].
                    techPhotos.add(Math.min(1, techPhotos.size()), photo);
                }
            }
        }
        // Re-keyed by getPhotoId; a repeated id keeps its first position and the later object.
        allPhotos.clear();
        for (Photo photo : techPhotos) {
            allPhotos.put(photo.getPhotoId(), photo);
        }
        photosNotify();
    }

    public void setUploader(long photoId, IFileUploader uploader) {
        // onPhotoIdChange moves this entry when the photo's id changes.
        runningUploads.put(photoId, uploader);
    }
}
