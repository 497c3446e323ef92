/*
 * Offers a static reportEvent hook that takes an event name and does nothing.
 */
package drug.vokrug.system.component.ads

class YandexMetricaWrapper {
    companion object {
        @JvmStatic
        fun reportEvent(event: String) {
        }
    }
}
