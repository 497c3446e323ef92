/*
 * Holds a keyword-to-sticker dictionary read once from the STICKER_HINT_DICTIONARY config and
 * answers which sticker ids to suggest for typed text. The constructor parses a male-only id list,
 * a female-only id list and a set of word groups, and bind stores every word lowercased with its
 * ids. find scans the text for each stored word and filters the ids by the user's sex. The
 * collections live until destroy clears them, after which find returns an empty list.
 */
package drug.vokrug.stickers.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

@UserScope
class StickerHintsRepository : IDestroyable {
    /**
     * Lowercased phrase to sticker ids, with no id repeated per phrase; mutableMapOf keeps config
     * order, which sets the order of find results.
     */
    private val phrases: MutableMap<String, MutableList<Long>> = mutableMapOf()

    private val maleStickers: MutableList<Long> = ArrayList()
    private val femaleStickers: MutableList<Long> = ArrayList()

    init {
        val parameters = Config.STICKER_HINT_DICTIONARY.jsonObject
        if (parameters == null) {
            CrashCollector.logException(IllegalStateException("cant parse sticker hints config"))
        } else {
            try {
                // getJSONArray throws JSONException when a key is missing, and the catch swallows
                // it, so a parse error leaves the collections holding only what was added before
                // it.
                fillGenderSpecificStickersList(maleStickers, parameters.getJSONArray(MALE_KEY))
                fillGenderSpecificStickersList(femaleStickers, parameters.getJSONArray(FEMALE_KEY))

                val setKeyWords = parameters.getJSONArray(SET_KEY)
                for (i in 0 until setKeyWords.length()) {
                    // Each set entry is a pair of arrays, words then ids, and every word is bound
                    // to every id: [["hi","hello"],[5,7]] maps both words to [5, 7].
                    val array = setKeyWords.getJSONArray(i)
                    val words = array.getJSONArray(0)
                    val stickers = array.getJSONArray(1)
                    for (j in 0 until words.length()) {
                        val word = words.getString(j)
                        for (k in 0 until stickers.length()) {
                            val stickerId = stickers.getLong(k)
                            bind(phrases, word, stickerId)
                        }
                    }
                }
            } catch (ignored: JSONException) {
            }
        }
    }

    override fun destroy() {
        phrases.clear()
        maleStickers.clear()
        femaleStickers.clear()
    }

    fun find(text: CharSequence, currentUserSex: Boolean): List<Long> {
        val result: MutableList<Long> = ArrayList()
        val preparedText = text.toString().lowercase(Locale.getDefault())
        for ((key, value) in phrases.entries) {
            // Plain substring match on the lowercased text, so the key "hi" also matches "this".
            if (preparedText.contains(key, ignoreCase = false)) {
                for (id in value) {
                    // With currentUserSex true, ids in the female list are skipped; with false,
                    // ids in the male list are skipped; ids in neither list always pass.
                    if (maleStickers.contains(id) && !currentUserSex) {
                        continue
                    }
                    if (femaleStickers.contains(id) && currentUserSex) {
                        continue
                    }
                    if (!result.contains(id)) {
                        result.add(id)
                    }
                }
            }
        }
        return result
    }

    companion object {
        private const val MALE_KEY = "male"
        private const val FEMALE_KEY = "female"
        private const val SET_KEY = "set"

        private fun bind(phrases: MutableMap<String, MutableList<Long>>, newPhrase: String, stickerId: Long) {
            val preparedPhrase = newPhrase.lowercase(Locale.getDefault())
            val set = phrases[preparedPhrase] ?: mutableListOf<Long>().also { phrases[preparedPhrase] = it }
            if (!set.contains(stickerId)) {
                set.add(stickerId)
            }
        }

        private fun fillGenderSpecificStickersList(stickersList: MutableList<Long>, array: JSONArray) {
            for (i in 0 until array.length()) {
                val id = array.getLong(i)
                stickersList.add(id)
            }
        }
    }
}
