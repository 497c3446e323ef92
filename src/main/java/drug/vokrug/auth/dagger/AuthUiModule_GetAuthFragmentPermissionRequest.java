/*
 * Dagger Android module that makes AuthFragmentPermissionRequest injectable. It declares a
 * subcomponent for it and puts that subcomponent's builder into the map of injector factories,
 * under the fragment's class.
 */
package drug.vokrug.auth.dagger;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.activity.auth.AuthFragmentPermissionRequest;

@dagger.Module(subcomponents = {AuthUiModule_GetAuthFragmentPermissionRequest.AuthFragmentPermissionRequestSubcomponent.class})
public abstract class AuthUiModule_GetAuthFragmentPermissionRequest {
	private AuthUiModule_GetAuthFragmentPermissionRequest() {}

	// @Binds only aliases the builder as a factory, so Dagger writes no body for this method.
	@Binds
	@IntoMap
	@ClassKey(AuthFragmentPermissionRequest.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthFragmentPermissionRequestSubcomponent.Builder builder);

	@Subcomponent
	public interface AuthFragmentPermissionRequestSubcomponent extends AndroidInjector<AuthFragmentPermissionRequest> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<AuthFragmentPermissionRequest> {}
	}
}
