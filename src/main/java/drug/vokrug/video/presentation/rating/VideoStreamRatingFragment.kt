/*
 * Shows a stream's rating panel with two avatar slots, one for presents and one for votes, and
 * turns view-model streams into screen updates and navigation. onCreateView binds the views, sets
 * the stub text and forwards avatar clicks to the view model. onStart then subscribes to the list
 * and action flows on the UI thread, storing each subscription in onStartSubscription. Navigation
 * goes through the injected stream navigator, and avatars are looked up through the user use
 * cases. Instances are built with create, which puts the stream id and the streamer flag into the
 * arguments.
 */
package drug.vokrug.video.presentation.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.videostreams.IVideoStreamNavigator

import javax.inject.Inject

class VideoStreamRatingFragment : DaggerBaseFragment<IVideoStreamRatingViewModel>() {

    @Inject
    lateinit var userUseCases: IUserUseCases
    @Inject
    lateinit var streamNavigator: IVideoStreamNavigator

    /**
     * These view references are set in onCreateView and used only through safe calls, so updates
     * made before then do nothing.
     */
    private var presentAva: ImageView? = null
    private var voteAva: ImageView? = null
    private var presentStubView: TextView? = null
    private var voteStubView: TextView? = null

    /**
     * Falls back to true when arguments are missing or lack the key, so a fragment not built
     * through create acts as the streamer's view.
     */
    private val isForStreamer: Boolean
        get() = arguments?.getBoolean(BUNDLE_IS_FOR_STREAMER, true) ?: true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_stream_rating_fragment, container, false)
        presentAva = view.findViewById(R.id.present_ava)
        voteAva = view.findViewById(R.id.vote_ava)
        view.findViewById<TextView>(R.id.caption).text = L10n.localize("streaming_rating_caption")
        presentAva?.setOnClickListener {
            viewModel.onClickOnGift()
        }
        voteAva?.setOnClickListener {
            viewModel.onClickOnVote()
        }
        // The streamer sees "?" in empty slots and everyone else sees "+"; for example, create(id,
        // false) shows "+" in both slots.
        val stubText = if (isForStreamer) "?" else  "+"
        presentStubView = view.findViewById(R.id.present_text_stub)
        voteStubView = view.findViewById(R.id.vote_text_stub)
        presentStubView?.text = stubText
        voteStubView?.text = stubText
        return view
    }

    override fun onStart() {
        super.onStart()

        // The filter drops empty lists, so the stubs stay until a non-empty list arrives. Items
        // are applied in order, so with several gift items the last one's avatar ends up in the
        // present slot. Nothing here makes a stub visible again.
        viewModel.getList()
                .filter { it.isNotEmpty() }
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    for (element in it) {
                        // Elements with a gift fill the present slot, the rest fill the vote slot
                        if (element.giftId != null) {
                            presentStubView?.visibility = View.GONE
                            presentAva?.showSmallUserAva(userUseCases.getSharedUser(element.userId), ShapeProvider.CIRCLE, false)
                        } else {
                            voteStubView?.visibility = View.GONE
                            voteAva?.showSmallUserAva(userUseCases.getSharedUser(element.userId), ShapeProvider.CIRCLE, false)
                        }
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
        viewModel.sendSuperLikeFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // The pair is destructured as gift id, then stream id, while the navigator
                    // takes the stream id first.
                    val (giftId, streamId) = it
                    // When the fragment has no activity, the emission is dropped instead of
                    // throwing.
                    activity?.let {
                        streamNavigator.sendSuperLike(it, streamId, giftId, "silver_fans")
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
        viewModel.sendGiftFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    val (giftId, streamId) = it
                    activity?.let {
                        streamNavigator.sendGift(it, streamId, giftId, "gold_fans")
                    }
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
        viewModel.showStreamerPaidInfo()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // requireContext throws if the fragment is detached, unlike the activity guard
                    // used for the gift and super-like flows.
                    streamNavigator.showPaidInfoBottomSheet(requireContext(), it)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
        viewModel.showUserInfoFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    // requireActivity throws when no activity is attached, so this path has no
                    // null guard.
                    streamNavigator.showUserInfo(requireActivity(), it.userId, it.streamHosterId, it.streamId)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(onStartSubscription)
    }

    companion object {

        const val TAG = "VideoStreamRatingFragment"
        /**
         * This key is public while the streamer-flag key is private, so code outside this class
         * can refer to it.
         */
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * Puts both values in the arguments, where isForStreamer and the stream id key are read
         * later.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamRatingFragment {
            val fragment = VideoStreamRatingFragment()
            val bundle = Bundle()
            bundle.putLong(BUNDLE_STREAM_ID, streamId)
            bundle.putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            fragment.arguments = bundle

            return fragment
        }
    }
}
