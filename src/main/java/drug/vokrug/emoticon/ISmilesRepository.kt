/*
 * Contract for smiles grouped by SmileGroup, recent smiles, finding smile codes in text, and
 * raising ratings.
 */
package drug.vokrug.emoticon

interface ISmilesRepository {
    val groupedSmiles: Map<SmileGroup, List<Smile>>
    val recentSmiles: List<Smile>
    fun getSmilesPositions(input: String, userSmiles: Boolean, systemSmiles: Boolean): List<SmilePosition>
    fun increaseRating(s: Smile)
}
