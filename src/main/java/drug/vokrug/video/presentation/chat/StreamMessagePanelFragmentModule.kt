/*
 * Declares one abstract getter returning a StreamMessagePanelFragment, with no other members.
 */
package drug.vokrug.video.presentation.chat

abstract class StreamMessagePanelFragmentModule {

    abstract fun getFragment(): StreamMessagePanelFragment
}
