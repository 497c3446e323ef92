/*
 * Pairs a link string with the Type of document it opens.
 */
package drug.vokrug.activity.auth.personaldata.domain

data class PersonalDataLink(val type: Type, val link: String)
