/*
 * Fills the viewModel field of a KeyboardSmilesFragment from a provider: the Object overload casts
 * and delegates to the typed overload, which fetches one view model and assigns it through the
 * static injectViewModel.
 */
package drug.vokrug.uikit.widget.keyboard.smiles;

import dagger.MembersInjector;

public final class KeyboardSmilesFragment_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  public KeyboardSmilesFragment_MembersInjector(
      javax.inject.Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a KeyboardSmilesFragment makes this cast throw ClassCastException.
    injectMembers((KeyboardSmilesFragment) instance);
  }

  public void injectMembers(KeyboardSmilesFragment instance) {
    injectViewModel(instance, (IKeyboardSmilesOverlayViewModel) viewModelProvider.get());
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelProvider) {
    return new KeyboardSmilesFragment_MembersInjector(viewModelProvider);}

  public static void injectViewModel(KeyboardSmilesFragment instance,
      IKeyboardSmilesOverlayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
