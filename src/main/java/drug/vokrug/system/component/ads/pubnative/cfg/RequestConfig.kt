/*
 * Holds ad-request settings as an immutable config object in which every field has a default; time
 * limits are in milliseconds, so 300000 is five minutes and 5000 is five seconds.
 */
package drug.vokrug.system.component.ads.pubnative.cfg

import drug.vokrug.config.IJsonConfig

data class RequestConfig(
		val requestCount: Int = 3,
        val myTargetRequestCount: Int = 3,
        val adsLeftToRequest: Int = 0,
		val provideAge: Boolean = false,
		val provideSex: Boolean = false,
		val requestTimeLimit: Long = 600000L, //10 минут
        val myTargetRequestTimeLimit: Long = 5000L,
        val enableSleepWhenFull: Boolean = true,
        val sleepWhenFullTimeout: Long = 300000L,
        val sleepWhenFullPersentLimit: Int = 10,
        val myTargetSkipRequestIfNotResumed: Boolean = true,
		val pubnativeProvideAdvertisingId:Boolean = true,
		val pubnativeSkipRequestIfNotResumed:Boolean = true
) : IJsonConfig {
	/**
	 * Accepts any values, so zero or negative counts and limits pass.
	 */
	override fun validate()= true
}
