/*
 * Injects a GroupChatMainFragment with the view-model factory used by its base class and with a
 * screenshot locker. Each injectMembers call draws one fresh value from each provider and assigns
 * them in a fixed order.
 */
package drug.vokrug.messaging.group;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.screenshotlock.IScreenshotLocker;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class GroupChatMainFragment_MembersInjector implements MembersInjector<GroupChatMainFragment> {
  private final Provider<DaggerViewModelFactory> valueProvider;

  /**
   * Supplies the IScreenshotLocker stored on the fragment.
   */
  private final Provider<IScreenshotLocker> screenshotLockerProvider;

  public GroupChatMainFragment_MembersInjector(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    this.valueProvider = valueProvider;
    this.screenshotLockerProvider = screenshotLockerProvider;
  }

  public static MembersInjector<GroupChatMainFragment> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    return new GroupChatMainFragment_MembersInjector(valueProvider, screenshotLockerProvider);
  }

  /**
   * Assigns the field directly, so screenshotLocker must not be private and must stay visible
   * within this package.
   */
  public static void injectScreenshotLocker(GroupChatMainFragment instance,
      IScreenshotLocker screenshotLocker) {
    instance.screenshotLocker = screenshotLocker;
  }

  @Override
  public void injectMembers(GroupChatMainFragment instance) {
    // The base-class view-model factory is set before the screenshot locker, with one provider
    // lookup for each.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectScreenshotLocker(instance, screenshotLockerProvider.get());
  }
}
