/*
 * Declares the withdrawal contract. A caller stores the currency code and minimum amount through
 * setWithdrawalData, then reads formatted amounts, the currency name and sign, icon references and
 * the resulting currency type.
 */
package com.lannetia.withdrawal_api.domain

import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.videostreams.RatingScore

interface WithdrawalUseCase {
    fun setWithdrawalData(currencyCode: String, minimumWithdrawal: Long)
    fun getFormattedWithdrawal(rawWithdrawal: Long): String
    fun getWithdrawalCurrencyName(): String
    fun getWithdrawalCurrencySign(): String
    fun getWithdrawalIconImageRef(): ImageReference
    fun getWithdrawalNoBgIconImageRef(): ImageReference
    fun getWithdrawalOutlinedIconImageRef(): ImageReference

    val userCurrencyType: RatingScore
    val minWithdrawal: Long
}
