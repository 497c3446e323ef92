/*
 * Ties a personal-data kind, UA or PP, to its link string.
 */
package gs.kama.auth.presentation

data class PersonalDataLink (val type: Type, val link: String)
