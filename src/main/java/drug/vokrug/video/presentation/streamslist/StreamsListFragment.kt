/*
 * Shows the streams list as Compose content and keeps its view model told about screen orientation
 * and whether the screen is started or paused. It also turns the view model's event streams into
 * navigation to a stream or a competition. The open-stream subscription is made in onViewCreated
 * and kept in onCreateSubscription. The banner-stat and competition subscriptions are made again
 * on every onResume and kept in onResumeSubscription, both from the base class.
 */
package drug.vokrug.video.presentation.streamslist

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.IScrollable
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.streamslist.compose.StreamListActions
import drug.vokrug.videostreams.StreamListType
import javax.inject.Inject

class StreamsListFragment : DaggerBaseFragment<IStreamsListViewModel>(), IScrollable {

	companion object {
		private const val STAT_SOURCE = "streamsList"

		/**
		 * Only the list type's raw type value is put in the arguments, under the fully qualified
		 * key.
		 */
		fun create(type: StreamListType): StreamsListFragment {
			return StreamsListFragment().also {
				it.arguments = bundleOf("drug.vokrug.video.presentation.BUNDLE_STREAM_LIST_TYPE" to type.type)
			}
		}
	}

	@Inject
	lateinit var competitionNavigator: IStreamCompetitionNavigator

	@Inject
	lateinit var openStreamNavigator: IOpenVideoStreamNavigator

	private fun isPortraitMode(): Boolean {
		return requireContext().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Orientation is read again from the current resources so the view model follows the new
		// configuration.
		viewModel.setIsPortraitMode(isPortraitMode())
	}

	override fun onPause() {
		super.onPause()
		// Avatar preloading is stopped before the view is marked as not started.
		viewModel.stopAvaPreload()
		viewModel.setViewStarted(false)
	}

	override fun onResume() {
		super.onResume()
		viewModel.setViewStarted(true)
		// Banner ids seen while resumed are sent back to the view model as a shown-stat action.
		onResumeSubscription.add(
			viewModel.streamListPromoBannerIdForStat
					// only non-blank banner ids are reported, each change once
					.filter { it.isNotBlank() }
					.distinctUntilChanged()
					.subscribeOnIO()
					.observeOn(UIScheduler.uiThread())
					.subscribeDefault {
						viewModel.emitAction(StreamListActions.SendPromoBannerShownStat(it))
					}
		)
		// take(1) opens the competition at most once per resume; the next resume subscribes again.
		onResumeSubscription.add(
			viewModel.openCompetitionFlow
					.take(1)
					.subscribeOnIO()
					.observeOn(UIScheduler.uiThread())
					.subscribeDefault {
						// STAT_SOURCE tags where the competition was opened from.
						competitionNavigator.openCompetition(requireActivity(), STAT_SOURCE)
					}
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The view model gets its first orientation here, before any open-stream event is handled.
		viewModel.setIsPortraitMode(isPortraitMode())
		onCreateSubscription.add(
			viewModel.openStreamFlow
					.subscribeOnIO()
					.observeOn(UIScheduler.uiThread())
					.subscribeDefault { (streamId, contextStat, optionsDto) ->
						openStreamNavigator.openVideoStream(requireActivity(), streamId, optionsDto, contextStat)
					}
		)
	}
	/**
	 * The IScrollable hook is turned into a ScrollToTop(true) action for the Compose list.
	 */
	override fun scrollToBegin() {
		viewModel.emitAction(StreamListActions.ScrollToTop(true))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
		return createComposeView {
			// The composable gets this fragment and the injected view model.
			StreamsListContent(this, viewModel)
		}
	}
}
