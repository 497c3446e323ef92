/*
 * Finds emoticons in text by walking character tries held by SmilesLocalDataSource, and passes
 * group, recent and rating calls straight to that source. The constructor starts a thread that
 * fills the source. getSmilesPositions scans the input from left to right. At each position it
 * tries the user tree and then the system tree, and calls findSmile to get the longest match
 * starting there.
 */
package drug.vokrug.emoticon.data

import android.content.Context
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.emoticon.ISmilesRepository
import drug.vokrug.emoticon.Smile
import drug.vokrug.emoticon.SmileGroup
import drug.vokrug.emoticon.SmilePosition

@ApplicationScope
class SmilesRepository(
    private val context: Context,
    private val smilesDataSource: SmilesLocalDataSource
) : ISmilesRepository {

    init {
        // The thread runs initSmiles in the background and the constructor does not wait for it,
        // so later calls may read the trees before loading has finished.
        val initSmilesThread = Thread(
                { smilesDataSource.initSmiles(context) })
        initSmilesThread.priority = Thread.MAX_PRIORITY
        initSmilesThread.start()
    }


    /**
     * Follows one child per input character and remembers the deepest node marked isSmile, so the
     * longest match wins. For example, with smiles ":)" and ":))" and the input ":)))", it returns
     * the node for ":))". It stops at the end of the input or at a missing child, and returns null
     * if no node on the path is a smile.
     */
    private fun findSmile(input: String, pos: Int,
                          rootNode: SmilesLocalDataSource.Node,
                          possibleAnswer: SmilesLocalDataSource.Node?): SmilesLocalDataSource.Node? {
        var answer = possibleAnswer
        if (rootNode.isSmile) {
            answer = rootNode
        }

        if (pos >= input.length) {
            return answer
        }
        val child = rootNode.children[input[pos]] ?: return answer
        return findSmile(input, pos + 1, child, answer)

    }

    override val groupedSmiles: Map<SmileGroup, List<Smile>>
        get() = smilesDataSource.groupedSmiles

    override val recentSmiles: List<Smile>
        get() = smilesDataSource.getRecentSmiles()

    override fun getSmilesPositions(input: String, userSmiles: Boolean, systemSmiles: Boolean): List<SmilePosition> {
        // With both kinds turned off there are no trees to search, so the scan is skipped.
        if (!userSmiles && !systemSmiles) return emptyList()
        val trees: MutableList<Map<Char, SmilesLocalDataSource.Node>> = ArrayList()
        if (userSmiles) {
            trees.add(smilesDataSource.smilesTree)
        }
        if (systemSmiles) {
            trees.add(smilesDataSource.systemSmilesTree)
        }

        val positions = ArrayList<SmilePosition>()
        var i = 0
        while (i < input.length) {
            // Try each tree in turn until one yields a smile starting at this position
            for (tree in trees) {
                val startNode = tree[input[i]] ?: continue
                val smileNode = findSmile(input, i + 1, startNode, null)
                // A node can end a match and still carry no Smile; in that case the next tree is
                // tried at the same position.
                if (smileNode?.smile == null) {
                    continue
                }
                // The end is clamped to the input length in case the node's length goes past the
                // remaining text.
                val end = if (i + smileNode.length > input.length) input.length else i + smileNode.length
                positions.add(SmilePosition(i, end, smileNode.smile!!,
                        input.substring(i, if (i + smileNode.length > input.length) input.length else i + smileNode.length)))
                // Together with the i++ below, this moves i just past the match. For example, a
                // match of length 2 at i=3 makes the next i equal 5, so matches never overlap.
                i += smileNode.length - 1
                break
            }
            i++
        }

        return positions
    }

    override fun increaseRating(s: Smile) = smilesDataSource.increaseRating(s)
}
