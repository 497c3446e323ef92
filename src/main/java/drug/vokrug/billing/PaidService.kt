/*
 * Describes a paid service by its code and cost. The currency defaults to purchased coins, and the
 * title and subtitle keys are optional. paidServiceType maps the code to a Type, and useUnique is
 * false only for the UNBLOCK_AVATAR code.
 */
package drug.vokrug.billing

import drug.vokrug.currency.DvCurrency
import java.io.Serializable

data class PaidService @JvmOverloads constructor(val code: String,
           val cost: Int,
           val currency: DvCurrency = DvCurrency.COIN_PURCHASED,
           val titleL10nKey: String?= null,
           val subtitleL10nKey: String? = null) : Serializable {
    enum class Type (val code: String) {
        WALL_NATIVE ("6"),
        WALL_CHOSEN ("a"),
        WALL_COMMON ("9"),
        VOTE        ("e"),
        PRESENT     ("c"),
        MEETINGS    ("4"),
        UNBLOCK_AVATAR ("b"),
        STICKER ("f"),
        BADGE ("g"),
        COMPLIMENT ("h"),
        VIDEO_STREAM_VOTE_UP ("i"),
        VIDEO_STREAM_SUPER_LIKE ("s"),
        VIDEO_STREAM_GIFT ("j"),
        VIP_WEEK ("w"),
        VIP_MONTH ("m"),
        PHOTOLINE ("p"),
        PAY_ACCOUNT ("k"),
        COIN_BONUS (""),
        TTS ("q"),
        MESSAGE_TO_TOP("u"),
        UNKNOWN ("unknown"),
        UPGRADE_VIP_LEVEL("vip_virtual_type"),
        DIAMONDS_TOP_UP("diamonds_virtual_type")
    }

    override fun toString(): String {
        return "Paid service: code[$code], cost[$cost]"
    }

    /**
     * Searches the Type values in order on every read. A code that matches none, such as "z",
     * gives UNKNOWN.
     */
    val paidServiceType: Type get() {
        return Type.values().firstOrNull { it.code == this.code } ?: Type.UNKNOWN
    }

    fun useUnique() = when (code) {
        Type.UNBLOCK_AVATAR.code -> false
        else -> true
    }
}
