/*
 * Common base for provider tokens; subclasses mark which provider's flow produced it.
 */
package com.lannetia.auth.social.presentation

sealed class AuthTokenData(val token: String)
