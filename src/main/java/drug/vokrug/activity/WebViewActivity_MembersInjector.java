/*
 * Injects the fragment injector into a WebViewActivity. injectMembers takes one value from the
 * provider and passes it to UpdateableActivity_MembersInjector.injectInjector, the only member
 * set. onCreate runs this injection before super.onCreate.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public WebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new WebViewActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
