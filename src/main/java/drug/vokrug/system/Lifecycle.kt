/*
 * Lists the six activity lifecycle stages in their usual order.
 */
package drug.vokrug.system

enum class Lifecycle {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
