/*
 * Dagger module that supplies the stream chat view model and the stream and user ids, read from
 * the fragment's arguments.
 */
package drug.vokrug.video.presentation.chat

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class StreamChatViewModelModule {

    /**
     * ViewModelProvider scoped to the fragment returns the same instance while the fragment's
     * store lives.
     */
    @Provides
    fun provideViewModelInterface(
        fragment: StreamChatFragment,
        factory: DaggerViewModelFactory<StreamChatViewModelImpl>
    ): IStreamChatViewModel = ViewModelProvider(fragment, factory).get(StreamChatViewModelImpl::class.java)

    /**
     * Yields 0 when the fragment has no arguments or the key is absent.
     */
    @Provides
    fun provideStreamId(
        fragment: StreamChatFragment
    ): Long = fragment.arguments?.getLong("drug.vokrug.video.presentation.bundle_stream_id", 0L) ?: 0L

    /**
     * Reads the user id with the same 0 fallback as the stream id.
     */
    @Provides
    fun provideUserId(
        fragment: StreamChatFragment
    ): Long = fragment.arguments?.getLong("drug.vokrug.video.presentation.chat.BUNDLE_USER_ID", 0L) ?: 0L
}
