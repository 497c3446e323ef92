/*
 * Exposes a fixed list of live templates for callers to read.
 */
package drug.vokrug.broadcast

interface IHardcodedMessagesProvider {
    val messages: List<LiveTemplate>
}
