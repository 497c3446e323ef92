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
 * The stream chat's view state. chatItemsList is a kotlinx ImmutableList, so Compose can treat the
 * state as stable and skip recomposition when it is unchanged.
 */
data class StreamChatViewState(
    val chatItemsList: ImmutableList<ChatItem>,
    val chatAutoScrollDelaySec: Int,
) {
    companion object {
        /**
         * The initial state has no items and a chatAutoScrollDelaySec of 12. preview() uses the
         * same delay.
         */
        fun default() = StreamChatViewState(
            chatItemsList = persistentListOf(),
            chatAutoScrollDelaySec = 12,
        )

        /**
         * Every call returns the same shared sample list. Its created timestamps are read once,
         * when the companion is initialized, and do not change per call.
         */
        fun preview() = StreamChatViewState(
            chatItemsList = listChatItemsPreview,
            chatAutoScrollDelaySec = 12
        )

        /**
         * The explicit ChatItem type argument makes the mixed item types form an
         * ImmutableList<ChatItem>. The list holds one item of each shown kind, plus both a
         * TEXT_TO_SPEECH and a REGULAR comment. Both comments use commentId 0.
         */
        private val listChatItemsPreview = persistentListOf<ChatItem>(
            CommentChatItem(
                commentId = 0,             // id комментария
                commentTxtId = 1,          // id текстового варианта комментария
                commentsType = CommentType.TEXT_TO_SPEECH,      // тип коммента
                userId = 1,                // id пользователя
                biId = 100,                // biId пользователя
                time = 0,                  // время добавления коммента
                userLogin = "Тимур",        // логин отправителя
                textComment = SpannableString(
                    "Тимур"
                ),    //  текст комментария
                textCommentColor = 25L, // цвет текста
                needHighlight = true,       // надо ли подсвечивать
                userVipLevel = UserVipLevel.LEVEL_7,
                hasAward = true,
                hasContextMenu = false,
                needNotifyTouchOwnerView = false,
                comment = """
                            Всегда хотел попробовать отправить TTS на стриме.
                            """.trimIndent(),
                created = System.currentTimeMillis()
            ),
            CommentChatItem(
                commentId = 0,             // id комментария
                commentTxtId = 0,          // id текстового варианта комментария
                commentsType = CommentType.REGULAR,      // тип коммента
                userId = 456,                // id пользователя
                biId = 999,                // biId пользователя
                time = 0,                  // время добавления коммента
                userLogin = "Mr Test",        // логин отправителя
                textComment = SpannableString(
                    "Mr Test"
                ),    //  текст комментария
                textCommentColor = 25L, // цвет текста
                needHighlight = true,       // надо ли подсвечивать
                userVipLevel = UserVipLevel.LEVEL_7,
                hasAward = true,
                hasContextMenu = false,
                needNotifyTouchOwnerView = false,
                comment = "Я отправил какое-то сообщение",
                created = System.currentTimeMillis(),
            ),
            SubscribeActionItem(
                text = "Подпишитесь на ведущего. Не пропускайте трансляции.",
                btnText = "Подписаться",
                created = System.currentTimeMillis(),
                id = 1,
            ),
            ShareActionItem(
                text = "Интересная трансляция? Поделись ей с друзьями!",
                btnText = "Поделиться",
                created = System.currentTimeMillis(),
            ),
            JoinInfoItem(
                counter = 1,
                onlineUserIdsList = listOf(123L, 22222L, 33333L),
                phrase = "Кто-то присоединился",
                created = System.currentTimeMillis(),
            ),
            TipItem(
                id = "1",
                title = "Советы ведущим",
                description = "Общайтесь со зрителями, благодарите за подарки и не забывайте напомнить про подписку на ваши трансляции.",
                created = System.currentTimeMillis(),
            ),
            VipJoinedUpgradedChatItem(
                userId = 0,
                created = System.currentTimeMillis(),
                message = "зашел на трансляцию",
                options = 0,
                userName = "Тимур",
                userAge = SpannableString("Тимур"),
                birthday = 25,
                male = true,
                online = false,
                vipLevel = UserVipLevel.LEVEL_7,
                verified = true,
                isStoryAvailable = false,
            )
        )
    }
}
