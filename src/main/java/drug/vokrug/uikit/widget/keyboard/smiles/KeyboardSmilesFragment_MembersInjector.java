package drug.vokrug.uikit.widget.keyboard.smiles;

import yc.b;

public final class KeyboardSmilesFragment_MembersInjector implements b {
  private final dn.a_2 viewModelProvider;

  public KeyboardSmilesFragment_MembersInjector(
      dn.a_2 viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails here with ClassCastException.
    injectMembers((KeyboardSmilesFragment) instance);
  }

  public void injectMembers(KeyboardSmilesFragment instance) {
    injectViewModel(instance, (IKeyboardSmilesOverlayViewModel) viewModelProvider.get());
  }

  public static b create(
      dn.a_2 viewModelProvider) {
    return new KeyboardSmilesFragment_MembersInjector(viewModelProvider);}

  public static void injectViewModel(KeyboardSmilesFragment instance,
      IKeyboardSmilesOverlayViewModel viewModel) {
    // Plain field write, so viewModel must stay visible within this package.
    instance.viewModel = viewModel;
  }
}
