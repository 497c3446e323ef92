/*
 * Holds what the stream chat renders: an immutable list of chat items and an auto-scroll delay in
 * seconds. The companion supplies two ready-made states. One is an empty starting state. The other
 * is a preview state holding seven sample items: a text-to-speech comment, a regular comment, and
 * one each of the subscribe, share, join, tip and VIP-join kinds. Because it is a data class with
 * read-only fields, callers produce new states with copy rather than changing one in place.
 */
package drug.vokrug.video.presentation.chat.compose

import android.text.SpannableString
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.CommentChatItem
import drug.vokrug.video.presentation.chat.JoinInfoItem
import drug.vokrug.video.presentation.chat.ShareActionItem
import drug.vokrug.video.presentation.chat.SubscribeActionItem
import drug.vokrug.video.presentation.chat.TipItem
import drug.vokrug.video.presentation.chat.VipJoinedUpgradedChatItem
import drug.vokrug.videostreams.CommentType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Equality covers both fields, so a new state with an equal item list and the same delay compares
 * equal to the old one. Compose can treat the kotlinx ImmutableList type as stable.
 */
data class StreamChatViewState(
    val chatItemsList: ImmutableList<ChatItem>,
    val chatAutoScrollDelaySec: Int,
) {
    companion object {
        /**
         * Starting state before any chat items arrive: an empty persistent list and a 12-second
         * auto-scroll delay. This is the same delay that preview uses.
         */
        fun default() = StreamChatViewState(
            chatItemsList = persistentListOf(),
            chatAutoScrollDelaySec = 12,
        )

        /**
         * Returns the shared sample list rather than building a new one, so every call sees the
         * same item instances with the same timestamps.
         */
        fun preview() = StreamChatViewState(
            chatItemsList = listChatItemsPreview,
            chatAutoScrollDelaySec = 12
        )

        /**
         * Built once, when the companion object is initialized. Every System.currentTimeMillis()
         * call here runs at that moment, so all sample times are within a few milliseconds of each
         * other and never change afterwards. Ages, ids, nicknames and texts are fixed display
         * samples for previews; none of them are fetched from any data source.
         */
        private val listChatItemsPreview = persistentListOf<ChatItem>(
            CommentChatItem(
                id = 0,                    // id комментария
                userId = 1,                // id пользователя
                commentType = CommentType.TEXT_TO_SPEECH,      // тип коммента
                ttsId = 1,                 // id текстового варианта комментария
                diamondAmount = 0,
                userPhotoId = null,
                userNick = "Тимур",        // логин отправителя
                userName = SpannableString(
                    "Тимур"
                ),
                userAge = 0,
                userSex = true,
                vipLevel = UserVipLevel.LEVEL_7,
                isUsualUser = false,
                isOfficialCheck = true,
                isModerator = false,
                text = """
                            Всегда хотел попробовать отправить TTS на стриме.
                            """.trimIndent(),
                time = System.currentTimeMillis()
            ),
            CommentChatItem(
                id = 0,                    // id комментария
                userId = 456,              // id пользователя
                commentType = CommentType.REGULAR,      // тип коммента
                ttsId = 0,                 // id текстового варианта комментария
                diamondAmount = 0,
                userPhotoId = null,
                userNick = "Mr Test",      // логин отправителя
                userName = SpannableString(
                    "Mr Test"
                ),
                userAge = 0,
                userSex = true,
                vipLevel = UserVipLevel.LEVEL_7,
                isUsualUser = false,
                isOfficialCheck = true,
                isModerator = false,
                text = "Я отправил какое-то сообщение",
                time = System.currentTimeMillis(),
            ),
            SubscribeActionItem(
                descriptionText = "Подпишитесь на ведущего. Не пропускайте трансляции.",
                text = "Подписаться",
                time = System.currentTimeMillis(),
                id = 1,
            ),
            ShareActionItem(
                descriptionText = "Интересная трансляция? Поделись ей с друзьями!",
                text = "Поделиться",
                time = System.currentTimeMillis(),
            ),
            JoinInfoItem(
                id = 1,
                userIds = listOf(123L, 22222L, 33333L),
                text = "Кто-то присоединился",
                time = System.currentTimeMillis(),
            ),
            TipItem(
                id = "1",
                title = "Советы ведущим",
                text = "Общайтесь со зрителями, благодарите за подарки и не забывайте напомнить про подписку на ваши трансляции.",
                time = System.currentTimeMillis(),
            ),
            VipJoinedUpgradedChatItem(
                userId = 0,
                time = System.currentTimeMillis(),
                text = "зашел на трансляцию",
                userPhotoId = null,
                userNick = "Тимур",
                userName = SpannableString("Тимур"),
                userAge = 25,
                userSex = true,
                vipLevel = UserVipLevel.LEVEL_7,
                isUsualUser = false,
                isOfficialCheck = true,
                isModerator = false,
            )
        )
    }
}
