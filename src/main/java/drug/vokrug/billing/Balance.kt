/*
 * Holds a user's per-currency balances as seven Long counters that only the class itself can
 * change, and exposes coins as the sum of bonus and purchased. debitCoins spends bonus before
 * purchased. plus and minus build a new Balance field by field and leave both operands untouched.
 */
package drug.vokrug.billing

class Balance constructor(
    bonus: Long = 0,
    purchased: Long = 0,
    diamonds: Long = 0,
    withdrawal: Long = 0,
    freezeWithdrawal: Long = 0,
    casinoChips: Long = 0,
    vipScore: Long = 0
) {

    var bonus = bonus
        private set

    var purchased = purchased
        private set

    var diamonds = diamonds
        private set

    var withdrawal = withdrawal
        private set

    var freezeWithdrawal = freezeWithdrawal
        private set

    var casinoChips = casinoChips
        private set

    var vipScore = vipScore
        private set


    /**
     * Reads the seven fields by position in declaration order, so the array needs at least seven
     * elements; a shorter one throws ArrayIndexOutOfBoundsException.
     */
    constructor(array: Array<Long>) : this(
        bonus = array[0],
        purchased = array[1],
        diamonds = array[2],
        withdrawal = array[3],
        freezeWithdrawal = array[4],
        casinoChips = array[5],
        vipScore = array[6]
    )

    val coins: Long
        get() = bonus + purchased

    /**
     * Does nothing when coins are below cost. Otherwise bonus pays first: with bonus 30, purchased
     * 100 and cost 50, purchased becomes 100 - (50 - 30) = 80 and bonus becomes 0.
     */
    fun debitCoins(cost: Long) {
        if (coins.compareTo(cost) >= 0) {
            if (bonus.compareTo(cost) >= 0) {
                bonus -= cost
            } else {
                purchased -= cost - bonus
                bonus = 0
            }
        }
    }

    /**
     * Each field is clamped at zero instead of going negative, so a bonus of 5 minus a bonus of 8
     * gives 0.
     */
    operator fun minus(b: Balance): Balance = Balance(
        bonus = if (bonus > b.bonus) (bonus - b.bonus) else 0,
        purchased = if (purchased > b.purchased) (purchased - b.purchased) else 0,
        diamonds = if (diamonds > b.diamonds) (diamonds - b.diamonds) else 0,
        withdrawal = if (withdrawal > b.withdrawal) (withdrawal - b.withdrawal) else 0,
        freezeWithdrawal = if (freezeWithdrawal > b.freezeWithdrawal) (freezeWithdrawal - b.freezeWithdrawal) else 0,
        casinoChips = if (casinoChips > b.casinoChips) (casinoChips - b.casinoChips) else 0,
        vipScore = if (vipScore > b.vipScore) (vipScore - b.vipScore) else 0
    )

    operator fun plus(b: Balance): Balance = Balance(
        bonus = bonus + b.bonus,
        purchased = purchased + b.purchased,
        diamonds = diamonds + b.diamonds,
        withdrawal = withdrawal + b.withdrawal,
        freezeWithdrawal = freezeWithdrawal + b.freezeWithdrawal,
        casinoChips = casinoChips + b.casinoChips,
        vipScore = b.vipScore + vipScore
    )

    override fun toString() = "Balance#${hashCode()}: " +
            "coins_bonus=$bonus, " +
            "coins_purchased=$purchased, " +
            "diamonds=$diamonds, " +
            "withdrawal=$withdrawal, " +
            "freezeWithdrawal=$freezeWithdrawal, " +
            "casinoChips=$casinoChips"
}
