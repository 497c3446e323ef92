/*
 * Injects the fragment injector into an AnalysisContactsResultActivity. injectMembers takes the
 * value from its single provider and hands it to
 * UpdateableActivity_MembersInjector.injectInjector, which is the only member set here. create
 * wraps a provider into a new injector.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AnalysisContactsResultActivity_MembersInjector implements MembersInjector<AnalysisContactsResultActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public AnalysisContactsResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<AnalysisContactsResultActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new AnalysisContactsResultActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(AnalysisContactsResultActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
