package drug.vokrug.stories.data.server

/**
 * Состояние видимости историй в разделе сторис фида.
 */
enum class StoryState {
    /**
     * Гер готов к показу следующей истории
     */
    READY_SHOW_NEXT,

    /**
     * Гер находится в состоянии просмотра историй
     */
    WATCHING
}
