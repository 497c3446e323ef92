/*
 * Fills the injected fields of a FeedbackActivity from three Dagger providers. The providers are
 * captured once at construction, and each injectMembers call asks every provider for a value at
 * that moment.
 */
package drug.vokrug.activity.feedback;

import javax.inject.Provider;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases;
import drug.vokrug.system.component.UsersRepository;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * The static inject methods let generated code set a single field without building this injector;
 * create is the factory entry point with the same three providers.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector> injectorProvider;

  private final Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public FeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.injectorProvider = injectorProvider;
    this.sendMessagesUseCasesProvider = sendMessagesUseCasesProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector> injectorProvider,
      Provider<ISendMessagesUseCases> sendMessagesUseCasesProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new FeedbackActivity_MembersInjector(injectorProvider, sendMessagesUseCasesProvider, usersRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The dispatching injector is handed to UpdateableActivity_MembersInjector first, and this
    // class's own two fields are set after it; both fields must stay non-private for the direct
    // assignments below to compile.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectSendMessagesUseCases(instance, sendMessagesUseCasesProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectSendMessagesUseCases(FeedbackActivity instance,
      ISendMessagesUseCases sendMessagesUseCases) {
    instance.sendMessagesUseCases = sendMessagesUseCases;
  }

  public static void injectUsersRepository(FeedbackActivity instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }
}
