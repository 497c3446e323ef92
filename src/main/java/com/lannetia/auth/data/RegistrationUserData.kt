/*
 * Registration profile fields, with birth date kept as separate year, month and day numbers.
 */
package com.lannetia.auth.data

data class RegistrationUserData(
    val nick: String,
    val city: String,
    val language: String,
    val yearOfBirth: Long,
    val monthOfBirth: Long,
    val dayOfBirth: Long,
    val isMale: Boolean
)
