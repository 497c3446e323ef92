/*
 * Declares a single write operation for the VIP visibility flag.
 */
package drug.vokrug.vip

interface IVipRepository {

    fun setVipVisibilityEnabled(isEnabled: Boolean)

}
