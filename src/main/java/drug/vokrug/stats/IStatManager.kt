package drug.vokrug.stats

interface IStatManager {

    interface IStatContext

    companion object {
        /**
         * Mutable global holder that starts as null, so every caller must handle its absence.
         */
        var instance: IStatManager? = null
    }

    /**
     * Обработка ошибки (упавшей операции)
     */
    fun registerFailure(statCtx: IStatContext?, operation: String)

    /**
     * Обработка ошибки общего характера
     */
    fun registerError(th: Throwable, comment: String)

    /**
     * Получение / создание нового контекста использования сервиса
     */
    fun getContext(anchor: String): IStatContext?

    /**
     * Обработка успешного результата операции
     */
    fun registerSuccess(statCtx: IStatContext?, operation: String)

    fun flush()

    fun dispose()
}
