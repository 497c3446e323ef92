/*
 * Successful banner load outcome, wrapping the response data it received.
 */
package com.solrivia.mobile.bannerads

import com.solrivia.mobile.ResponseData

data class BannerLoadSuccess(val responseData: ResponseData) : BannerLoadResult()
