/*
 * Holds the data for one chat list row's message preview: the text and its colour and icon
 * resources, a nickname, an optional sticker image state and whether a diamond gift chip shows,
 * with its text.
 */
package drug.vokrug.messaging.chatlist.presentation.viewmodel

import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaImageState

/**
 * Both message and stickerImageState are nullable, so a preview can be built with no message or no
 * sticker image behind it.
 */
data class ChatPreviewMessageState(val message: IMessage?,
                                   val messageText: CharSequence,
                                   val messageTextColorResId: Int,
                                   val messageIconResId: Int,
                                   val messageIconVisible: Boolean,
                                   val mainTextNickname: CharSequence,
                                   val stickerImageState: MediaImageState?,
                                   val diamondGiftChipVisible: Boolean,
                                   val diamondGiftChipText: CharSequence)
