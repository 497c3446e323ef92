/*
 * Dagger factory that derives a MediaProviderInfo from the current MediaGalleryDialog by calling
 * MediaGalleryPresenterModule.getMediaProvider.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MediaGalleryPresenterModule_GetMediaProviderFactory implements Factory<MediaProviderInfo> {
  private final MediaGalleryPresenterModule module;

  private final Provider<MediaGalleryDialog> dialogProvider;

  public MediaGalleryPresenterModule_GetMediaProviderFactory(MediaGalleryPresenterModule module,
      Provider<MediaGalleryDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public MediaProviderInfo get() {
    // The dialog is fetched on every call, so the result reflects whichever dialog instance the
    // provider yields.
    return getMediaProvider(module, dialogProvider.get());
  }

  public static MediaGalleryPresenterModule_GetMediaProviderFactory create(
      MediaGalleryPresenterModule module, Provider<MediaGalleryDialog> dialogProvider) {
    return new MediaGalleryPresenterModule_GetMediaProviderFactory(module, dialogProvider);
  }

  public static MediaProviderInfo getMediaProvider(MediaGalleryPresenterModule instance,
      MediaGalleryDialog dialog) {
    // The result is passed on without a null check, so a null MediaProviderInfo from the module
    // reaches the caller as is.
    return instance.getMediaProvider(dialog);
  }
}
