/*
 * Two reasons for opening the wallet, each with its string type.
 */
package drug.vokrug.billing

enum class WalletOpenReason(val type: String) {
    CHARGE("charge"),
    PURCHASE("purchase"),
}
