package drug.vokrug.notifications.push.domain

/**
 * Стили открытых текстов
 */
enum class TextStyles {
    /**
     * As collapsed group style, NICK_WITH_SUMMARY selects the DEFAULT_LEGACY join.
     */
    DEFAULT,

    /**
     * Все тексты в одну строку
     */
    ALL_TEXTS_IN_ONE,

    /**
     * Показывать первый текст с ником
     */
    TEXT_WITH_NICK,

    /**
     * Показывать сводку
     */
    SUMMARY,

    /**
     * Показывать ник
     */
    NICK_WITH_SUMMARY
}
