package drug.vokrug.activity.auth

import drug.vokrug.config.ABTestConfig
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components

/**
 * A/B test of the contacts search after registration (CONTACTS_AB_TEST): whether the contacts
 * analyzer is shown and how short a phone number may be before it is dropped.
 */
class ContactsSearchABTestConfig : ABTestConfig<ContactsSearchABTestConfig.ContactsSearchGroupConfig>() {

    class ContactsSearchGroupConfig : GroupConfig() {
        /**
         * These defaults are also the values of the fallback group built when no group is found.
         */
        @JvmField
        var showAnalyzer: Boolean = true

        @JvmField
        var minPhoneLength: Int = 0
    }

    companion object {
        /**
         * This user's group from the CONTACTS_AB_TEST config; a default group when the config, the
         * current user or the groups are missing.
         */
        @JvmStatic
        val groupConfig: ContactsSearchGroupConfig
            get() = try {
                val user = Components.getCurrentUser()
                // user!! turns a missing current user into the NullPointerException caught below.
                // Only that exception is caught; any other reaches the caller.
                Config.CONTACTS_AB_TEST.parseABConfig(ContactsSearchGroupConfig::class.java).getConfig(user!!.userId)
                    ?: ContactsSearchGroupConfig()
            } catch (e: NullPointerException) {
                CrashCollector.logException(e)
                ContactsSearchGroupConfig()
            }

        /**
         * Same value as groupConfig, for callers that use a method.
         */
        @JvmStatic
        fun getConfig(): ContactsSearchGroupConfig = groupConfig
    }
}
