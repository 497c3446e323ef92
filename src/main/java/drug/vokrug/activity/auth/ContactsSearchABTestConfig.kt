package drug.vokrug.activity.auth

import drug.vokrug.config.ABTestConfig
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig
import drug.vokrug.dagger.Components

/**
 * AB test of the contacts search after registration (Config.CONTACTS_AB_TEST): whether the
 * contacts analyzer is offered, and how long a phone must be to be sent for analysis.
 */
class ContactsSearchABTestConfig : ABTestConfig<ContactsSearchABTestConfig.ContactsSearchGroupConfig>() {

    /**
     * One group of the test; the defaults keep the analyzer and every non-empty phone.
     */
    class ContactsSearchGroupConfig : GroupConfig() {
        @JvmField
        var showAnalyzer: Boolean = true

        @JvmField
        var minPhoneLength: Int = 0
    }

    companion object {
        /**
         * The current user's group, or the default group when there is no user, no config or no
         * group.
         */
        @JvmStatic
        val groupConfig: ContactsSearchGroupConfig
            get() {
                val user = Components.getCurrentUser() ?: return ContactsSearchGroupConfig()
                return Config.CONTACTS_AB_TEST.parseABConfig(ContactsSearchGroupConfig::class.java)
                    ?.getConfig(user.userId) ?: ContactsSearchGroupConfig()
            }

        @JvmStatic
        fun getConfig(): ContactsSearchGroupConfig = groupConfig
    }
}
