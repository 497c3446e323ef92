/*
 * Creates ProfilePresenter objects from a profile interactor and messages use cases. get asks both
 * providers for their current instances each time and passes them to newInstance, which calls the
 * constructor, so each get returns a new presenter.
 */
package drug.vokrug.profile.presentation.my.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.profile.domain.IProfileInteractor;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<IProfileInteractor> profileInteractorProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  /**
   * The providers are held unresolved, so dependency lookup waits until each get call.
   */
  public ProfilePresenter_Factory(Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  @Override
  public ProfilePresenter get() {
    return newInstance(profileInteractorProvider.get(), messagesUseCasesProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider, messagesUseCasesProvider);
  }

  /**
   * A static entry point that builds a presenter from dependencies already in hand, skipping the
   * providers.
   */
  public static ProfilePresenter newInstance(IProfileInteractor profileInteractor,
      IMessagesUseCases messagesUseCases) {
    return new ProfilePresenter(profileInteractor, messagesUseCases);
  }
}
