/*
 * Declares a subcomponent and injector-factory binding for dagger.android. Its interfaces use raw
 * AndroidInjector types, so inject and create accept any Object.
 */
package drug.vokrug.activity.vip.di;

import dagger.android.AndroidInjector;

public abstract class VipUIModule_GetVipSubscriptionActivity {
  private VipUIModule_GetVipSubscriptionActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VipSubscriptionActivitySubcomponent.Factory builder);

  public interface VipSubscriptionActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
