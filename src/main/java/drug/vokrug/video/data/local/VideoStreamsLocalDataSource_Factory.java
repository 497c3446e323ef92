/*
 * Dagger factory that builds VideoStreamsLocalDataSource from eleven injected providers: ten DAOs
 * and the preference use cases. get pulls one value from each provider and passes them, in a fixed
 * order, to newInstance, which calls the data-source constructor. create wraps a set of providers
 * in a new factory, and newInstance lets callers build the data source directly from ready
 * instances without providers.
 */
package drug.vokrug.video.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class VideoStreamsLocalDataSource_Factory implements Factory<VideoStreamsLocalDataSource> {
  /**
   * Each provider field is read only in get, and is stored exactly as passed to the constructor.
   */
  private final Provider<StreamInfoDao> streamInfoDaoProvider;

  private final Provider<StreamChatDao> streamChatDaoProvider;

  private final Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider;

  private final Provider<StreamHosterInfoDao> hosterInfoDaoProvider;

  private final Provider<StreamAuthDao> authDaoProvider;

  private final Provider<StreamPaidDao> paidDaoProvider;

  private final Provider<StreamPaidRatingDao> paidRatingDaoProvider;

  /**
   * Supplies the streams-list DAO, for example the Room implementation in this package.
   */
  private final Provider<StreamsListDao> streamsListDaoProvider;

  private final Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider;

  private final Provider<StreamGiftListDao> streamGiftListDaoProvider;

  /**
   * Supplies the preference use cases, which are the last argument of the data-source constructor.
   */
  private final Provider<IPrefsUseCases> prefsProvider;

  public VideoStreamsLocalDataSource_Factory(Provider<StreamInfoDao> streamInfoDaoProvider,
      Provider<StreamChatDao> streamChatDaoProvider,
      Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider,
      Provider<StreamHosterInfoDao> hosterInfoDaoProvider, Provider<StreamAuthDao> authDaoProvider,
      Provider<StreamPaidDao> paidDaoProvider, Provider<StreamPaidRatingDao> paidRatingDaoProvider,
      Provider<StreamsListDao> streamsListDaoProvider,
      Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider,
      Provider<StreamGiftListDao> streamGiftListDaoProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    // Only stores the providers; no provider is called until get runs.
    this.streamInfoDaoProvider = streamInfoDaoProvider;
    this.streamChatDaoProvider = streamChatDaoProvider;
    this.streamInfoMessageDaoProvider = streamInfoMessageDaoProvider;
    this.hosterInfoDaoProvider = hosterInfoDaoProvider;
    this.authDaoProvider = authDaoProvider;
    this.paidDaoProvider = paidDaoProvider;
    this.paidRatingDaoProvider = paidRatingDaoProvider;
    this.streamsListDaoProvider = streamsListDaoProvider;
    this.streamAvailableGiftsDaoProvider = streamAvailableGiftsDaoProvider;
    this.streamGiftListDaoProvider = streamGiftListDaoProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public VideoStreamsLocalDataSource get() {
    // Calls every provider on each invocation and builds a new data source each time. Whether the
    // DAOs inside are shared across calls depends on what each provider returns. The argument
    // order must match newInstance exactly, since several parameters sit next to each other.
    return newInstance(streamInfoDaoProvider.get(), streamChatDaoProvider.get(), streamInfoMessageDaoProvider.get(), hosterInfoDaoProvider.get(), authDaoProvider.get(), paidDaoProvider.get(), paidRatingDaoProvider.get(), streamsListDaoProvider.get(), streamAvailableGiftsDaoProvider.get(), streamGiftListDaoProvider.get(), prefsProvider.get());
  }

  public static VideoStreamsLocalDataSource_Factory create(Provider<StreamInfoDao> streamInfoDaoProvider,
      Provider<StreamChatDao> streamChatDaoProvider,
      Provider<StreamInfoMessagesDao> streamInfoMessageDaoProvider,
      Provider<StreamHosterInfoDao> hosterInfoDaoProvider, Provider<StreamAuthDao> authDaoProvider,
      Provider<StreamPaidDao> paidDaoProvider, Provider<StreamPaidRatingDao> paidRatingDaoProvider,
      Provider<StreamsListDao> streamsListDaoProvider,
      Provider<StreamAvailableGiftsDao> streamAvailableGiftsDaoProvider,
      Provider<StreamGiftListDao> streamGiftListDaoProvider,
      Provider<IPrefsUseCases> prefsProvider) {
    // Static entry point that is equivalent to calling the constructor with the same eleven
    // providers.
    return new VideoStreamsLocalDataSource_Factory(streamInfoDaoProvider, streamChatDaoProvider, streamInfoMessageDaoProvider, hosterInfoDaoProvider, authDaoProvider, paidDaoProvider, paidRatingDaoProvider, streamsListDaoProvider, streamAvailableGiftsDaoProvider, streamGiftListDaoProvider, prefsProvider);
  }

  public static VideoStreamsLocalDataSource newInstance(StreamInfoDao streamInfoDao,
      StreamChatDao streamChatDao, StreamInfoMessagesDao streamInfoMessageDao,
      StreamHosterInfoDao hosterInfoDao, StreamAuthDao authDao, StreamPaidDao paidDao,
      StreamPaidRatingDao paidRatingDao, StreamsListDao streamsListDao,
      StreamAvailableGiftsDao streamAvailableGiftsDao, StreamGiftListDao streamGiftListDao,
      IPrefsUseCases prefs) {
    // Passes its arguments straight to the constructor in the same order, and each call yields a
    // new instance.
    return new VideoStreamsLocalDataSource(streamInfoDao, streamChatDao, streamInfoMessageDao, hosterInfoDao, authDao, paidDao, paidRatingDao, streamsListDao, streamAvailableGiftsDao, streamGiftListDao, prefs);
  }
}
