/*
 * Builds the image loaders and providers for avatars, stickers, presents, badges and template
 * categories, and exposes them through getters. All of them share the application's bitmap cache
 * and the injected resource queue; avatars, badges and templates also share the bitmap storage
 * from ImageStorageComponent. The static accessors reach the instance through Components.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.annotations.NetworkScope;
import drug.vokrug.dagger.Components;
import drug.vokrug.app.DVApplication;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.image.TemplateCategoryImageLoader;
import drug.vokrug.utils.sticker.StickersProvider;

import javax.inject.Inject;

@NetworkScope
public class ImageCacheComponent extends CoreComponent {

    private AvatarStorage avatarStorage;
    private StickersProvider stickersProvider;
    private PresentsProvider presentsProvider;
    private final BadgesLoader badgesLoader;
    private final TemplateCategoryImageLoader templatesLoader;

    @Inject
    public ImageCacheComponent(Context ctx, ResourceQueueComponent queue, ImageStorageComponent imageStorageComponent, BadgeResourceRefFactory badgesResourceFactory) {
        // One in-memory cache per application, shared by every loader below.
        BitmapCache bitmapCache = DVApplication.from(ctx).bitmapCache;

        // The avatar loader takes its TTL from FriendsTtlConfig.
        ImageLoader imageLoader = new ImageLoader(ctx, bitmapCache, imageStorageComponent.getBitmapStorage(), new AvatarStorage.FriendsTtlConfig(), queue);
        avatarStorage = new AvatarStorage(bitmapCache, imageLoader);

        stickersProvider = new StickersProvider(ctx, bitmapCache, queue);

        presentsProvider = new PresentsProvider(ctx, bitmapCache, queue);

        badgesLoader = new BadgesLoader(ctx, badgesResourceFactory, bitmapCache, imageStorageComponent.getBitmapStorage(), queue);

        // A second ImageLoader on the same cache and storage, using the TTL value from
        // Config.TEMPLATE_CATEGORY_CACHE_TTL rather than the avatar TTL config.
        ImageLoader templateCategoryImageLoader = new ImageLoader(ctx, bitmapCache, imageStorageComponent.getBitmapStorage(), Config.TEMPLATE_CATEGORY_CACHE_TTL.getLong(), queue);
        // Device info is read once here and used for template images.
        templatesLoader = new TemplateCategoryImageLoader(templateCategoryImageLoader, DeviceInfo.obtain(ctx));
    }

    public BadgesLoader getBadgesLoader() {
        return badgesLoader;
    }

    public AvatarStorage getAvatarStorage() {
        return avatarStorage;
    }

    public PresentsProvider getPresentsProvider() {
        return presentsProvider;
    }

    public StickersProvider getStickersProvider() {
        return stickersProvider;
    }

    public TemplateCategoryImageLoader getTemplatesLoader() {
        return templatesLoader;
    }

    @Deprecated
    public static ImageCacheComponent get() {
        // Looks the instance up through Components instead of receiving it by injection.
        return Components.getImageCacheComponent();
    }

    @Deprecated
    public static PresentsProvider getPresentsCache() {
        return get().getPresentsProvider();
    }

}
