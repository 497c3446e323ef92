/*
 * Declares the StreamViewerActivitySubcomponent and its factory; bindAndroidInjectorFactory binds
 * that factory as the AndroidInjector.Factory that injects members into the stream viewer
 * activity.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class StreamViewerActivityModule_ContributeActivity {
  private StreamViewerActivityModule_ContributeActivity() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StreamViewerActivitySubcomponent.Factory builder);

  public interface StreamViewerActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
