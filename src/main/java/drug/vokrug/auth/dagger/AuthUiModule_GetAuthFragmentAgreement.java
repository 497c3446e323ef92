/*
 * Dagger module that binds the nested subcomponent's Builder into the AndroidInjector.Factory map
 * under the AuthFragmentAgreement class key, so a DispatchingAndroidInjector can build that
 * fragment's injector.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentAgreement;

@Module(subcomponents = AuthUiModule_GetAuthFragmentAgreement.AuthFragmentAgreementSubcomponent.class)
public abstract class AuthUiModule_GetAuthFragmentAgreement {
  /**
   * The private constructor keeps the module from being instantiated; its one binding method is
   * abstract.
   */
  private AuthUiModule_GetAuthFragmentAgreement() {}

  @Binds
  @IntoMap
  @ClassKey(AuthFragmentAgreement.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthFragmentAgreementSubcomponent.Builder builder);

  @Subcomponent
  public interface AuthFragmentAgreementSubcomponent extends AndroidInjector<AuthFragmentAgreement> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthFragmentAgreement> {}
  }
}
