package drug.vokrug.common.domain;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

/**
 * Factory for PopupViewsUseCases with seven dependencies. The source order here, in create() and
 * in newInstance() must match the PopupViewsUseCases constructor.
 */
public final class PopupViewsUseCases_Factory implements c_2<PopupViewsUseCases> {
  private final a_2<IChatsUseCases> chatsUseCasesProvider;

  private final a_2<IMessagesUseCases> messageUseCasesProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<ActivityTracker> activityTrackerProvider;

  private final a_2<IConfigUseCases> configRepositoryProvider;

  private final a_2<IGiftsNavigator> giftsNavigatorProvider;

  private final a_2<IVideoStreamUseCases> streamUseCasesProvider;

  public PopupViewsUseCases_Factory(a_2<IChatsUseCases> chatsUseCasesProvider,
      a_2<IMessagesUseCases> messageUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<ActivityTracker> activityTrackerProvider,
      a_2<IConfigUseCases> configRepositoryProvider,
      a_2<IGiftsNavigator> giftsNavigatorProvider,
      a_2<IVideoStreamUseCases> streamUseCasesProvider) {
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
    // Every call fetches all seven dependencies again and builds a new PopupViewsUseCases. If any
    // get() throws, nothing is constructed.
    return newInstance(chatsUseCasesProvider.get(), messageUseCasesProvider.get(), userUseCasesProvider.get(), activityTrackerProvider.get(), configRepositoryProvider.get(), giftsNavigatorProvider.get(), streamUseCasesProvider.get());
  }

  public static PopupViewsUseCases_Factory create(
      a_2<IChatsUseCases> chatsUseCasesProvider,
      a_2<IMessagesUseCases> messageUseCasesProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<ActivityTracker> activityTrackerProvider,
      a_2<IConfigUseCases> configRepositoryProvider,
      a_2<IGiftsNavigator> giftsNavigatorProvider,
      a_2<IVideoStreamUseCases> streamUseCasesProvider) {
    return new PopupViewsUseCases_Factory(chatsUseCasesProvider, messageUseCasesProvider, userUseCasesProvider, activityTrackerProvider, configRepositoryProvider, giftsNavigatorProvider, streamUseCasesProvider);
  }

  /**
   * Builds directly from dependencies that are already built, without going through the stored
   * sources.
   */
  public static PopupViewsUseCases newInstance(IChatsUseCases chatsUseCases,
      IMessagesUseCases messageUseCases, IUserUseCases userUseCases,
      ActivityTracker activityTracker, IConfigUseCases configRepository,
      IGiftsNavigator giftsNavigator, IVideoStreamUseCases streamUseCases) {
    return new PopupViewsUseCases(chatsUseCases, messageUseCases, userUseCases, activityTracker, configRepository, giftsNavigator, streamUseCases);
  }
}
