/*
 * Encodes a ChatPeer as a two-element Long array: type code, then id.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer

fun ChatPeer.serverParam() = arrayOf(type.code.toLong(), id)
