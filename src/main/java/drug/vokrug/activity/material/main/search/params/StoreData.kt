/*
 * Holds search form values that a view strategy turns into SearchParameters and, for friend
 * search, stores.
 */
package drug.vokrug.activity.material.main.search.params

import drug.vokrug.activity.material.main.search.cmd.SearchSex

/**
 * Only the name and phone fields default to null; all others must be passed.
 */
data class StoreData(
    val selectedSex: SearchSex,
    val ageSince: Int,
    val ageTo: Int,
    val online: Boolean,
    val hobbies: String?,
    val maritalStatus: Long?,
    val phoneNumber: String? = null,
    val nick: String? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val alcohol: Long?,
    val smoking: Long?,
    val religion: Long?,
    val education: Long?,
    val heightMin: Long?,
    val heightMax: Long?,
    val children: Long?
)
