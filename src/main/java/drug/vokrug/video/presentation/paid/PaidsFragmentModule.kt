/*
 * Declares how the paid-items fragment instance is obtained.
 */
package drug.vokrug.video.presentation.paid

abstract class PaidsFragmentModule {

    abstract fun getFragment(): VideoStreamPaidFragment
}
