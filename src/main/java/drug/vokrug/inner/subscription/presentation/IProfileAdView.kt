/*
 * Profile ad data held by its host, plus navigation between screens and sending the data to the
 * server.
 */
package drug.vokrug.inner.subscription.presentation

interface IProfileAdView {

    /**
     * Each field is nullable, so unset values stay null until the user fills them.
     */
    var adText: String?
    var adPhone: String?
    var adTtl: Long?

    fun goToScreen(screen: ProfileAdActivity.Screen?, addToBackStack: Boolean)

    fun saveAdDataToServer()
}
