/*
 * Sealed root that banner load outcomes, success or failure, extend.
 */
package com.solrivia.mobile.bannerads

sealed class BannerLoadResult
