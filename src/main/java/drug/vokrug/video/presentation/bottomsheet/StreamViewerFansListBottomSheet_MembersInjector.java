/*
 * Sets the injected fields of a StreamViewerFansListBottomSheet. The view model is set through the
 * DaggerBottomSheetDialogFragment base helper. Then this class's own static setters fill in the
 * navigation command provider and three navigators: video stream, billing and common.
 * injectMembers reads each of the five providers once per call, in that order. Each setter writes
 * one field directly, so those fields cannot be private in the sheet.
 */
package drug.vokrug.video.presentation.bottomsheet;

import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.video.presentation.rating.IViewerFansViewModel;
import dagger.MembersInjector;

public final class StreamViewerFansListBottomSheet_MembersInjector implements MembersInjector<StreamViewerFansListBottomSheet> {
	private final Provider<IViewerFansViewModel> viewModelProvider;

	private final Provider<INavigationCommandProvider> commandProvider;

	private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

	private final Provider<IBillingNavigator> billingNavigatorProvider;

	private final Provider<ICommonNavigator> commonNavigatorProvider;

	public StreamViewerFansListBottomSheet_MembersInjector(
			Provider<IViewerFansViewModel> viewModelProvider,
			Provider<INavigationCommandProvider> commandProvider,
			Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
			Provider<IBillingNavigator> billingNavigatorProvider,
			Provider<ICommonNavigator> commonNavigatorProvider) {
		this.viewModelProvider = viewModelProvider;
		this.commandProvider = commandProvider;
		this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
		this.billingNavigatorProvider = billingNavigatorProvider;
		this.commonNavigatorProvider = commonNavigatorProvider;
	}

	@Override
	public void injectMembers(StreamViewerFansListBottomSheet instance) {
		// The view model field lives in the base fragment type, so that type's helper sets it.
		// Here it is supplied as an IViewerFansViewModel.
		DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
		injectCommandProvider(instance, commandProvider.get());
		injectVideoStreamNavigator(instance, videoStreamNavigatorProvider.get());
		injectBillingNavigator(instance, billingNavigatorProvider.get());
		injectCommonNavigator(instance, commonNavigatorProvider.get());
	}

	/**
	 * Returns the injector typed only as MembersInjector, so callers do not depend on this
	 * concrete class.
	 */
	public static MembersInjector<StreamViewerFansListBottomSheet> create(
			Provider<IViewerFansViewModel> viewModelProvider,
			Provider<INavigationCommandProvider> commandProvider,
			Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
			Provider<IBillingNavigator> billingNavigatorProvider,
			Provider<ICommonNavigator> commonNavigatorProvider) {
		return new StreamViewerFansListBottomSheet_MembersInjector(viewModelProvider, commandProvider, videoStreamNavigatorProvider, billingNavigatorProvider, commonNavigatorProvider);
	}

	/**
	 * These setters are static, so they can be called without an injector instance, just as
	 * injectMembers calls the base fragment's helper.
	 */
	public static void injectCommandProvider(StreamViewerFansListBottomSheet instance,
			INavigationCommandProvider commandProvider) {
		instance.commandProvider = commandProvider;
	}

	public static void injectVideoStreamNavigator(StreamViewerFansListBottomSheet instance,
			IVideoStreamNavigator videoStreamNavigator) {
		instance.videoStreamNavigator = videoStreamNavigator;
	}

	public static void injectBillingNavigator(StreamViewerFansListBottomSheet instance,
			IBillingNavigator billingNavigator) {
		// Receives an IBillingNavigator, which differs from the IBillingStoreNavigator passed to
		// the gift sheet view model.
		instance.billingNavigator = billingNavigator;
	}

	public static void injectCommonNavigator(StreamViewerFansListBottomSheet instance,
			ICommonNavigator commonNavigator) {
		instance.commonNavigator = commonNavigator;
	}
}
