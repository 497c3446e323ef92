/*
 * Client states, each paired with its lowercase string value.
 */
package drug.vokrug.messaging

enum class ClientState(val value: String) {
    OPENED("opened"),
    HIDDEN("hidden"),
    UNLOADED("unloaded")
}
