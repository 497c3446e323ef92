/*
 * Ties the SelectStickerFragment injector subcomponent into injection: the abstract method exposes
 * its nested Factory as a wildcard AndroidInjector.Factory, and the private constructor prevents
 * any instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers;

import dagger.android.AndroidInjector;

public abstract class SelectStickerFragmentModule_GetFragment {
  private SelectStickerFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(SelectStickerFragmentSubcomponent.Factory builder);

  public interface SelectStickerFragmentSubcomponent extends AndroidInjector<SelectStickerFragment> {
    interface Factory extends AndroidInjector.Factory<SelectStickerFragment> {}
  }
}
