/*
 * Dagger factory that builds ImageCacheComponent from four providers: context, resource queue,
 * image storage and badge resource factory. get takes one value from each provider, passes them to
 * the constructor, then runs member injection on the result. Each get call builds a new component,
 * together with new loaders and providers inside it.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import drug.vokrug.system.component.badges.BadgeResourceRefFactory;

import javax.inject.Provider;

public final class ImageCacheComponent_Factory implements Factory<ImageCacheComponent> {
  private final MembersInjector<ImageCacheComponent> imageCacheComponentMembersInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<ResourceQueueComponent> queueProvider;
  private final Provider<ImageStorageComponent> imageStorageProvider;
  private final Provider<BadgeResourceRefFactory> badgesResourceFactoryProvider;

  public ImageCacheComponent_Factory(
      MembersInjector<ImageCacheComponent> imageCacheComponentMembersInjector,
      Provider<Context> ctxProvider,
      Provider<ResourceQueueComponent> queueProvider,
      Provider<ImageStorageComponent> imageStorageProvider,
      Provider<BadgeResourceRefFactory> badgesResourceFactoryProvider) {
    this.imageCacheComponentMembersInjector = imageCacheComponentMembersInjector;
    this.ctxProvider = ctxProvider;
    this.queueProvider = queueProvider;
    this.imageStorageProvider = imageStorageProvider;
    this.badgesResourceFactoryProvider = badgesResourceFactoryProvider;
  }

  @Override
  public ImageCacheComponent get() {
    // Providers are read in constructor parameter order; the constructor uses all four at once to
    // build its loaders, so each must be able to supply a value when get runs.
    ImageCacheComponent instance = new ImageCacheComponent(
            ctxProvider.get(),
            queueProvider.get(),
            imageStorageProvider.get(),
            badgesResourceFactoryProvider.get());
    // Runs after the constructor, so any injected members are not yet set while the constructor
    // builds its loaders.
    imageCacheComponentMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ImageCacheComponent> create(
      MembersInjector<ImageCacheComponent> imageCacheComponentMembersInjector,
      Provider<Context> ctxProvider,
      Provider<ResourceQueueComponent> queueProvider,
      Provider<ImageStorageComponent> imageStorageProvider,
      Provider<BadgeResourceRefFactory> badgesResourceFactoryProvider) {
    // Only stores the injector and providers; no provider is read until get.
    return new ImageCacheComponent_Factory(
        imageCacheComponentMembersInjector,
        ctxProvider,
        queueProvider,
        imageStorageProvider,
        badgesResourceFactoryProvider);
  }
}
