/*
 * Declares the VideoStreamCompetitionActivitySubcomponent and its factory;
 * bindAndroidInjectorFactory binds that factory as the AndroidInjector.Factory used to inject the
 * video stream competition activity.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class VideoStreamCompetitionActivityModule_ContributeActivity {
  private VideoStreamCompetitionActivityModule_ContributeActivity() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      VideoStreamCompetitionActivitySubcomponent.Factory builder);

  public interface VideoStreamCompetitionActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
