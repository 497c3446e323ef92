/*
 * Describes one action button: its title, fill style and color, and execute(), which runs on tap.
 */
package drug.vokrug.views.profileData

interface IProfileDataAction {
    fun execute()
    var title: String?
    var fill: Boolean?
    var color: Int?
}
