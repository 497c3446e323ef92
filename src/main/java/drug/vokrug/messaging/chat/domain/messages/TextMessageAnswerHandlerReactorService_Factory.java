/*
 * Produces TextMessageAnswerHandlerReactorService through Dagger's Factory from two providers, a
 * messages repository and an IMessageAnswerUserCases. get resolves both in that order and passes
 * them to newInstance, which constructs a new service on every call.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.messages.IMessagesRepository;
import javax.inject.Provider;

public final class TextMessageAnswerHandlerReactorService_Factory implements Factory<TextMessageAnswerHandlerReactorService> {
  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IMessageAnswerUserCases> answerUserCasesProvider;

  /**
   * Both providers are stored unchecked, so a null or failing provider appears only when get is
   * called.
   */
  public TextMessageAnswerHandlerReactorService_Factory(Provider<IMessagesRepository> repositoryProvider,
                                                        Provider<IMessageAnswerUserCases> answerUserCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.answerUserCasesProvider = answerUserCasesProvider;
  }

  public static TextMessageAnswerHandlerReactorService_Factory create(Provider<IMessagesRepository> repositoryProvider,
                                                                      Provider<IMessageAnswerUserCases> answerUserCasesProvider) {
    return new TextMessageAnswerHandlerReactorService_Factory(repositoryProvider, answerUserCasesProvider);
  }

  /**
   * Takes resolved objects directly for callers that already hold them. It keeps the constructor's
   * argument order: repository first, then the answer use cases.
   */
  public static TextMessageAnswerHandlerReactorService newInstance(IMessagesRepository repository,
                                                                   IMessageAnswerUserCases answerUserCases) {
    return new TextMessageAnswerHandlerReactorService(repository, answerUserCases);
  }

  @Override
  public TextMessageAnswerHandlerReactorService get() {
    return newInstance(repositoryProvider.get(), answerUserCasesProvider.get());
  }
}
