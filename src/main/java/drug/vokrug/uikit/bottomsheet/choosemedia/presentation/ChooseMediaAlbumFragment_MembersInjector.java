/*
 * Fills the injectable members of a ChooseMediaAlbumFragment. injectMembers pulls one value from
 * each of the two providers. It sets the inherited view-model factory through the base fragment's
 * injector, then sets the fragment's own textUseCases field.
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
public final class ChooseMediaAlbumFragment_MembersInjector implements MembersInjector<ChooseMediaAlbumFragment> {
  // Supplies the DaggerViewModelFactory passed to the base-class setter; it is read on every
  // injectMembers call.
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  public ChooseMediaAlbumFragment_MembersInjector(Provider<DaggerViewModelFactory> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    this.valueProvider = valueProvider;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  public static MembersInjector<ChooseMediaAlbumFragment> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    return new ChooseMediaAlbumFragment_MembersInjector(valueProvider, textUseCasesProvider);
  }

  @Override
  public void injectMembers(ChooseMediaAlbumFragment instance) {
    // The inherited view-model factory is set before the fragment's own field. Each provider's
    // get() runs on every call, so injecting the same fragment again may assign different objects.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
  }

  public static void injectTextUseCases(ChooseMediaAlbumFragment instance,
      ITextUseCases textUseCases) {
    // Assigns the field directly, so textUseCases must be visible from this package; a null
    // argument is stored unchanged.
    instance.textUseCases = textUseCases;
  }
}
