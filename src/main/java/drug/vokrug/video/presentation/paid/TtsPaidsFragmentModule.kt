/*
 * Abstract module whose single method exposes a VideoStreamTtsPaidFragment.
 */
package drug.vokrug.video.presentation.paid

abstract class TtsPaidsFragmentModule {
    abstract fun getFragment(): VideoStreamTtsPaidFragment
}
