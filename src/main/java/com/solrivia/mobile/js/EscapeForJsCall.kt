package com.solrivia.mobile.js

/**
 * Call form of [String.escapeForJs] (`escapeForJs(text)`), as the ad service and the storage
 * module use it.
 */
fun escapeForJs(value: String): String = value.escapeForJs()
