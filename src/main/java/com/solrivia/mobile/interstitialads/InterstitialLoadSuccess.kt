/*
 * Successful interstitial load outcome holding the returned response data.
 */
package com.solrivia.mobile.interstitialads

import com.solrivia.mobile.ResponseData

data class InterstitialLoadSuccess(val responseData: ResponseData) : InterstitialLoadResult()
