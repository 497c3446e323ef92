/*
 * Declares a dagger.android subcomponent for LauncherFragment and binds its factory as the
 * AndroidInjector.Factory used to inject that fragment.
 */
package drug.vokrug.launcher.di;

import dagger.android.AndroidInjector;

import drug.vokrug.launcher.presentation.LauncherFragment;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class LauncherUIModule_GetLauncherFragment {
  // Private, so the class cannot be instantiated from outside.
  private LauncherUIModule_GetLauncherFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      LauncherFragmentSubcomponent.Factory builder);

  public interface LauncherFragmentSubcomponent extends AndroidInjector<LauncherFragment> {
    interface Factory extends AndroidInjector.Factory<LauncherFragment> {
    }
  }
}
