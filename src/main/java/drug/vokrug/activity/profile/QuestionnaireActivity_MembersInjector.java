/*
 * Injects a QuestionnaireActivity in two steps. It first sets the dispatching Android injector by
 * reusing the injectInjector helper from UpdateableActivity_MembersInjector, and then sets the
 * activity's own questionnaire view model factory field.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  private final Provider<dagger.android.DispatchingAndroidInjector> injectorProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireActivity_MembersInjector(Provider<dagger.android.DispatchingAndroidInjector> injectorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(
      Provider<dagger.android.DispatchingAndroidInjector> injectorProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireActivity_MembersInjector(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, storing whatever is passed, null included.
   */
  public static void injectViewModelFactory(QuestionnaireActivity instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    // The injector is assigned first; if its provider throws, viewModelFactory is left unset.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
