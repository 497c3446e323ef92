/*
 * Requires implementations to expose one string, statSource, that callers can both read and
 * replace.
 */
package drug.vokrug.auth.domain

interface IAuthSocialRegStatSourceProvider {

	var statSource: String
}
