/*
 * Supplies the stream id from the fragment's arguments and gets the view model through a provider
 * scoped to that fragment.
 */
package drug.vokrug.video

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class PostStreamViewerViewModelModule {

    /**
     * Without arguments the id is -1; with arguments but no "stream_id" key, getLong returns 0.
     */
    fun provideStreamId(fragment: PostStreamViewerFragment): Long {
        val arguments = fragment.arguments
        return if (arguments != null) {
            arguments.getLong("stream_id")
        } else {
            -1L
        }
    }

    fun provideViewModel(
        fragment: PostStreamViewerFragment,
        factory: DaggerViewModelFactory<PostStreamViewerViewModel>
    ): IPostStreamViewerViewModel {
        // The factory runs only the first time; later calls for the same fragment return the
        // stored instance.
        return ViewModelProvider(fragment, factory).get(PostStreamViewerViewModel::class.java)
    }

}
