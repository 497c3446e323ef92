/*
 * Builds a new KeyboardSmilesOverlayViewModel on every get, passing it the smiles repository taken
 * from the provider; newInstance exposes the bare construction for callers that already hold a
 * repository.
 */
package drug.vokrug.uikit.widget.keyboard.smiles;

import dagger.internal.Factory;

import drug.vokrug.emoticon.ISmilesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyboardSmilesOverlayViewModel_Factory implements Factory {
  private final javax.inject.Provider smilesRepositoryProvider;

  public KeyboardSmilesOverlayViewModel_Factory(
      javax.inject.Provider smilesRepositoryProvider) {
    this.smilesRepositoryProvider = smilesRepositoryProvider;
  }

  @Override
  public KeyboardSmilesOverlayViewModel get() {
    // The raw provider's value is cast to ISmilesRepository; any other type throws
    // ClassCastException before construction starts.
    return newInstance((ISmilesRepository) smilesRepositoryProvider.get());
  }

  public static KeyboardSmilesOverlayViewModel_Factory create(
      javax.inject.Provider smilesRepositoryProvider) {
    return new KeyboardSmilesOverlayViewModel_Factory(smilesRepositoryProvider);
  }

  public static KeyboardSmilesOverlayViewModel newInstance(ISmilesRepository smilesRepository) {
    return new KeyboardSmilesOverlayViewModel(smilesRepository);
  }
}
