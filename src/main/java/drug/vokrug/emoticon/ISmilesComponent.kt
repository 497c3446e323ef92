/*
 * Contract for emoticon access: unique and recent smile lists, raising a smile's rating, turning
 * text into a CharSequence, density-based file names, smile positions in text, and lookup by code.
 */
package drug.vokrug.emoticon

interface ISmilesComponent {
    fun getUniqueSmiles(): List<Smile>

    fun getRecentSmiles(): List<Smile>

    fun increaseRating(smile: Smile)

    fun parseSmiles(text: String): CharSequence

    fun getTextFileName(densityDpi: Int): String

    fun getChoiceFileName(densityDpi: Int): String

    fun getSmilesPositions(input: String, userSmiles: Boolean, systemSmiles: Boolean): List<SmilePosition>

    fun getSmileByCode(code: String): Smile
}
