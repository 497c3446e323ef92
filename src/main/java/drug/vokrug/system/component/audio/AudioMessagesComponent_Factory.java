/*
 * Dagger factory that builds AudioMessagesComponent from a context provider and a resource queue
 * provider; create wraps the providers, and newInstance calls the constructor.
 */
package drug.vokrug.system.component.audio;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.system.component.ResourceQueueComponent;

public final class AudioMessagesComponent_Factory implements Factory<AudioMessagesComponent> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceQueueComponent> resourceQueueProvider;

  public AudioMessagesComponent_Factory(
      Provider<Context> contextProvider,
      Provider<ResourceQueueComponent> resourceQueueProvider) {
    this.contextProvider = contextProvider;
    this.resourceQueueProvider = resourceQueueProvider;
  }

  @Override
  public AudioMessagesComponent get() {
    // Each call reads both providers and constructs a new component; the factory itself caches
    // nothing.
    return newInstance(contextProvider.get(), resourceQueueProvider.get());
  }

  public static AudioMessagesComponent_Factory create(
      Provider<Context> contextProvider,
      Provider<ResourceQueueComponent> resourceQueueProvider) {
    return new AudioMessagesComponent_Factory(contextProvider, resourceQueueProvider);
  }

  /**
   * Builds the component directly from the given dependencies, without going through providers.
   */
  public static AudioMessagesComponent newInstance(Context context,
      ResourceQueueComponent resourceQueue) {
    return new AudioMessagesComponent(context, resourceQueue);
  }
}
