/*
 * Supplies the profile presenter. get() pulls a ProfileInteractor and an IMessagesUseCases from
 * their providers and hands both to the module's providePresenter. The presenter that method
 * returns is null-checked before it is handed out.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.profile.domain.ProfileInteractor;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;

public final class ProfileModule_ProvidePresenterFactory implements Factory {
  private final ProfileModule module;

  /**
   * The cast in get() is to the concrete ProfileInteractor class, not to IProfileInteractor, so
   * this provider must yield that class or its subclass. Any other IProfileInteractor throws
   * ClassCastException.
   */
  private final Provider interactorProvider;

  private final Provider messagesUseCasesProvider;

  public ProfileModule_ProvidePresenterFactory(ProfileModule module,
      Provider interactorProvider,
      Provider messagesUseCasesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  public static ProfileModule_ProvidePresenterFactory create(ProfileModule module,
      Provider interactorProvider,
      Provider messagesUseCasesProvider) {
    return new ProfileModule_ProvidePresenterFactory(module, interactorProvider, messagesUseCasesProvider);
  }

  public static IProfilePresenter providePresenter(ProfileModule instance,
      ProfileInteractor interactor, IMessagesUseCases messagesUseCases) {
    IProfilePresenter presenter = instance.providePresenter(interactor, messagesUseCases);
    // Throws NullPointerException if the module produced no presenter.
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }

  @Override
  public IProfilePresenter get() {
    return providePresenter(module, (ProfileInteractor) interactorProvider.get(),
        (IMessagesUseCases) messagesUseCasesProvider.get());
  }
}
