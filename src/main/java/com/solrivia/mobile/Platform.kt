/*
 * Defines a debug flag fixed at build time.
 */
package com.solrivia.mobile

/**
 * Only dev or local count as debug.
 */
val IS_DEBUG = (BuildKonfig.JS_ENV == "dev") || BuildKonfig.JS_ENV == "local"
