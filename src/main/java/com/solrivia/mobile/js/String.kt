/*
 * Escapes text for embedding in a JavaScript template literal.
 */
package com.solrivia.mobile.js

/**
 * Backslashes are doubled first so the backslashes added by later replacements are not doubled
 * again.
 */
fun String.escapeForJs(): String =
    this
        .replace("\\", "\\\\")
        .replace("`", "\\`")
        .replace("\${", "\\\${")
