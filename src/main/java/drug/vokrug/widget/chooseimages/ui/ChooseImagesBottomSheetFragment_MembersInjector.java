/*
 * Sets the single ChooseImagesNavigator field of a ChooseImagesBottomSheetFragment. injectMembers
 * takes a navigator from the stored provider and assigns it through the static
 * injectChooseImagesNavigator. That static method can also be called directly to set or replace
 * the navigator.
 */
package drug.vokrug.widget.chooseimages.ui;

import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChooseImagesBottomSheetFragment_MembersInjector implements MembersInjector<ChooseImagesBottomSheetFragment> {
  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  public ChooseImagesBottomSheetFragment_MembersInjector(
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
  }

  public static MembersInjector<ChooseImagesBottomSheetFragment> create(
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider) {
    return new ChooseImagesBottomSheetFragment_MembersInjector(chooseImagesNavigatorProvider);
  }

  public static void injectChooseImagesNavigator(ChooseImagesBottomSheetFragment instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }

  @Override
  public void injectMembers(ChooseImagesBottomSheetFragment instance) {
    // A navigator is requested from the provider on every injection. Injecting the same fragment
    // twice therefore replaces the field with whatever the provider returns the second time.
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
  }
}
