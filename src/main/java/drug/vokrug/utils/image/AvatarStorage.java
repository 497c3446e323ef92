/*
 * Loads, preloads, reads and evicts user avatars through one ImageLoader and BitmapCache. For each
 * call it picks a PhotoType size and decides whether the ref carries a storage TTL. Every entry
 * point first checks the photo id: zero means no photo, so it either skips the call or clears the
 * view and shows a stub. Small and profile refs are savable only for friends or the current user,
 * using the friends-avatar TTL. Grid refs are savable when the caller asks and the search TTL is
 * positive. FriendsTtlConfig reads a ref's TTL back, and a plain ResourceRef yields zero.
 */
package drug.vokrug.utils.image;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.CallbackRefType;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.test.Assert;

public class AvatarStorage {
    @SuppressWarnings("unused")
    private static final String TAG = "AvatarStorage";
    private final ImageLoader imageLoader;
    private final BitmapCache cache;

    final AvatarDescription.PhotoType searchPhotoType;
    final AvatarDescription.PhotoType smallPhotoType;
    final AvatarDescription.PhotoType bigPhotoType;

    public static int gridSexStub(boolean isMale) {
            return isMale ? R.drawable.ic_search_stub_m : R.drawable.ic_search_stub_f;
    }

    /**
     * Reading AvatarDescription here runs its static initializer if it has not run yet, and that
     * initializer queries the application context.
     */
    public AvatarStorage(BitmapCache cache, ImageLoader loader) {
        searchPhotoType = AvatarDescription.searchPhotoType;
        smallPhotoType = AvatarDescription.smallPhotoType;
        bigPhotoType = AvatarDescription.bigPhotoType;

        this.imageLoader = loader;
        this.cache = cache;
    }

    public static AvatarStorage getInstance() {
        return Components.getImageCacheComponent().getAvatarStorage();
    }

    public void loadSmallImage(ImageView imageView, UserInfo info) {
        loadSmallImage(imageView, info, 0);
    }

    public void loadSmallImage(ImageView imageView, UserInfo info, int stubId) {
        long photoId = info.getPhotoId();
        // A stubId of 0 means the caller gave none, so the sex-specific default is used; the same
        // stub is also passed to the loader.
        if (stubId == 0) {
            stubId = sexStub(info);
        }
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createSmallOrProfileAvaRef(info.getId(), smallPhotoType, photoId);
            imageLoader.load(ref, imageView, stubId);
        } else {
            // Every no-photo branch clears the loader's state for the view before it sets the
            // stub.
            imageLoader.clear(imageView);
            imageView.setImageResource(stubId);
        }
    }

    public void loadGridImage(ImageView imageView, UserInfo user, boolean savable) {
        Assert.assertUIThread();

        loadGridImage(imageView, savable, user.getPhotoId(), user.isMale());
    }

    public void loadGridImage(ImageView imageView, boolean savable, long photoId, boolean isMale) {
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createGridRef(photoId, savable);
            // Grid loads pass 0 as the stub id, while loadSmallImage always passes a nonzero one.
            imageLoader.load(ref, imageView, 0);
        } else {
            imageLoader.clear(imageView);
            imageView.setImageResource(gridSexStub(isMale));
        }
    }

    public void loadGridImage(ImageView imageView, boolean savable, long photoId, String name) {
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createGridRef(photoId, savable);
            imageLoader.load(ref, imageView, 0);
        } else {
            imageLoader.clear(imageView);
            // This overload shows a StubDrawable built from the name instead of a sex-specific
            // drawable.
            imageView.setImageDrawable(new StubDrawable(name, false));
        }
    }

    /**
     * Returns true only when a load was started; false means the stub was set.
     */
    public boolean loadProfileAva(UserInfo info, ImageView imageView, int stubId) {
        Assert.assertUIThread();
        long photoId = info.getPhotoId();
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createSmallOrProfileAvaRef(info.getId(), bigPhotoType, photoId);
            imageLoader.load(ref, imageView, 0);
            return true;
        } else {
            imageLoader.clear(imageView);
            imageView.setImageResource(stubId);
        }
        return false;
    }

    public void loadImage(ResourceRef ref, Callback callback, CallbackRefType refType) {
        // The ref is filtered by its id alone, so a zero id drops the request and this method
        // never touches the callback.
        if (isRealPhotoId(ref.id)) {
            imageLoader.load(ref, callback, refType);
        }
    }

    public void preloadSmallAva(UserInfo info) {
        long photoId = info.getPhotoId();
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createSmallOrProfileAvaRef(info.getId(), smallPhotoType, photoId);
            imageLoader.preload(ref);
        }
    }

    public void preloadGridAva(UserInfo info) {
        long photoId = info.getPhotoId();
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createGridRef(photoId, true);
            imageLoader.preload(ref);
        }
    }

    /**
     * Unlike the other preloads, this one always builds a plain ref with no TTL, whoever owns the
     * photo.
     */
    public void preloadAva(long photoId, AvatarDescription.PhotoType type) {
        if (isRealPhotoId(photoId)) {
            ResourceRef ref = new ResourceRef(type.resourceName, photoId);
            imageLoader.preload(ref);
        }
    }

    public void preloadProfileAva(UserInfo user) {
        preloadProfileAva(user.getId(), user.getPhotoId());
    }

    public void preloadProfileAva(long userId, long photoId) {
        Assert.assertUIThread();

        if (isRealPhotoId(photoId)) {
            ResourceRef ref = createSmallOrProfileAvaRef(userId, bigPhotoType, photoId);
            imageLoader.preload(ref);
        }
    }

    /**
     * Reads only the memory cache and never starts a load; a zero id returns null without querying
     * the cache.
     */
    public Bitmap getAvatarFromCache(Long photoId, AvatarDescription.PhotoType type) {
        Bitmap result = null;
        if (isRealPhotoId(photoId)) {
            result = cache.get(new ResourceRef(type.resourceName, photoId));
        }
        return result;
    }

    /**
     * The user must be present in the user storage component, because the photo id is read from
     * that entry.
     */
    public void deleteUserAva(Long userId) {
        long photoId = Components.getUserStorageComponent().getUser(userId).getPhotoId();
        deleteAva(photoId);
    }

    /**
     * Only the three PhotoTypes captured at construction are evicted, and only from the memory
     * cache. A ref built in preloadAva with a different type stays cached.
     */
    public void deleteAva(long photoId) {
        Log.d("AvatarManager", "delete");
        cache.remove(new ResourceRef(smallPhotoType.resourceName, photoId));
        cache.remove(new ResourceRef(bigPhotoType.resourceName, photoId));
        cache.remove(new ResourceRef(searchPhotoType.resourceName, photoId));
    }


    /**
     * Zero is the only "no photo" value; negative ids count as real.
     */
    public static boolean isRealPhotoId(long photoId) {
        return photoId != 0;
    }

    private int sexStub(UserInfo info) {
        return info.isMale() ? R.drawable.user_m : R.drawable.user_f;
    }

    /**
     * The load and preload paths for small and profile avatars share this method, so they build
     * the same ref for the same user and photo.
     */
    public ResourceRef createSmallOrProfileAvaRef(long userId, AvatarDescription.PhotoType photoType, long photoId) {
        if (isSavableAvatar(userId)) {
            return new SavableResourceRef(photoType.resourceName, photoId, SMALL_AVA_TTL);
        } else {
            return new ResourceRef(photoType.resourceName, photoId);
        }
    }

    private ResourceRef createGridRef(long photoId, boolean savable) {
        // A non-positive search TTL turns off saving even when the caller asks for it; for
        // example, a TTL of 0 gives a plain ref.
        if (savable && SEARCH_TTL > 0) {
            return new SavableResourceRef(searchPhotoType.resourceName, photoId, SEARCH_TTL);
        }
        return new ResourceRef(searchPhotoType.resourceName, photoId);
    }

    private boolean isSavableAvatar(long userId) {
        UsersRepository storageComponent = Components.getUserStorageComponent();
        // If the user storage component is null, no user can be checked, so every ref stays plain.
        return storageComponent != null
                && (Components.getFriendsUseCases().isFriend(userId)
                    || storageComponent.isCurrentUser(userId)
                    || storageComponent.isCurrentUser(userId));
    }

    public static class SavableResourceRef extends ResourceRef {
        final long ttl;

        public SavableResourceRef(String type, long id, long ttl) {
            super(type, id);
            this.ttl = ttl; //TODO: Assert > 0
        }
    }

    /**
     * Instance field initializers run before the constructor body, so both TTLs are read from
     * Config once per instance and are set before any method can use them.
     */
    private final long SMALL_AVA_TTL = Config.FRIENDS_AVATARS_CACHE_TTL.getLong();
    private final long SEARCH_TTL = Config.EXPERIMENT_STORE_SEARCH_PHOTO_TTL.getLong();

    public static class FriendsTtlConfig implements ImageLoader.TtlConfig {
        @Override
        public long ttl(ResourceRef ref) {
            // Any ref that is not a SavableResourceRef gets a TTL of 0.
            return ref instanceof AvatarStorage.SavableResourceRef ? ((AvatarStorage.SavableResourceRef) ref).ttl : 0;
        }
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
