/*
 * Supplies an EmailBottomSheet with its view model through Dagger's MembersInjector contract: the
 * provider is stored at construction, and each injectMembers call fetches a value from it and
 * passes it to the base fragment's injector, which sets the view model on the instance.
 */
package drug.vokrug.uikit.email;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class EmailBottomSheet_MembersInjector implements MembersInjector<EmailBottomSheet> {
  private final Provider<IEmailBottomSheetViewModel> viewModelProvider;

  public EmailBottomSheet_MembersInjector(
      Provider<IEmailBottomSheetViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EmailBottomSheet> create(
      Provider<IEmailBottomSheetViewModel> viewModelProvider) {
    return new EmailBottomSheet_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EmailBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
