/*
 * Dagger factory that builds VideoLoadingComponent from two providers. get() resolves a
 * ResourceQueueComponent and a ContextAccessComponent and constructs a new instance on every call.
 * create wraps the providers into a factory, and newVideoLoadingComponent builds an instance
 * directly from objects that already exist.
 */
package drug.vokrug.activity.chat.video;

import dagger.internal.Factory;

import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.ResourceQueueComponent;

import javax.inject.Provider;

public final class VideoLoadingComponent_Factory implements Factory<VideoLoadingComponent> {
  private final Provider<ResourceQueueComponent> resourceQueueProvider;

  private final Provider<ContextAccessComponent> contextAccessComponentProvider;

  public VideoLoadingComponent_Factory(Provider<ResourceQueueComponent> resourceQueueProvider,
      Provider<ContextAccessComponent> contextAccessComponentProvider) {
    this.resourceQueueProvider = resourceQueueProvider;
    this.contextAccessComponentProvider = contextAccessComponentProvider;
  }

  @Override
  public VideoLoadingComponent get() {
    // Providers are resolved on each call to get(), not when the factory is constructed.
    return new VideoLoadingComponent(resourceQueueProvider.get(), contextAccessComponentProvider.get());
  }

  public static Factory<VideoLoadingComponent> create(
      Provider<ResourceQueueComponent> resourceQueueProvider,
      Provider<ContextAccessComponent> contextAccessComponentProvider) {
    return new VideoLoadingComponent_Factory(resourceQueueProvider, contextAccessComponentProvider);
  }

  public static VideoLoadingComponent newVideoLoadingComponent(ResourceQueueComponent resourceQueue, ContextAccessComponent contextAccessComponent) {
    return new VideoLoadingComponent(resourceQueue, contextAccessComponent);
  }
}
