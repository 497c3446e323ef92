/*
 * Declares the StreamMiniProfileBSFragmentSubcomponent and its factory; bindAndroidInjectorFactory
 * binds that factory as the AndroidInjector.Factory through which the stream mini profile bottom
 * sheet fragment is injected.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class StreamMiniProfileBSModule_ProvideStreamMiniProfileBS {
  private StreamMiniProfileBSModule_ProvideStreamMiniProfileBS() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StreamMiniProfileBSFragmentSubcomponent.Factory builder);

  public interface StreamMiniProfileBSFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
