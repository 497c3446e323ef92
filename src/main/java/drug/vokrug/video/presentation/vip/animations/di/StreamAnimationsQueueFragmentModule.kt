/*
 * Abstract class with one abstract method, which returns a StreamAnimationsQueueFragment.
 */
package drug.vokrug.video.presentation.vip.animations.di

import drug.vokrug.video.presentation.vip.animations.presentation.StreamAnimationsQueueFragment

abstract class StreamAnimationsQueueFragmentModule {

    abstract fun getFragment(): StreamAnimationsQueueFragment
}
