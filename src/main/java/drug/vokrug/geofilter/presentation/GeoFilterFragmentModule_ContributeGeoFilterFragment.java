/*
 * Declares the Dagger Android binding from the nested subcomponent factory to an AndroidInjector
 * factory, through which instances are injected.
 */
package drug.vokrug.geofilter.presentation;

import dagger.android.AndroidInjector;

public abstract class GeoFilterFragmentModule_ContributeGeoFilterFragment {
  /**
   * The private constructor keeps this abstract class from being instantiated or subclassed
   * elsewhere.
   */
  private GeoFilterFragmentModule_ContributeGeoFilterFragment() {}

  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(
      GeoFilterFragmentSubcomponent.Factory builder);

  public interface GeoFilterFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
