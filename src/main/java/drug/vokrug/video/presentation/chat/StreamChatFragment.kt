/*
 * Hosts the stream chat as a Compose view and, while started, connects view-model streams to
 * navigation. In onStart it subscribes to four streams. Chat list updates run on the IO scheduler
 * and are delivered on the UI scheduler to the view model. User-info, user-list and share requests
 * each open a screen through the injected navigator. Each subscription goes into
 * onStartSubscription, and errors go to handleThrowable.
 */
package drug.vokrug.video.presentation.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.ShowUsersInfo
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StreamChatFragment : DaggerBaseFragment<IStreamChatViewModel>() {

    @Inject
    lateinit var streamNavigator: IVideoStreamNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        StreamChatFragmentContent(fragment = this)
    }

    override fun onStart() {
        super.onStart()
        onStartSubscription.add(
            viewModel.chatListFlow
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribe(viewModel::updateViewStateProcessor, ::handleThrowable)
        )

        onStartSubscription.add(
            viewModel.showUserInfo()
                .subscribe(::openUserInfo, ::handleThrowable)
        )

        // throttleFirst lets one request through and then drops the others for 600 ms, so taps at
        // 0, 200 and 700 ms open the list twice, at 0 and 700 ms.
        onStartSubscription.add(
            viewModel.showUsers()
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(::openUserList, ::handleThrowable)
        )

        onStartSubscription.add(
            viewModel.showShareMenu()
                .subscribe(::shareChatItem, ::handleThrowable)
        )
    }

    private fun openUserInfo(showUserInfo: ShowUserInfo) =
        showUserInfo.let { (userId, _, broadcasterId, searchFrom) ->
            streamNavigator.showUserInfo(requireActivity(), userId, broadcasterId, searchFrom)
        }

    private fun openUserList(showUsersInfo: ShowUsersInfo) {
        streamNavigator.showUsers(
            requireActivity(),
            showUsersInfo.list,
            showUsersInfo.titleL10n,
            showUsersInfo.streamHosterId,
            showUsersInfo.streamId
        )
    }

    private fun shareChatItem(chatItemId: Long) {
        streamNavigator.share(parentFragmentManager, chatItemId, "share_chat_item")
    }

    companion object {
        const val TAG: String = "StreamChatFragment"
        const val BUNDLE_USER_ID = "drug.vokrug.video.presentation.chat.BUNDLE_USER_ID"

        /**
         * Stores the stream id and user id as longs in the arguments bundle, so they survive
         * fragment recreation.
         */
        fun create(streamId: Long, userId : Long): StreamChatFragment {
            val chatFragment = StreamChatFragment()

            val arguments = Bundle()
            arguments.putLong("drug.vokrug.video.presentation.bundle_stream_id", streamId)
            arguments.putLong(BUNDLE_USER_ID, userId)
            chatFragment.arguments = arguments

            return chatFragment
        }
    }
}
