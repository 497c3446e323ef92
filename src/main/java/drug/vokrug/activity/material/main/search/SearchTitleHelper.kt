/*
 * Builds a title and optional subtitle that describe a search. For a fellows search, the name
 * parts go in the title and the nick and phone go in the subtitle. Otherwise the sex and age go in
 * the title, and the place, interests, online flag and marital status go in the subtitle. Parts
 * are capitalized and joined with ", ".
 */
package drug.vokrug.activity.material.main.search

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.material.main.search.cmd.SearchParameters
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.config.Config
import drug.vokrug.utils.Joiner

import java.util.Locale

@StabilityInferred(parameters = 0)
class SearchTitleHelper(
    internal val regionsUseCases: IRegionUseCases? = null,
) {

    /**
     * Null or empty values are skipped. Otherwise the first character is capitalized with the
     * default locale, so "ivan" becomes "Ivan".
     */
    private fun add(list: MutableList<String>, value: String?) {
        if (value != null && value.isNotEmpty()) {
            list.add(value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
        }
    }

    fun help(search: SearchParameters): Title {
        val mainList: MutableList<String> = ArrayList()
        val additionalList: MutableList<String> = ArrayList()

        if (search.isFellowsSearch) {
            add(additionalList, search.nick)
            add(mainList, search.name)
            add(mainList, search.surName)
            add(additionalList, search.phone)
        } else {
            add(mainList, L10n.localize(search.sex.titleL10nKey))
            // Age appears only when both bounds lie within the configured limits. Equal bounds
            // give a single number, e.g. 25 and 25 give "25"; otherwise a range such as "18-30".
            if ((search.ageSince >= Config.BOTTOM_AGE_RESTRICTION.int) &&
                (search.ageTo <= Config.TOP_AGE_RESTRICTION.int)) {
                if (search.ageSince == search.ageTo) {
                    mainList.add(search.ageSince.toString())
                } else {
                    val ageRange = String.format("%d-%d", search.ageSince, search.ageTo)
                    mainList.add(ageRange)
                }
            }

            val geoList =
                when {
                    search.geoName.isNullOrEmpty().not() -> search.geoName
                    // Falls back to the short region name when no place name is set. A missing
                    // regions use case yields "", which add then skips.
                    search.regionCode.isNullOrEmpty().not() -> regionsUseCases?.getRegionNameShort(search.regionCode) ?: ""
                    else -> ""
                }

            add(additionalList, geoList)

            add(additionalList, search.interests)
            if (search.online) {
                // Added directly, so this label is neither checked for emptiness nor capitalized.
                additionalList.add(L10n.localize("online_only"))
            }
            if (search.maritalStatus != null) {
                add(additionalList,
                    if (search.maritalStatus.toInt() == -1) {
                        L10n.localize("search_any_marital_status")
                    } else {
                        UserInfoResources.getMaritalStatus(search.maritalStatus.toInt(), search.sex == SearchSex.MALE)
                    }
                )
            }
        }
        if (mainList.size == 0 && additionalList.size == 0) {
            // Throws when every part was empty or skipped, e.g. a fellows search with no nick,
            // name, surname or phone.
            throw IllegalStateException("what are we searching for?!")
        }
        val joiner = Joiner.on(", ")
        // If the main parts are empty, the secondary parts become the title and the subtitle is
        // null. For example, a fellows search with only the nick "ivan" gives the title "Ivan".
        if (mainList.size == 0) {
            mainList.addAll(additionalList)
            additionalList.clear()
        }
        val title = joiner.join(mainList)
        val subtitle: String? = if (additionalList.isNotEmpty()) joiner.join(additionalList) else null
        return Title(title, subtitle)
    }

    inner class Title(val title: String, val subtitle: String?)
}
