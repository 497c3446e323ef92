package drug.vokrug.mediagallery.presentation;

import injector.AndroidInjector;
import injector.AndroidInjectorFactory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class MediaGalleryDialogModule_GetDialog {
  private MediaGalleryDialogModule_GetDialog() {
  }

  public abstract AndroidInjectorFactory bindAndroidInjectorFactory(
      MediaGalleryDialogSubcomponent.Factory builder);

  // Injects a MediaGalleryDialog. Its Factory is what the abstract binding above accepts.
  public interface MediaGalleryDialogSubcomponent extends AndroidInjector<MediaGalleryDialog> {
    interface Factory extends AndroidInjectorFactory<MediaGalleryDialog> {
    }
  }
}
