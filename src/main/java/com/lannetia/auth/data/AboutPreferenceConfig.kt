/*
 * Holds the about-screen user-agreement, privacy and emergency links plus an emergency-link
 * switch, as a JSON config that accepts any values.
 */
package com.lannetia.auth.data

import drug.vokrug.config.IJsonConfig

data class AboutPreferenceConfig(
    val uaLink: String = "https://app.example/ua",
    val ppLink: String = "https://app.example/privacy",
    val emergencyUrlEnabled: Boolean = false,
    val emergencyLink: String = "https://app.example"
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
