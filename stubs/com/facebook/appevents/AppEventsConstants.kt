// Stand-in for com.facebook.appevents.AppEventsConstants of the Facebook Android SDK (not served).
package com.facebook.appevents

object AppEventsConstants {
    const val EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration"
    const val EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method"
}
