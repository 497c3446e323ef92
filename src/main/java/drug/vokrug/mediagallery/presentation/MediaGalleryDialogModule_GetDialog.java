/*
 * Declares a dagger.android subcomponent for MediaGalleryDialog and binds its factory as the
 * AndroidInjector.Factory used to inject that dialog.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.android.AndroidInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class MediaGalleryDialogModule_GetDialog {
  // Private, so the class cannot be instantiated from outside.
  private MediaGalleryDialogModule_GetDialog() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      MediaGalleryDialogSubcomponent.Factory builder);

  public interface MediaGalleryDialogSubcomponent extends AndroidInjector<MediaGalleryDialog> {
    interface Factory extends AndroidInjector.Factory<MediaGalleryDialog> {
    }
  }
}
