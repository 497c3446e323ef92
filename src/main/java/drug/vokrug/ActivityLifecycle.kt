/*
 * Names six activity lifecycle stages in their usual callback order.
 */
package drug.vokrug

enum class ActivityLifecycle {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
