/*
 * Registers a subcomponent builder as the AndroidInjector.Factory under the DrugVokrugService
 * class key, so the service's AndroidInjection.inject call can find it. The subcomponent then
 * injects the service's members.
 */
package drug.vokrug.system;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.class)
public abstract class DrugVokrugService_ServiceModule_ContributeService {
  /**
   * The class is never instantiated; its bindings are abstract declarations only.
   */
  private DrugVokrugService_ServiceModule_ContributeService() {}

  @Binds
  @IntoMap
  @ClassKey(DrugVokrugService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrugVokrugServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface DrugVokrugServiceSubcomponent extends AndroidInjector<DrugVokrugService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DrugVokrugService> {}
  }
}
