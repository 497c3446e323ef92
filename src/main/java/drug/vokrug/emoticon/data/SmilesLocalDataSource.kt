/*
 * Loads the chat smiles and answers prefix lookups and recent-use queries over them. initSmiles
 * must run before the trees or groupedSmiles are used. It builds one list that puts the legacy
 * webp smiles from assets ahead of the emoji from SmileMatrix, then a character trie over every
 * code, plus a second trie for the system markers. Per-smile ratings are read from and written to
 * prefs, and the recently used smiles are kept in a list that is re-sorted and pushed to a
 * BehaviorProcessor after each change.
 */
package drug.vokrug.emoticon.data

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.util.DisplayMetrics

import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.emoticon.Smile
import drug.vokrug.emoticon.SmileGroup
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardSmilesConfig

import io.reactivex.processors.BehaviorProcessor

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections

class SmilesLocalDataSource(
    configUseCases: IConfigUseCases,
    private val prefs: IPrefsUseCases
) {

    /**
     * Trie for system markers such as "*photo*". It stays empty until initSmiles runs, and after
     * that the top-level map is read-only.
     */
    var systemSmilesTree: Map<Char, SmilesLocalDataSource.Node> = emptyMap()
        private set(value) {
            field = value
        }

    /**
     * Trie over the codes of every smile in allSmiles, keyed by the first character of each code.
     */
    var smilesTree: Map<Char, SmilesLocalDataSource.Node> = emptyMap()
        private set(value) {
            field = value
        }

    private var allSmiles = emptyList<Smile>()
    var groupedSmiles: Map<SmileGroup, List<Smile>> = emptyMap()
        private set

    private val recentSmilesList: MutableList<Smile> = mutableListOf()
    /**
     * Its starting value is allSmiles, which is still the empty list at this point, so value is
     * non-null from construction onwards.
     */
    private val recentSmilesProcessor = BehaviorProcessor.createDefault(allSmiles)

    // Moment when this data source started initializing
    val startInit: Long = SystemClock.elapsedRealtime()

    /**
     * Read once at construction, so later config changes do not affect the limit or the default
     * recent smiles.
     */
    private val keyboardSmilesConfig = configUseCases.getSafeJson(Config.KEYBOARD_SMILES_CONFIG, KeyboardSmilesConfig::class.java)
    private val recentSmilesLimit = keyboardSmilesConfig.recentSmilesLimit
    private val defaultRecentSmilesList = keyboardSmilesConfig.defaultRecentSmiles

    /**
     * Trie node. Walking one character per level from a root entry reaches the node that holds the
     * smile, and length records how many characters its code spans.
     */
    inner class Node {
        var length: Int = 0
        @Volatile
        var smile: Smile? = null
        val children: HashMap<Char, Node> = HashMap()

        val isSmile: Boolean
            get() = smile != null
    }

    /**
     * Each code must be non-empty, because first() throws on an empty string.
     */
    private fun buildSmilesTree(data: List<Smile>): Map<Char, SmilesLocalDataSource.Node> {
        val map = hashMapOf<Char, SmilesLocalDataSource.Node>()
        data.forEach { smile ->
            smile.codes.forEach { code ->
                val firstChar = code.first()
                val node = map.getNode(firstChar)
                // A code that starts with a SmileMatrix data char is stored only on its root node,
                // and return@forEach moves on to the next code of the same smile.
                if (isDataChar(firstChar)) {
                    node.smile = smile
                    node.length = code.length
                    return@forEach
                }
                var current = node
                // Middle characters descend one level each. For ":-)" the path is ':' then '-',
                // and ')' is added below as the leaf.
                for (pos in 1 until code.length - 1) {
                    val c = code[pos]
                    current = current.children.getNode(c)
                }
                val c = code.last()
                current = current.children.getNode(c)
                // When two smiles share a code, the smile inserted last replaces the earlier one
                // on that node.
                current.smile = smile
                current.length = code.length
            }
        }
        return map
    }

    /**
     * Generate smiles tree for system emojis
     */
    private fun buildSysSmilesTree(context: Context): Map<Char, SmilesLocalDataSource.Node> {

        // "*coin*" and "*COIN_PURCHASED*" share a drawable.
        val sysSmiles = buildMap {
            put("*vote+*", R.drawable.ic_smile_vote_up)
            put("*vote-*", R.drawable.ic_smile_vote_down)
            put("*present*", R.drawable.ic_smile_present)
            put("*coin*", R.drawable.ic_smile_coin)
            put("*COIN_PURCHASED*", R.drawable.ic_smile_coin)
            put("*photo*", R.drawable.ic_smile_photo)
            put("*audio*", R.drawable.ic_smile_audio)
            put("*video*", R.drawable.ic_smile_video)
            // Trimming drops the trailing space from "*bubble* ".
            put(SYS_SMILE_BUBBLE.trim { it <= ' ' }, R.drawable.ic_smile_birthday)
        }

        val map = hashMapOf<Char, SmilesLocalDataSource.Node>()

        val res = context.resources

        sysSmiles.forEach { (code, resId) ->
            val bitmap = BitmapFactory.decodeResource(res, resId)
            // The codes list is empty and id and position are -1, so these smiles can only be
            // reached through systemSmilesTree.
            val smile = Smile(-1, BitmapDrawable(res, bitmap), -1, 0, mutableListOf(), SmileGroup.SYSTEM)
            var current = map.getNode(code.first())
            for (pos in 1 until code.length - 1) {
                val c = code[pos]
                current = current.children.getNode(c)
            }
            val c = code.last()
            current = current.children.getNode(c)
            current.smile = smile
            current.length = code.length
        }

        return map
    }

    /**
     * Returns the child for char, first creating and inserting an empty Node when none exists.
     */
    private fun HashMap<Char, SmilesLocalDataSource.Node>.getNode(char: Char): SmilesLocalDataSource.Node =
        get(char) ?: Node().apply {
            set(char, this)
        }

    private fun createDrawable(res: Resources, inputStream: InputStream, smileScale: Float): BitmapDrawable {
        val drawable = BitmapDrawable(res, inputStream)
        // Bounds are scaled by smileScale. A 64x64 bitmap at 0.75 gets bounds of 48x48.
        drawable.setBounds(0, 0, (drawable.bitmap.width * smileScale).toInt(), (drawable.bitmap.height * smileScale).toInt())
        return drawable
    }

    /**
     * Returns true only when the code contains none of the skin tone modifiers, so as a filter it
     * keeps the plain emoji.
     */
    private fun filterSkinTonedEmojis(smileCode: String): Boolean {
        SmileMatrix.skinToneModifiers.forEach { modifier ->
            if (smileCode.contains(modifier)) return false
        }
        return true
    }

    private fun getLegacySmile(res: Resources, assets: AssetManager, smileFolder: Long, smileName: String, smileScale: Float): BitmapDrawable {
        return assets.open("$LEGACY_SMILES/$smileFolder/$smileName.webp").use {
            createDrawable(res, it, smileScale)
        }
    }

    /**
     * Picks a file suffix by density bucket. A screen at DENSITY_HIGH yields "smile5", and any
     * density above xhigh yields "smile8".
     */
    private fun getLegacySmileName(context: Context): String {
        val metrics = context.resources.displayMetrics
        val dpi = metrics.densityDpi
        val resolution = when {
            dpi <= DisplayMetrics.DENSITY_LOW -> 9
            dpi <= DisplayMetrics.DENSITY_MEDIUM -> 3
            dpi <= DisplayMetrics.DENSITY_HIGH -> 5
            dpi <= DisplayMetrics.DENSITY_XHIGH -> 6
            else -> 8
        }
        return "smile$resolution"
    }

    /**
     * Unknown ids fall back to SmileGroup.UNKNOWN rather than throwing.
     */
    private fun getSmileGroup(groupId: Long): SmileGroup =
        SmileGroup.values().find { it.id == groupId } ?: SmileGroup.UNKNOWN

    private fun getLegacySmiles(context: Context): List<Smile> {
        val groupId = -3L
        val smiles = mutableListOf<Smile>()
        val assets = context.assets
        val resources = context.resources
        // If the folder cannot be listed, no legacy smiles are returned.
        val legacySmilesFolderContent = assets.list(LEGACY_SMILES)?.toList() ?: return emptyList()

        val t = SystemClock.elapsedRealtime()
        val thread = Thread.currentThread().name

        val legacySmilesCodes = parseLegacySmileCodesForLegacySmiles(context)
        val allCodes = mutableListOf<String>()
        legacySmilesCodes.values.forEach { allCodes += it }
        val smileName = getLegacySmileName(context)

        var position = 0
        legacySmilesFolderContent
            .forEach {
                // Every entry that is not a .txt file must be a numeric folder name. Otherwise
                // toLong throws, and initSmiles drops all legacy smiles.
                if (!it.endsWith(".txt")) {
                    val smileFolder = it.toLong()
                    val drawable = getLegacySmile(resources, assets, smileFolder, smileName, SMILE_SCALE)
                    // A folder that has no line in the codes file gets an empty code list and
                    // cannot be matched in smilesTree.
                    val codes = legacySmilesCodes[groupId to smileFolder] ?: emptyList()
                    smiles.add(Smile(smileFolder, drawable, position++, 0, codes, getSmileGroup(groupId)))
                }
            }
        return smiles
    }

    private fun parseLegacySmileCodesForLegacySmiles(context: Context): Map<Pair<Long, Long>, List<String>> {
        val inputStream = context.assets.open("$LEGACY_SMILES/$LEGACY_SMILE_CODES_FILENAME")
        val reader = BufferedReader(InputStreamReader(inputStream))
        val result = linkedMapOf<Pair<Long, Long>, List<String>>()
        reader.lineSequence().forEach { line ->
            val trimmed = line.trim { it <= ' ' }
            // A line such as "12 :) :-)" maps (-3, 12) to [":)", ":-)"], and lines ending in
            // "hidden" are skipped.
            if (!trimmed.endsWith("hidden")) {
                // Splitting on single spaces leaves empty tokens wherever spaces repeat, and the
                // isNotEmpty check below discards them.
                val split = trimmed.split(Regex(" "))
                val groupId = -3L
                val smileId = split[0].toLong()
                val codes = mutableListOf<String>()
                for (i in 1 until split.size) {
                    val code = split[i].trim { it <= ' ' }
                    if (code.isNotEmpty()) codes += code
                }
                // A repeated smile id overwrites the codes from its earlier line.
                result[groupId to smileId] = codes
            }
        }
        inputStream.close()
        return result
    }

    /**
     * Group 2 and id 5 give "smiles_rating_smile_2 5".
     */
    private fun ratingKey(smileGroup: Long, smileId: Long) = "${PREFS_KEY}_smile_$smileGroup $smileId"

    private fun getSmileRating(smileGroup: Long, smileId: Long): Int {
        val key = ratingKey(smileGroup, smileId)
        return prefs.get(key, 0)
    }

    private fun getSmiles(): List<Smile> {
        val smiles = mutableListOf<Smile>()
        var position = 0

        // Ids are the index after filtering within one group, so a smile is identified by its
        // group id and id together.
        fun addSmile(smile: Array<String>, groupId: Long) {
            smile.filter { filterSkinTonedEmojis(it) }.forEachIndexed { index, code ->
                val smileId = index.toLong()
                smiles.add(Smile(
                    smileId,
                    null,
                    position++,
                    getSmileRating(groupId, smileId),
                    arrayListOf(code),
                    getSmileGroup(groupId)
                ))
            }
        }

        var groupId = 0L
        // Group ids are handed out 0, 1, 2… in the order of SmileMatrix.data.
        SmileMatrix.data.forEach { smilesGroup ->
            addSmile(smilesGroup, groupId++)
        }
        // getSmiles appends to recentSmilesList and emits it, so it must run before any recent
        // smiles are read.
        recentSmilesList.addAll(initRecentSmiles(smiles))
        updateRecentSmiles()
        return smiles
    }

    private inline fun isDataChar(char: Char): Boolean = char in SmileMatrix.dataChars

    private fun initRecentSmiles(smiles: List<Smile>): List<Smile> {
        // Smiles with a stored rating come first, followed by the configured defaults matched on
        // their first code. A default that is also rated appears twice here, and getRecentSmiles
        // removes the repeat.
        val recentSmiles = smiles.filter({ it.rating > 0 }).toMutableList()
        defaultRecentSmilesList.forEach { smileCode ->
            smiles.firstOrNull { smile -> smile.codes[0] == smileCode }?.let { smile ->
                recentSmiles.add(smile)
            }
        }
        return recentSmiles
    }

    private fun updateRecentSmiles() {
        // sortedByDescending is stable, so smiles with equal ratings keep their insertion order.
        // Each emission is a new sorted copy.
        val smiles = recentSmilesList.sortedByDescending { it.rating }
        recentSmilesProcessor.onNext(smiles)
    }

    fun increaseRating(s: Smile) {
        val rating = s.increaseRating()
        prefs.put(ratingKey(s.smileGroup.id, s.id), rating)
        // Entries are matched by id and group id rather than by instance, because the caller may
        // pass a different Smile object.
        val processedSmile = recentSmilesList.firstOrNull { smile -> smile.id == s.id && smile.smileGroup.id == s.smileGroup.id }
        if (null == processedSmile) {
            recentSmilesList.add(s)
        } else {
            // The matched entry is moved to the end, so among equal ratings it sorts after the
            // others.
            recentSmilesList.remove(processedSmile)
            processedSmile.increaseRating()
            recentSmilesList.add(processedSmile)
        }
        updateRecentSmiles()
    }

    fun getRecentSmiles(): List<Smile> {
        // Repeats are dropped by id and group id, and then at most recentSmilesLimit smiles are returned.
        // If the processor holds no value yet, the result is empty.
        return (recentSmilesProcessor.value ?: emptyList()).distinctBy { it.id to it.smileGroup.id }.take(recentSmilesLimit)
    }

    /**
     * A failure while loading legacy smiles is logged and leaves only the emoji, whereas a failure
     * in getSmiles or in building the trees propagates.
     */
    fun initSmiles(context: Context) {
        val smiles = getSmiles()

        val legacySmilesChainResult = try {
            getLegacySmiles(context)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            emptyList()
        }

        val legacySmiles = legacySmilesChainResult

        // Legacy smiles come first, so groupBy lists their group before the emoji groups.
        val allSmiles = legacySmiles + smiles
        val groupedSmiles = allSmiles.groupBy { it.smileGroup }

        this.groupedSmiles = groupedSmiles
        this.allSmiles = Collections.unmodifiableList(allSmiles)

        // Only the top-level maps are read-only. The children maps of each Node are still mutable
        // HashMaps.
        systemSmilesTree = Collections.unmodifiableMap(buildSysSmilesTree(context))
        smilesTree = Collections.unmodifiableMap(buildSmilesTree(allSmiles))

        val t = SystemClock.elapsedRealtime()
        val thread = Thread.currentThread().name
    }

    companion object {
        const val PREFS_KEY = "smiles_rating"

        const val SYS_SMILE_BUBBLE = "*bubble* "

        const val LEGACY_SMILE_CODES_FILENAME = "order.txt"
        const val LEGACY_SMILES = "smilefiles"
        /**
         * Applied only to the legacy webp bitmaps.
         */
        private const val SMILE_SCALE = 0.75f
    }
}
