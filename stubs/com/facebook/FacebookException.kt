// Stand-in for com.facebook.FacebookException of the Facebook Android SDK (not served).
package com.facebook

open class FacebookException(message: String? = null) : RuntimeException(message)
