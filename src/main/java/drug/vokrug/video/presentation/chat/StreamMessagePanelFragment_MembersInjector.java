/*
 * Fills the injectable members of a StreamMessagePanelFragment after it has been created.
 * injectMembers takes one value from each of its three providers and writes them in a fixed order:
 * the view model goes through DaggerBaseFragment_MembersInjector.injectViewModel, then
 * commandProvider and billingNavigator are assigned directly. The static inject methods let a
 * component set a single member without building this injector.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import dagger.MembersInjector;

public final class StreamMessagePanelFragment_MembersInjector implements MembersInjector<StreamMessagePanelFragment> {
  private final Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public StreamMessagePanelFragment_MembersInjector(Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider, Provider<INavigationCommandProvider> commandProvider, Provider<IBillingNavigator> billingNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  @Override
  public void injectMembers(StreamMessagePanelFragment instance) {
    // Every provider is queried on each injectMembers call, so injecting the same fragment twice
    // replaces all three values with fresh ones.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  public static MembersInjector<StreamMessagePanelFragment> create(Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider, Provider<INavigationCommandProvider> commandProvider, Provider<IBillingNavigator> billingNavigatorProvider) {
    return new StreamMessagePanelFragment_MembersInjector(viewModelProvider, commandProvider, billingNavigatorProvider);
  }

  public static void injectCommandProvider(StreamMessagePanelFragment instance,
      INavigationCommandProvider commandProvider) {
    // Direct field write, so the field has to be reachable from this package; the value is stored
    // without any null check.
    instance.commandProvider = commandProvider;
  }

  public static void injectBillingNavigator(StreamMessagePanelFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
