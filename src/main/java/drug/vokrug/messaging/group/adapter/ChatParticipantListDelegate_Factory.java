/*
 * Builds ChatParticipantListDelegate objects for Dagger by reading one value from each of three
 * providers and passing them to the delegate's constructor. The create method wraps the providers,
 * get reads them fresh on every call, and newInstance does the construction.
 */
package drug.vokrug.messaging.group.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserUseCases;

/**
 * Keeps no cached instance, so each get call asks all three providers again and returns a new
 * delegate.
 */
public final class ChatParticipantListDelegate_Factory implements Factory<ChatParticipantListDelegate> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<Integer> layoutIdProvider;

  public ChatParticipantListDelegate_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<Integer> layoutIdProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.layoutIdProvider = layoutIdProvider;
  }

  @Override
  public ChatParticipantListDelegate get() {
    // The providers are read in constructor order: user use cases, rich text interactor, then
    // layout id.
    return newInstance(userUseCasesProvider.get(), richTextInteractorProvider.get(), layoutIdProvider.get());
  }

  public static ChatParticipantListDelegate_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<Integer> layoutIdProvider) {
    return new ChatParticipantListDelegate_Factory(userUseCasesProvider, richTextInteractorProvider, layoutIdProvider);
  }

  /**
   * The layout id arrives as an Integer from its provider and is unboxed to int here, so a null
   * from that provider throws NullPointerException before the delegate is built.
   */
  public static ChatParticipantListDelegate newInstance(IUserUseCases userUseCases,
      IRichTextInteractor richTextInteractor, int layoutId) {
    return new ChatParticipantListDelegate(userUseCases, richTextInteractor, layoutId);
  }
}
