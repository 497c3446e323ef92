/*
 * Builds MainActivityUpdateNotifierDelegate objects for Dagger from three providers: the
 * update-notifier navigator, the update-notifier use cases, and the in-app updates navigator. The
 * create method stores the providers. The get method resolves all three on each call and passes
 * them in declaration order to newInstance, which constructs the delegate. No delegate is retained
 * between calls.
 */
package drug.vokrug.activity.material.main.delegates;

import dagger.internal.Factory;

import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator;

import javax.inject.Provider;

import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.update.domain.UpdateNotifierUseCases;

public final class MainActivityUpdateNotifierDelegate_Factory implements Factory<MainActivityUpdateNotifierDelegate> {
  private final Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider;

  private final Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider;

  private final Provider<IInAppUpdatesNavigator> inAppUpdatesNavigatorProvider;

  public MainActivityUpdateNotifierDelegate_Factory(
      Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider,
      Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider,
      Provider<IInAppUpdatesNavigator> inAppUpdatesNavigatorProvider) {
    this.updateNotifierNavigatorProvider = updateNotifierNavigatorProvider;
    this.updateNotifierUseCasesProvider = updateNotifierUseCasesProvider;
    this.inAppUpdatesNavigatorProvider = inAppUpdatesNavigatorProvider;
  }

  @Override
  public MainActivityUpdateNotifierDelegate get() {
    // The two navigator types are distinct interfaces, so the compiler checks that each provider
    // fills the matching constructor slot.
    return newInstance(updateNotifierNavigatorProvider.get(), updateNotifierUseCasesProvider.get(), inAppUpdatesNavigatorProvider.get());
  }

  public static MainActivityUpdateNotifierDelegate_Factory create(
      Provider<UpdateNotifierNavigator> updateNotifierNavigatorProvider,
      Provider<UpdateNotifierUseCases> updateNotifierUseCasesProvider,
      Provider<IInAppUpdatesNavigator> inAppUpdatesNavigatorProvider) {
    return new MainActivityUpdateNotifierDelegate_Factory(updateNotifierNavigatorProvider, updateNotifierUseCasesProvider, inAppUpdatesNavigatorProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the delegate without wrapping them
   * in providers.
   */
  public static MainActivityUpdateNotifierDelegate newInstance(
      UpdateNotifierNavigator updateNotifierNavigator,
      UpdateNotifierUseCases updateNotifierUseCases,
      IInAppUpdatesNavigator inAppUpdatesNavigator) {
    return new MainActivityUpdateNotifierDelegate(updateNotifierNavigator, updateNotifierUseCases, inAppUpdatesNavigator);
  }
}
