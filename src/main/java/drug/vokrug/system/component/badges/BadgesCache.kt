/*
 * Stores badge data as JSON strings in a private SharedPreferences file, using Gson. The full
 * category list is kept under one fixed key. Each badge waiting for a purchase is kept under its
 * own key, built from a caller-supplied number. Writes use commit, so a save finishes before the
 * method returns. A failed write, or a failed read of the category list, is reported to
 * CrashCollector, while a failed single-badge read just gives null.
 */
package drug.vokrug.system.component.badges

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Intrinsics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import drug.vokrug.crash.CrashCollector
import java.io.IOException
import java.lang.reflect.Type

class BadgesCache(ctx: Context) {

    private val prefs: SharedPreferences = ctx.getSharedPreferences(BADGES_CACHE, Context.MODE_PRIVATE)
    private val mySerialization = MySerialization()

    fun awaitPurchase(badge: Badge, unique: Long) {
        runCatching {
            val s = mySerialization.serializeBadge(badge)
            // commit() writes synchronously; its boolean success result is not checked here.
            prefs.edit().putString(unique(unique), s).commit()
        }.onFailure(CrashCollector::logException)
    }

    fun getUnique(unique: Long): Badge? {
        // A missing key returns null before any parsing is attempted.
        val s = prefs.getString(unique(unique), null) ?: return null
        return runCatching {
            // Malformed JSON yields null without logging, unlike loadFromCache.
            mySerialization.deserializeBadge(s)
        }.getOrNull()
    }

    fun loadFromCache(): List<BadgeCategory> {
        val s = prefs.getString(ALL_BADGES, null)
        // With no stored list the caller gets an empty mutable list, the same result as a parse
        // failure below.
        s ?: return mutableListOf()
        return runCatching {
            mySerialization.deserializeCategories(s)
        }.onFailure(CrashCollector::logException).getOrDefault(mutableListOf())
    }

    fun saveToCache(bs: List<BadgeCategory>) {
        runCatching {
            val s = mySerialization.serializeCategories(bs)
            prefs.edit().putString(ALL_BADGES, s).commit()
        }.onFailure(CrashCollector::logException)
    }

    private fun unique(unique: Long): String {
        // For example, unique 42 produces the key "unique42", so each purchase number maps to its
        // own entry.
        return "unique" + unique
    }

    companion object {

        const val BADGES_CACHE = "badges_cost3"
        const val ALL_BADGES = "allBadges"
    }

    class MySerialization {
        val gson = Gson()
        /**
         * The TypeToken keeps the generic List<BadgeCategory> type, so Gson builds BadgeCategory
         * elements rather than untyped maps.
         */
        val type: Type = object : TypeToken<List<BadgeCategory>>() {}.type

        @Throws(IOException::class)
        fun serializeCategories(cs: List<BadgeCategory>): String {
            Intrinsics.checkNotNull(cs, "cs == null")
            val res = gson.toJson(cs)
            return res
        }

        @Throws(IOException::class)
        fun serializeBadge(badge: Badge): String {
            Intrinsics.checkNotNull(badge, "badge == null")
            val res = gson.toJson(badge)
            return res
        }

        @Throws(IOException::class)
        fun deserializeCategories(json: String): List<BadgeCategory> {
            Intrinsics.checkNotNull(json, "json == null")
            return gson.fromJson(json, type)
        }

        @Throws(IOException::class)
        fun deserializeBadge(json: String): Badge {
            Intrinsics.checkNotNull(json, "json == null")
            return gson.fromJson(json, Badge::class.java)
        }
    }
}
