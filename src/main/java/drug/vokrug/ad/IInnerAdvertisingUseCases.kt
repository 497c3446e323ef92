/*
 * Contract for picking a random inner advertising record, which may be null.
 */
package drug.vokrug.ad

interface IInnerAdvertisingUseCases {
    fun getRandomAd(): InnerAdvertising?
}
