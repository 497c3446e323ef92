/*
 * Builds the balance widget's full display state from wallet balances, sales, preferences, the
 * user's currency and VIP flag. User actions are merged with balance and sale update signals, and
 * every emission is turned into a complete CurrentStateResult. Each result re-reads the data it
 * shows rather than patching the previous one. The only state kept between results is the
 * surface-background flag, plus the last seen sale id stored in preferences.
 */
package com.lannetia.uikit.balance.domain

import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.uikit.balance.presentation.BalanceViewAction
import com.lannetia.uikit.balance.presentation.BalanceViewFragment
import com.lannetia.uikit.balance.presentation.BalanceViewResult
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.StringUtils
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.capitalize
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.videostreams.RatingScore

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

class BalanceViewInteractor(
        private val prefsUseCases: IPrefsUseCases,
        private val billingUseCases: IBillingUseCases,
        private val exchangeUseCases: IExchangeUseCases,
        private val salesUseCases: ISalesUseCases,
        private val balanceRepository: IBalanceRepository,
        private val userUseCases: IUserUseCases,
        private val withdrawalUseCase: WithdrawalUseCase
) {
    companion object {
        const val LAST_SALE_ID_PREFS_KEY = "LastSaleId"
    }

    /**
     * Changed only by SetIsOnSurfaceAction and then reused by every later result until the next
     * such action.
     */
    private var isOnSurfaceBg: Boolean = false

    /**
     * True only when a single active sale exists, it is a casino promo, and its id differs from
     * the one saved under LAST_SALE_ID_PREFS_KEY.
     */
    private fun getPromoBadgeVisible(): Boolean {
        return salesUseCases.getSingleActiveSale()?.let { sale ->
            sale.id != prefsUseCases.get(LAST_SALE_ID_PREFS_KEY, "") &&
                    salesUseCases.isCasinoPromoSale(sale)
        } ?: false
    }

    // Shares the incoming action stream and turns it into state results
    val actionProcessor = FlowableTransformer<BalanceViewAction, BalanceViewResult.CurrentStateResult> { actions ->
        actions.publish { selector ->
            selector.ofType(BalanceViewAction::class.java).compose(currentStateFlow)
        }
    }

    /**
     * Read only when actionProcessor is applied, which happens after construction, so it is
     * initialised by then even though it is declared later.
     */
    private val currentStateFlow = FlowableTransformer<BalanceViewAction, BalanceViewResult.CurrentStateResult> { actions ->
        Flowable.merge(listOf(
                actions,
                getUpdateBalance(),
                getUpdatePromo()
        )).map { action ->
            getResult(action)
        }
    }

    private fun getResult(action: BalanceViewAction): BalanceViewResult.CurrentStateResult {
        val balance = balanceRepository.getBalance()
        // Reset on every action, so any action other than ChangePromoBadgeAction puts the default
        // gradient back.
        var backgroundId = R.drawable.bg_vip_gradient_text
        if (action is BalanceViewAction.ChangePromoBadgeAction) {
            backgroundId = action.promoBadgeDrawable
        }
        // Saving the sale id here, before getPromoBadgeVisible runs below, makes the same result
        // already report the badge as hidden.
        if (action is BalanceViewAction.PromoBadgeVisibilityAction) {
            salesUseCases.getSingleActiveSale()?.let { sale ->
                if (salesUseCases.isCasinoPromoSale(sale)) {
                    prefsUseCases.put(LAST_SALE_ID_PREFS_KEY, sale.id)
                }
            }
        }
        if (action is BalanceViewAction.SetIsOnSurfaceAction) {
            isOnSurfaceBg = action.isOnSurfaceBg
        }
        val diamondsLabel = manageBalanceLabel(balance.diamonds, BalanceViewFragment.BalanceType.DIAMONDS)
        val coinsLabel = manageBalanceLabel(balance.coins, BalanceViewFragment.BalanceType.COINS)
        val withdrawalLabel = manageBalanceLabel(balance.withdrawal, BalanceViewFragment.BalanceType.WITHDRAWAL)
        return BalanceViewResult.CurrentStateResult(
                diamondsBalance = StringUtils.formatAndTruncateNumber(balance.diamonds),
                coinBalance = StringUtils.formatAndTruncateNumber(balance.coins),
                withdrawalBalance = withdrawalUseCase.getFormattedWithdrawal(balance.withdrawal),
                showDiamonds = billingUseCases.isDiamondsEnabled(),
                showWithdrawal = isWithdrawalEnabled(),
                diamondsLabel = diamondsLabel,
                coinsLabel = coinsLabel,
                withdrawalLabel = withdrawalLabel,
                withdrawalImageRef = withdrawalUseCase.getWithdrawalIconImageRef(),
                promoBadgeVisible = getPromoBadgeVisible(),
                promoBadgeBg = backgroundId,
                isOnSurfaceBg = isOnSurfaceBg,
                isVip = userUseCases.getSharedCurrentUser().isVip
        )
    }

    /**
     * The emitted value is ignored; it only triggers a re-read of balanceRepository.
     */
    private fun getUpdateBalance(): Flowable<BalanceViewAction.CurrentStateAction> = balanceRepository
            .balanceFlow
            .map { BalanceViewAction.CurrentStateAction }

    private fun getUpdatePromo(): Flowable<BalanceViewAction.CurrentStateAction> = salesUseCases
            .getActiveSale()
            .map { BalanceViewAction.CurrentStateAction }

    /**
     * A failed currency lookup, or a code that matches no RatingScore entry (first throws, and
     * mapCatching catches it), falls back to DEFAULT and so disables withdrawal.
     */
    private fun isWithdrawalEnabled(): Boolean {
        val enabledCountries = RatingScore.entries.filterNot { it == RatingScore.DEFAULT }
        return enabledCountries.contains(exchangeUseCases.getCurrentUserCurrencyInfo().mapCatching { it.code }.mapCatching { code ->
            RatingScore.entries.first { it.code == code }
        }.getOrDefault(RatingScore.DEFAULT))
    }

    /**
     * With a balance of 0 the DIAMONDS and COINS labels use the replenish key, and with 5 they use
     * "diamonds" or "coins". WITHDRAWAL always shows the currency name, whatever the balance.
     */
    private fun manageBalanceLabel(balance: Long, type: BalanceViewFragment.BalanceType): String {
        var label = "choose_purchase_type_bs_replenish"
        when (type) {
            BalanceViewFragment.BalanceType.DIAMONDS -> {
                if (balance != 0L) {
                    label = "diamonds"
                }
            }
            BalanceViewFragment.BalanceType.COINS -> {
                if (balance != 0L) {
                    label = "coins"
                }
            }
            BalanceViewFragment.BalanceType.WITHDRAWAL -> label = withdrawalUseCase.getWithdrawalCurrencyName()
        }
        // Every key goes through localisation first, and the localised text is then trimmed and
        // capitalised.
        return L10n.localize(label).trim().capitalize()
    }
}
