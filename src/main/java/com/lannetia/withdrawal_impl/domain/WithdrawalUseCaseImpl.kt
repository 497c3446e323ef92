/*
 * Turns a currency code and micro-unit amounts into display values. setWithdrawalData has to run
 * first. It picks the RatingScore whose code matches, using DEFAULT when none does, and clears the
 * cached config entry. Later calls find that currency's entry in the lazily parsed CURRENCY
 * config. They use its fractional length for formatting and its ISO code for icon references, and
 * both fall back to 0 when no entry matches.
 */
package com.lannetia.withdrawal_impl.domain

import com.lannetia.billing.balance.domain.CurrencyConfig
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.L10n
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.videostreams.RatingScore
import java.math.RoundingMode
import javax.inject.Inject

@UserScope
class WithdrawalUseCaseImpl @Inject constructor(
    private val configUseCases: IConfigUseCases
) : WithdrawalUseCase {
    /**
     * Parsed on first access only, so this instance keeps the config it read then.
     */
    private val currenciesConfig: Map<String?, CurrencyInfo?> by lazy {
        configUseCases.getSafeJson(Config.CURRENCY, CurrencyConfig::class.java).currencies
    }
    /**
     * Keeps the config entry found for the current currency; a failed lookup is not stored, so it repeats on
     * the next call.
     */
    private var currencyInfo: CurrencyInfo? = null
    override var minWithdrawal: Long = 0L
        private set
    /**
     * Raw amounts count millionths of a unit.
     */
    private val microCurrencyDivider = 1000000L

    override var userCurrencyType: RatingScore = RatingScore.DEFAULT
        private set

    /**
     * Matches on each entry's own code field, not on the map key, and the first match in iteration
     * order wins.
     */
    private fun getCurrentCurrencyInfoFromConfig(): CurrencyInfo? {
        return currencyInfo?.let {
            return@let it
        } ?: currenciesConfig.asIterable().firstOrNull { it.value?.code == userCurrencyType.code }?.value?.apply {
            currencyInfo = this
        }
    }

    private fun getCurrencyFractionalLimit(): Int {
        return getCurrentCurrencyInfoFromConfig()?.fractionalLength ?: 0
    }

    private fun getCurrencyIsoCode(): Long {
        return getCurrentCurrencyInfoFromConfig()?.iso ?: 0
    }

    /**
     * Example: raw 1234567 with fractionalLength 2 gives 1.23, because extra digits are cut rather
     * than rounded, and it is shown as "1,23". With no config entry the scale is 0 and the result
     * is "1".
     */
    override fun getFormattedWithdrawal(rawWithdrawal: Long): String {
        return rawWithdrawal
            .toBigDecimal()
            .divide(
                microCurrencyDivider.toBigDecimal(),
                getCurrencyFractionalLimit(),
                RoundingMode.DOWN
            )
            .toString()
            .replace(".", ",")
    }


    override fun getWithdrawalCurrencyName(): String {
        val resourceKey: String = when (userCurrencyType) {
            RatingScore.DEFAULT -> "withdrawal_currency"
            RatingScore.RUBLES -> "withdrawal_rubles_currency"
            RatingScore.KZT -> "withdrawal_tenge_currency"
            RatingScore.USD -> "withdrawal_usd_currency"
        }
        return L10n.localize(resourceKey)
    }

    override fun getWithdrawalCurrencySign(): String {
        val userSign: String = when (userCurrencyType) {
            RatingScore.DEFAULT -> ""
            RatingScore.RUBLES -> "₽"
            RatingScore.KZT -> "₸"
            RatingScore.USD -> "$"
        }
        return userSign
    }

    /**
     * The three icon getters differ only in the variant key paired with the ISO code. That code is
     * 0 when no entry matches.
     */
    override fun getWithdrawalIconImageRef(): ImageReference {
        return ImageReference(getCurrencyIsoCode(), "currencyA3")
    }

    override fun getWithdrawalNoBgIconImageRef(): ImageReference {
        return ImageReference(getCurrencyIsoCode(), "currencyC3")
    }

    override fun getWithdrawalOutlinedIconImageRef(): ImageReference {
        return ImageReference(getCurrencyIsoCode(), "currencyB3")
    }

    override fun setWithdrawalData(currencyCode: String, minimumWithdrawal: Long) {
        userCurrencyType = RatingScore.entries.firstOrNull() {
            it.code == currencyCode
        } ?: RatingScore.DEFAULT
        // Cleared so the next lookup searches for the new currency type instead of reusing the
        // previous type's entry.
        currencyInfo = null
        minWithdrawal = minimumWithdrawal
    }
}
