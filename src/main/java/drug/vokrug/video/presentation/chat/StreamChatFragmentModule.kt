package drug.vokrug.video.presentation.chat

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamChatFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): StreamChatFragment
}
