/*
 * Dagger factory that returns the MediaGalleryNavigator produced by
 * MediaGalleryPresenterModule.navigator; it needs no dependencies besides the module instance.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MediaGalleryPresenterModule_NavigatorFactory implements Factory<MediaGalleryNavigator> {
  private final MediaGalleryPresenterModule module;

  public MediaGalleryPresenterModule_NavigatorFactory(MediaGalleryPresenterModule module) {
    this.module = module;
  }

  @Override
  public MediaGalleryNavigator get() {
    // Calls the module on each get; nothing is cached in this class.
    return navigator(module);
  }

  public static MediaGalleryPresenterModule_NavigatorFactory create(
      MediaGalleryPresenterModule module) {
    return new MediaGalleryPresenterModule_NavigatorFactory(module);
  }

  public static MediaGalleryNavigator navigator(MediaGalleryPresenterModule instance) {
    MediaGalleryNavigator navigator = instance.navigator();
    // A null navigator from the module throws NullPointerException here rather than being
    // injected.
    Preconditions.checkNotNull(navigator);
    return navigator;
  }
}
