/*
 * Games settings parsed from the GAMES JSON config; validate accepts anything, and create throws
 * if parsing yields null.
 */
package drug.vokrug.system

internal class GamesConfig : IJsonConfig {
	public var onMain: Boolean = false
	public var highlightInDrawer = true
	public var externalUrl = ""

	override fun validate(): Boolean = true

	companion object {

		fun create(): GamesConfig =
			Config.GAMES.objectFromJson(GamesConfig::class.java)!!
	}
}
