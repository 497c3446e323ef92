package drug.vokrug.stories

/**
 * Where a shown story came from, for statistics; TRIGGER is the default and reset value.
 */
enum class StoryStatSource {

    /**
     * Сторис из авто-запуска из приветствия при начале стриминга
     */
    START_STREAMING_ADVICE,

    /**
     * Сторис из авто-запуска из приветствия после окончания стриминга
     */
    POST_STREAMING_ADVICE,

    /**
     * Сторис запущеные из трансляции на самом стриме для привлечения пользователей
     */
    TRIGGER_STREAMING,

    /**
     * Остальные локальные триггеры
     */
    TRIGGER
}
