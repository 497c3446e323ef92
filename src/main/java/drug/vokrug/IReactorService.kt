package drug.vokrug

/**
 * Service driven by explicit start and stop calls.
 */
interface IReactorService {
    /** Запустить сервис */
    fun start()

    /** остановить сервис */
    fun stop()
}
