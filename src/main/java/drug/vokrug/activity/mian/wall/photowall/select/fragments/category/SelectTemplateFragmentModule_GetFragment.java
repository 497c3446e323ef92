/*
 * Ties the SelectTemplateFragment injector subcomponent into injection: the abstract method
 * exposes its nested Factory as a wildcard AndroidInjector.Factory, and the private constructor
 * prevents any instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category;

import dagger.android.AndroidInjector;

public abstract class SelectTemplateFragmentModule_GetFragment {
  private SelectTemplateFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(SelectTemplateFragmentSubcomponent.Factory builder);

  public interface SelectTemplateFragmentSubcomponent extends AndroidInjector<SelectTemplateFragment> {
    interface Factory extends AndroidInjector.Factory<SelectTemplateFragment> {}
  }
}
