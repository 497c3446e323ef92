/*
 * Holds an authorization flag for showing a phone confirmation dialog; validate always passes.
 */
package drug.vokrug.activity.auth

import drug.vokrug.config.IJsonConfig

class AuthorizationConfig : IJsonConfig {

    var showPhoneConfirmDialog: Boolean = false

    override fun validate(): Boolean {
        return true
    }
}
