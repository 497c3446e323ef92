/*
 * The actions the chat-list bottom sheet can offer, each a ModalAction carrying the peer of the
 * chat it targets; subclasses only override peer.
 */
package drug.vokrug.messaging.chat.presentation.bottomsheet

import drug.vokrug.messaging.ChatPeer
import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ChatBSAction(open val peer: ChatPeer) : ModalAction {
    class Close(override val peer: ChatPeer) : ChatBSAction(peer)
    class Pin(override val peer: ChatPeer) : ChatBSAction(peer)
    class Leave(override val peer: ChatPeer) : ChatBSAction(peer)
    class Complain(override val peer: ChatPeer) : ChatBSAction(peer)
}
