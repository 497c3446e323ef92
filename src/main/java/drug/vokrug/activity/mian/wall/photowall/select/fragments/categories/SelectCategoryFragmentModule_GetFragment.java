/*
 * Ties the SelectCategoryFragment injector subcomponent into injection: the abstract method
 * exposes its nested Factory as a wildcard AndroidInjector.Factory, and the private constructor
 * prevents any instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories;

import dagger.android.AndroidInjector;

public abstract class SelectCategoryFragmentModule_GetFragment {
  private SelectCategoryFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?>
      bindAndroidInjectorFactory(SelectCategoryFragmentSubcomponent.Factory builder);

  public interface SelectCategoryFragmentSubcomponent extends AndroidInjector<SelectCategoryFragment> {
    interface Factory extends AndroidInjector.Factory<SelectCategoryFragment> {}
  }
}
