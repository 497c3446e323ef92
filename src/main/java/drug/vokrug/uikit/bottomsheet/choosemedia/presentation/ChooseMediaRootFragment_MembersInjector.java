/*
 * Fills the injectable members of a ChooseMediaRootFragment from two providers. The inherited
 * view-model factory is set through the base fragment's injector. The textUseCases field is then
 * assigned directly.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.text.domain.ITextUseCases;

import javax.inject.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseMediaRootFragment_MembersInjector implements MembersInjector<ChooseMediaRootFragment> {
  // Source of the DaggerViewModelFactory for the base-class setter; it is read each time
  // injectMembers runs.
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  public ChooseMediaRootFragment_MembersInjector(Provider<DaggerViewModelFactory> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    this.valueProvider = valueProvider;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  public static MembersInjector<ChooseMediaRootFragment> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    return new ChooseMediaRootFragment_MembersInjector(valueProvider, textUseCasesProvider);
  }

  @Override
  public void injectMembers(ChooseMediaRootFragment instance) {
    // Base-class member first, then the subclass field. Both providers are queried on every call,
    // so repeated injection may replace earlier objects with different ones.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
  }

  public static void injectTextUseCases(ChooseMediaRootFragment instance,
      ITextUseCases textUseCases) {
    // Direct field write; textUseCases must be accessible from this package, and null is assigned
    // unchanged.
    instance.textUseCases = textUseCases;
  }
}
