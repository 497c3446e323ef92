/*
 * Exposes which main-screen tabs and menu entries exist and which tab opens first.
 */
package drug.vokrug.common.domain

interface IScreenPlacementUseCase {
    fun isStreamTabAvailable(): Boolean
    fun getFirstSelectedTab(): String
    fun getMenu(): List<String>
    fun getTabs(): List<String>
}
