/*
 * Injects a ChatSettingsFragment with the view-model factory used by its base class and with the
 * participant list delegate. Each injectMembers call draws a fresh value from each provider and
 * hands it to the matching setter or field.
 */
package drug.vokrug.messaging.group;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.messaging.group.adapter.ChatParticipantListDelegate;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ChatSettingsFragment_MembersInjector implements MembersInjector<ChatSettingsFragment> {
  /**
   * Supplies the DaggerViewModelFactory passed to the base fragment's setter.
   */
  private final Provider<DaggerViewModelFactory> valueProvider;

  private final Provider<ChatParticipantListDelegate> delegateChatParticipantProvider;

  public ChatSettingsFragment_MembersInjector(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<ChatParticipantListDelegate> delegateChatParticipantProvider) {
    this.valueProvider = valueProvider;
    this.delegateChatParticipantProvider = delegateChatParticipantProvider;
  }

  public static MembersInjector<ChatSettingsFragment> create(
      Provider<DaggerViewModelFactory> valueProvider,
      Provider<ChatParticipantListDelegate> delegateChatParticipantProvider) {
    return new ChatSettingsFragment_MembersInjector(valueProvider, delegateChatParticipantProvider);
  }

  /**
   * Assigns the field directly, so delegateChatParticipant must not be private and must stay
   * visible within this package.
   */
  public static void injectDelegateChatParticipant(ChatSettingsFragment instance,
      ChatParticipantListDelegate delegateChatParticipant) {
    instance.delegateChatParticipant = delegateChatParticipant;
  }

  @Override
  public void injectMembers(ChatSettingsFragment instance) {
    // The base-class setter runs before the fragment's own field is set, and each provider is
    // queried exactly once per call.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectDelegateChatParticipant(instance, delegateChatParticipantProvider.get());
  }
}
