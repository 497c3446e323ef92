/*
 * Binds the injector factory for SingleActivity into the class-keyed map that dagger.android
 * reads, and declares the subcomponent that does the injection. The subcomponent's Builder is the
 * bound factory, so looking up SingleActivity.class in the map yields a builder that creates the
 * subcomponent and injects the activity.
 */
package drug.vokrug.saa.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.saa.presentation.SingleActivity;

/**
 * Registers the subcomponent that injects SingleActivity, so dagger.android can find its injector
 * by the activity's class.
 */
@dagger.Module(subcomponents = SingleActivityModule_ContibuteSingleActivityModule.SingleActivitySubcomponent.class)
public abstract class SingleActivityModule_ContibuteSingleActivityModule {
  private SingleActivityModule_ContibuteSingleActivityModule() {}

  @Binds
  @ClassKey(SingleActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SingleActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AndroidSupportInjectionModule.class)
  public interface SingleActivitySubcomponent extends AndroidInjector<SingleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleActivity> {}
  }
}
