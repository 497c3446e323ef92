// Stand-in for the OK SDK's pending-payment record (renamed package okutil; not served).
package okutil

class TrxRecord {
    var id: String? = null
    var amount: String? = null
    var currency: String? = null
    var tries: Int = 0
}
