/*
 * Creates PopupViewsUseCases for Dagger from seven dependencies: chat, message, user and video
 * stream use cases, an activity tracker, config use cases and a gifts navigator. The factory holds
 * one provider per dependency. get() resolves all seven and forwards them to newInstance, which
 * calls the constructor, so each get() produces a separate PopupViewsUseCases. create() and the
 * public constructor only store providers and resolve nothing.
 */
package drug.vokrug.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class PopupViewsUseCases_Factory implements Factory<PopupViewsUseCases> {
  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IMessagesUseCases> messageUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Named for a config repository but typed as IConfigUseCases; it fills the constructor's
   * configRepository slot.
   */
  private final Provider<IConfigUseCases> configRepositoryProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  public PopupViewsUseCases_Factory(Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.messageUseCasesProvider = messageUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  @Override
  public PopupViewsUseCases get() {
    // All seven providers are queried left to right on every call. An unscoped provider hands out
    // a new dependency object each time, while a scoped one returns its shared instance.
    return newInstance(chatsUseCasesProvider.get(), messageUseCasesProvider.get(), userUseCasesProvider.get(), activityTrackerProvider.get(), configRepositoryProvider.get(), giftsNavigatorProvider.get(), streamUseCasesProvider.get());
  }

  public static PopupViewsUseCases_Factory create(
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IMessagesUseCases> messageUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<IConfigUseCases> configRepositoryProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    // Returns a new factory on each call and keeps no cached copy.
    return new PopupViewsUseCases_Factory(chatsUseCasesProvider, messageUseCasesProvider, userUseCasesProvider, activityTrackerProvider, configRepositoryProvider, giftsNavigatorProvider, streamUseCasesProvider);
  }

  /**
   * Direct construction path that skips the providers when the seven dependencies are already
   * resolved. Argument order matches the constructor.
   */
  public static PopupViewsUseCases newInstance(IChatsUseCases chatsUseCases,
      IMessagesUseCases messageUseCases, IUserUseCases userUseCases,
      ActivityTracker activityTracker, IConfigUseCases configRepository,
      IGiftsNavigator giftsNavigator, IVideoStreamUseCases streamUseCases) {
    return new PopupViewsUseCases(chatsUseCases, messageUseCases, userUseCases, activityTracker, configRepository, giftsNavigator, streamUseCases);
  }
}
