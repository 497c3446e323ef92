/*
 * Dagger Android module that makes AuthFragmentData injectable. It declares a subcomponent for
 * that fragment and binds the subcomponent's builder into the injector-factory map, keyed by the
 * fragment's class.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentData;

@dagger.Module(subcomponents = {AuthUiModule_GetAuthFragmentData.AuthFragmentDataSubcomponent.class})
public abstract class AuthUiModule_GetAuthFragmentData {
	private AuthUiModule_GetAuthFragmentData() {}

	// The class key is what lets injection of an AuthFragmentData find this builder.
	@Binds
	@IntoMap
	@ClassKey(AuthFragmentData.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentDataSubcomponent.Builder builder);

	@Subcomponent
	public interface AuthFragmentDataSubcomponent extends AndroidInjector<AuthFragmentData> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AuthFragmentData> {}
	}
}
