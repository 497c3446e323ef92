/*
 * Process-wide mutable age and gender, null until set and exposed to Java as statics.
 */
package com.solrivia.mobile

object UserData {
    @JvmStatic
    var age: Int? = null
    @JvmStatic
    var gender: String? = null
}
