/*
 * Supplies the IVideoStreamingNavigationViewModel by handing the activity and a view-model factory
 * to VideoStreamingActivityModule.provideViewModel. get() reads both providers on each call and
 * routes the values through the static provideViewModel. That method rejects a null result before
 * returning it. The module is held as a plain object rather than through a provider, so every call
 * uses that same module instance.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.streaming.IVideoStreamingNavigationViewModel;
import drug.vokrug.video.presentation.streaming.VideoStreamingSupervisorViewModelImpl;

public final class VideoStreamingActivityModule_ProvideViewModelFactory implements Factory<IVideoStreamingNavigationViewModel> {
	private final VideoStreamingActivityModule module;

	private final Provider<VideoStreamingActivity> activityProvider;

	/**
	 * The factory's type names VideoStreamingSupervisorViewModelImpl, while get() exposes the
	 * result only as the IVideoStreamingNavigationViewModel interface.
	 */
	private final Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider;

	public VideoStreamingActivityModule_ProvideViewModelFactory(
			VideoStreamingActivityModule module,
			Provider<VideoStreamingActivity> activityProvider,
			Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
		this.factoryProvider = factoryProvider;
	}

	@Override
	public IVideoStreamingNavigationViewModel get() {
		return provideViewModel(module, activityProvider.get(), factoryProvider.get());
	}

	public static VideoStreamingActivityModule_ProvideViewModelFactory create(
			VideoStreamingActivityModule module,
			Provider<VideoStreamingActivity> activityProvider,
			Provider<DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl>> factoryProvider) {
		return new VideoStreamingActivityModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
	}

	public static IVideoStreamingNavigationViewModel provideViewModel(
			VideoStreamingActivityModule instance, VideoStreamingActivity activity,
			DaggerViewModelFactory<VideoStreamingSupervisorViewModelImpl> factory) {
		IVideoStreamingNavigationViewModel model = instance.provideViewModel(activity, factory);
		// If the module method returns null, this throws a NullPointerException, so no caller ever
		// receives a null view model from this path.
		Preconditions.checkNotNullFromProvides(model);
		return model;
	}
}
