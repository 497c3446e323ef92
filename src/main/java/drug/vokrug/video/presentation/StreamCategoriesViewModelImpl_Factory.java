/*
 * Builds StreamCategoriesViewModelImpl from five dependencies: stream use cases, a command
 * navigator, the list refresh use case, the FAB scroll handler and config use cases. get()
 * resolves every provider on each call and passes the values to newInstance, so each call
 * constructs a new view model, even when the providers return shared objects. create() builds the
 * factory and newInstance() builds the view model directly. newInstance takes its arguments in the
 * constructor's order, and that order must be kept when the constructor changes.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.domain.StreamListsRefreshUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class StreamCategoriesViewModelImpl_Factory implements Factory<StreamCategoriesViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider;

  private final Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Stores providers only, so each get() fetches current dependencies instead of a set fixed when
   * the factory was built.
   */
  public StreamCategoriesViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider,
      Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.streamListRefreshUseCaseProvider = streamListRefreshUseCaseProvider;
    this.streamListFabScrollHandlerProvider = streamListFabScrollHandlerProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * The five providers are read in constructor-parameter order. An exception from any of them
   * propagates, and then no view model is built.
   */
  @Override
  public StreamCategoriesViewModelImpl get() {
    return newInstance(streamUseCasesProvider.get(), commandNavigatorProvider.get(), streamListRefreshUseCaseProvider.get(), streamListFabScrollHandlerProvider.get(), configUseCasesProvider.get());
  }

  public static StreamCategoriesViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<StreamListsRefreshUseCase> streamListRefreshUseCaseProvider,
      Provider<StreamListFabScrollHandler> streamListFabScrollHandlerProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamCategoriesViewModelImpl_Factory(streamUseCasesProvider, commandNavigatorProvider, streamListRefreshUseCaseProvider, streamListFabScrollHandlerProvider, configUseCasesProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without going through any
   * provider.
   */
  public static StreamCategoriesViewModelImpl newInstance(IVideoStreamUseCases streamUseCases,
      ICommandNavigator commandNavigator,
      StreamListsRefreshUseCase streamListRefreshUseCase,
      StreamListFabScrollHandler streamListFabScrollHandler, IConfigUseCases configUseCases) {
    return new StreamCategoriesViewModelImpl(streamUseCases, commandNavigator, streamListRefreshUseCase, streamListFabScrollHandler, configUseCases);
  }
}
