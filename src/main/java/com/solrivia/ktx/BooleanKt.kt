/*
 * Converts a Boolean to 1 when true, and to null or 0 when false.
 */
package com.solrivia.ktx

fun Boolean.getOneOrNull(): Int? = if (this) 1 else null

val Boolean.int: Int get() = if (this) 1 else 0
