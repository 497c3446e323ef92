package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.profile.domain.ProfileInteractor;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;

/**
 * The interactor dependency is typed as the concrete ProfileInteractor, not the IProfileInteractor
 * interface.
 */
public final class ProfileModule_ProvidePresenterFactory implements c_2 {
  private final ProfileModule module;

  private final a_2 interactorProvider;

  private final a_2 messagesUseCasesProvider;

  public ProfileModule_ProvidePresenterFactory(ProfileModule module,
      a_2 interactorProvider,
      a_2 messagesUseCasesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  public static ProfileModule_ProvidePresenterFactory create(ProfileModule module,
      a_2 interactorProvider,
      a_2 messagesUseCasesProvider) {
    return new ProfileModule_ProvidePresenterFactory(module, interactorProvider, messagesUseCasesProvider);
  }

  /**
   * The presenter needs the concrete ProfileInteractor plus the messaging use cases.
   */
  public static IProfilePresenter providePresenter(ProfileModule instance,
      ProfileInteractor interactor, IMessagesUseCases messagesUseCases) {
    IProfilePresenter presenter = instance.providePresenter(interactor, messagesUseCases);
    a.a_2.h(presenter);
    return presenter;
  }

  @Override
  public IProfilePresenter get() {
    return providePresenter(module, (ProfileInteractor) interactorProvider.get(),
        (IMessagesUseCases) messagesUseCasesProvider.get());
  }
}
