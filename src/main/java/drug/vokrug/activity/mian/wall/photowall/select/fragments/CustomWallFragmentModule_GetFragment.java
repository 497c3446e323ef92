/*
 * Ties the CustomWallMessageFragment injector subcomponent into injection: the abstract method
 * exposes its nested Factory as a wildcard AndroidInjector.Factory, and the private constructor
 * prevents any instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments;

import dagger.android.AndroidInjector;

public abstract class CustomWallFragmentModule_GetFragment {
  private CustomWallFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(CustomWallMessageFragmentSubcomponent.Factory builder);

  public interface CustomWallMessageFragmentSubcomponent
      extends AndroidInjector<CustomWallMessageFragment> {
    interface Factory extends AndroidInjector.Factory<CustomWallMessageFragment> {}
  }
}
