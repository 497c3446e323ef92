/*
 * Puts a view model of type V into a DaggerBottomSheetDialogFragment by assigning its viewModel
 * field directly. injectMembers asks viewModelProvider for the value on each call, while
 * injectViewModel lets a caller pass a view model it already holds.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
  "rawtypes",
  "unchecked"
})
public final class DaggerBottomSheetDialogFragment_MembersInjector<V> implements MembersInjector<DaggerBottomSheetDialogFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerBottomSheetDialogFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DaggerBottomSheetDialogFragment<V> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> MembersInjector<DaggerBottomSheetDialogFragment<V>> create(
      Provider<V> viewModelProvider) {
    return new DaggerBottomSheetDialogFragment_MembersInjector<V>(viewModelProvider);
  }

  public static <V> void injectViewModel(DaggerBottomSheetDialogFragment<V> instance,
      V viewModel) {
    // Plain field assignment, so the field cannot be made private without breaking this line.
    instance.viewModel = viewModel;
  }
}
