/*
 * Shows the purchasable bundles for one currency and runs the chosen purchase, either a wallet
 * top-up or payment for a specific paid service. Wallet mode is chosen only by paidService being
 * null. onViewCreated reads its settings from arguments or saved state, looks up the payment
 * service by key, configures the child fragments and builds the list headers. onStart then
 * subscribes to billing state, and each emission goes through update, which rebuilds the product
 * list and the header text. A tap runs executePayment, which logs statistics, validates phone
 * input, may request SMS permission and then executes the purchase.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetia.billing.InternalCurrency;
import com.lannetia.billing.presentation.ProductViewState;
import com.lannetia.billing.sales.SalePlacement;

import drug.vokrug.IOScheduler;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.auth.domain.AbTest;
import drug.vokrug.billing.BillingState;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.IPaymentService;
import drug.vokrug.billing.IPurchase;
import drug.vokrug.billing.PaidService;
import drug.vokrug.billing.ServicePurchase;
import drug.vokrug.billing.WalletPurchase;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.currency.CurrencyStatUtils;
import drug.vokrug.currency.DvCurrency;
import drug.vokrug.currency.DvCurrencyJavaExt;
import drug.vokrug.dagger.Components;
import drug.vokrug.image.ImageUtils;
import drug.vokrug.imageloader.domain.ImageReference;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.sms.sending.SendSmsPermissionsStrategiesKt;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.InputFilters;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.vip.IVipBenefitsUseCase;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Header views, the restored settings and the last attempted purchase are held in fields so that
 * lifecycle callbacks, list clicks and permission results all work on the same state.
 */
public class BillingServiceFragment extends L10nFragment implements IPaymentView {
    /**
     * These source tags are appended to tracked action strings; FROM_PERMISSION also suppresses
     * the coin-purchase event when a purchase is retried.
     */
    private static final String FROM_DESCR = "descr";
    private static final String FROM_BUTTON = "btn";
    private static final String FROM_PERMISSION = "permission";

    /**
     * Payment service name for which executePayment skips the coin-purchase statistics event.
     */
    private static final String UNKNOWN_PAYMENT_NAME = "unknown";
    /**
     * Under this key arguments hold the payment service's simple class name, and saved state holds
     * paymentServiceKey.
     */
    protected static final String PAYMENT_SERVICE_KEY = "PAYMENT_SERVICE_KEY";

    protected static final String PAID_SERVICE_KEY = "PAID_SERVICE";
    protected static final String DV_CURRENCY_ID_KEY = "DV_CURRENCY_ID_KEY";
    protected static final String EXECUTOR_KEY = "EXECUTOR";

    protected static final String IMAGE_ID_KEY = "IMAGE_ID_KEY";
    protected static final String PROMO_PURCHASE_KEY = "PROMO_PURCHASE_KEY";
    protected static final String CHECK_LOGIN_COUNT_KEY = "CHECK_LOGIN_COUNT_KEY";


    /**
     * Orders purchases by ascending currency amount; for example, amounts 100 and 50 sort as 50,
     * then 100.
     */
    private static final Comparator<IPurchase> ASC_COMPARATOR =  (o1, o2) -> (int) (o1.getDvCurrencyAmount() - o2.getDvCurrencyAmount());

    /**
     * The header views are bound in onViewCreated and filled by updatePaymentDescription on each
     * billing state update.
     */
    TextView subTextView;
    TextView textView;
    ListView listView;
    ImageView imageView;
    View paymentDescriptionView;

    @Inject
    CurrentUserInfo currentUserInfo;
    @Inject
    IBillingStoreNavigator billingStoreNavigator;
    @Inject
    IVipBenefitsUseCase vipBenefitsUseCase;
    @Inject
    IUserUseCases userUseCases;
    /**
     * executePayment, onBecameVisible and getPurchasesList read this into a local and skip their
     * use-case work when it is null.
     */
    protected IBillingUseCases billingUseCases;

    /**
     * Taken from Components when the fragment is constructed, not through injection.
     */
    private final SendSmsUseCases sendSmsUseCases = Components.getSendSmsUseCases();

    /**
     * Currency whose bundles are shown; when it is absent from the arguments it falls back to
     * purchased coins.
     */
    protected long dvCurrencyId;
    /**
     * Null selects wallet mode in isWallet, which then governs the purchase list, the header text
     * and the purchase branch.
     */
    @Nullable protected PaidService paidService;
    private IPaymentService paymentService;
    private long imageId;
    private IPurchase promoPurchase;

    /**
     * Simple class name of the payment service, used as the lookup key for
     * Components.getBilling().getService and persisted in onSaveInstanceState.
     */
    String paymentServiceKey;
    /**
     * A value of zero is passed to ServicePurchase.execute as null.
     */
    protected long executorUnique;
    protected PreferencesComponent preferences;
    /**
     * Set only when the service requires validation; while it is non-null, executePayment
     * validates and reports its text.
     */
    private LocalizedHintAppCompatEditText phoneInput;

    private boolean checkLoginCount;
    /**
     * Set just before the SMS permission check, so a later permission grant can retry the same
     * item.
     */
    private IPurchase lastPurchaseItem;

    /**
     * Packs all settings into the arguments. The payment service is stored only by its simple
     * class name, so onViewCreated resolves an instance again from that key.
     */
    public static Fragment getFragment(long dvCurrencyId, @Nullable PaidService paidService, IPaymentService paymentService, IPurchase promoPurchase,
                                       long imageId, Boolean checkLoginCount, long executorUnique) {
        Fragment fragment = new BillingServiceFragment();
        Bundle args = new Bundle();
        args.putLong(DV_CURRENCY_ID_KEY, dvCurrencyId);
        args.putSerializable(PAID_SERVICE_KEY, paidService);
        args.putString(PAYMENT_SERVICE_KEY, paymentService.getClass().getSimpleName());
        args.putSerializable(PROMO_PURCHASE_KEY, promoPurchase);
        args.putLong(EXECUTOR_KEY, executorUnique);
        args.putLong(IMAGE_ID_KEY, imageId);
        args.putBoolean(CHECK_LOGIN_COUNT_KEY, checkLoginCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when no payment service is resolved. Otherwise it returns the purchases for
     * dvCurrencyId in ascending order, paired with the item to mark as popular.
     */
    private Pair<List<IPurchase>, IPurchase> getPurchases() {
        List<IPurchase> orderedPurchase = new ArrayList<>();
        IPaymentService paymentService = this.paymentService;

        if (paymentService == null) {
            return null;
        }

        // Wallet mode lists wallet purchases, while service mode asks for the purchases possible
        // for paidService in this currency.
        List<? extends IPurchase> purchases = isWallet() ? paymentService.getWalletPurchases()
                : paymentService.getPossiblePurchases(paidService, dvCurrencyId, 0, false);


        // Purchases in other currencies are dropped, so an empty source or no match gives an empty
        // list.
        for (IPurchase purchase : purchases) {
            if(purchase.getDvCurrencyId() == dvCurrencyId) {
                orderedPurchase.add(purchase);
            }
        }

        Collections.sort(orderedPurchase, ASC_COMPARATOR);

        // Without a promo, the second-cheapest item is marked, or the only one: 1 item gives index
        // 0 and 3 items give index 1. A promo is marked even if the filter dropped it, and an
        // empty list without a promo gives a null mark.
        IPurchase mark;
        if(promoPurchase == null && !orderedPurchase.isEmpty()) {
            mark = orderedPurchase.get(Math.min(1, orderedPurchase.size() - 1));
        } else {
            mark = promoPurchase;
        }

        return new Pair<>(orderedPurchase, mark);
    }

    /**
     * Delegates the text to the billing use cases; it returns an empty string when they are
     * absent, and that string is then reported as is.
     */
    private String getPurchasesList(IPaymentService paymentService, final List<? extends IPurchase> purchases, final IPurchase popularPurchase, String currencyType) {
        IBillingUseCases billingUseCases = this.billingUseCases;

        if (billingUseCases != null) {
            return billingUseCases.getPurchasesInfo(paymentService, purchases, popularPurchase, currencyType);
        } else {
            return "";
        }
    }

    /**
     * A null item, as update passes when there are no products, is ignored; any other item is paid
     * for with the FROM_DESCR tag.
     */
    void onProductClicked(ProductViewState item, View view) {
        if (item != null) {
            executePayment(item.getPurchase(), FROM_DESCR);
        }
    }

    /**
     * Adds a phone-number header only for services that require validation, prefilled with the
     * service's validation data text.
     */
    private void setListHeader() {
        if(paymentService != null && paymentService.isValidated()) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.billing_validate_header, listView, false);
            TextView descr = header.findViewById(R.id.text);
            phoneInput = header.findViewById(R.id.phone_number);

            descr.setText(paymentService.getValidateDescr());
            phoneInput.setText(paymentService.getValidateDataDescr());
            phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneInput.setFilters(InputFilters.PHONE_NUMBER);
            // On Done the text is validated, and a rejected value is replaced by the prefilled
            // one; the keyboard is hidden either way. Returning true consumes the action, and
            // other actions return false so default handling applies.
            phoneInput.setOnEditorActionListener((v, actionId, event) -> {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!paymentService.validateService(v.getText().toString())) {
                        phoneInput.setText(paymentService.getValidateDataDescr());
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                    return true;
                }
                return false;
            });

            // Added after the billing header from onViewCreated, so it appears below it.
            listView.addHeaderView(header);

            Drawable phoneDrawable = getResources().getDrawable(R.drawable.ic_edit_black_24dp);
            // Tints the edit icon with a fixed color value and places it at the end of the phone
            // field.
            ImageUtils.setTint(phoneDrawable, -6908266);
            phoneInput.setCompoundDrawables(null, null, phoneDrawable, null);
        }
    }

    public boolean isWallet() {
        return paidService == null;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the injected fields are ready before the rest of
        // the lifecycle proceeds.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    /**
     * Reports a show event listing the purchases offered for the current currency, and does
     * nothing when the use cases or the payment service are missing.
     */
    @Override
    public void onBecameVisible() {
        IBillingUseCases billingUseCases = this.billingUseCases;
        if (billingUseCases == null) {
            return;
        }

        Pair<List<IPurchase>, IPurchase> purchases = getPurchases();
        if (purchases == null) {
            return;
        }

        // The same currency-to-statistics conversion is used by executePayment, so show and tap
        // events share currency labels.
        String currencyType = CurrencyStatUtils.toStatCurrencyType(dvCurrencyId);
        final String purchasesStr = getPurchasesList(paymentService, purchases.first, purchases.second, currencyType);
        UnifyStatistics.clientWalletPurchaseTypeShow(currencyType, purchasesStr, paymentService.getName(), "wallet");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are fetched from Components here rather than injected.
        preferences = Components.getPreferencesComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_billing_service, container, false);
    }

    /**
     * Hook for subclasses: null adds no footer, and a non-null view is appended to the list in
     * onViewCreated.
     */
    public View getFooter() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the SMS permission request code with a non-empty result. A grant retries the purchase
        // remembered in lastPurchaseItem, tagged FROM_PERMISSION so the coin-purchase event is not
        // logged a second time. A denial shows the permanent-block notice.
        if (requestCode == SendSmsPermissionsStrategiesKt.REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if ((lastPurchaseItem != null)) {
                    executePayment(lastPurchaseItem, FROM_PERMISSION);
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                sendSmsUseCases.checkPermanentBlockNotification(activity, permissions[0],
                        "permission_caption_sms", "permission_text_sms", true);
            }
        }
    }

    /**
     * The order is statistics, then phone validation, then remembering the item, then the SMS
     * permission check, then execution. As a result, taps rejected by validation or waiting on
     * permission are still logged. When checkAndRequest returns false the method stops, and
     * onRequestPermissionsResult later retries with lastPurchaseItem, which is why that field is
     * set before the check.
     */
    public final void executePayment(@NotNull final IPurchase buyItem, String from) {
        IBillingUseCases billingUseCases = this.billingUseCases;
        if (billingUseCases != null) {
            String currencyType = CurrencyStatUtils.toStatCurrencyType(dvCurrencyId);
            // The promo flag is an identity comparison, so only the exact promo instance counts as
            // the promo tier.
            final String purchaseTier = billingUseCases.getPurchaseTierInfo(paymentService, buyItem, promoPurchase == buyItem, currencyType);
            // The source comes from an argument key and defaults to an empty string; the phone
            // text is reported only when the validation header exists.
            UnifyStatistics.clientTapButtonBuyCoins(currencyType, purchaseTier, phoneInput != null ? phoneInput.getText().toString() : "", getArguments().getString("drug.vokrug.activity.billing.SOURCE", ""), "wallet");
        }

        String name = paymentService.getName();
        // Skipped for the unknown service name and for permission retries, since the original tap
        // already logged this event.
        if (!UNKNOWN_PAYMENT_NAME.equals(name) && !FROM_PERMISSION.equals(from)) {
            UnifyStatistics.clientPurchaseCoins(String.valueOf(buyItem.getDvCurrencyAmount()), name);
        }

        // A rejected phone number ends the attempt before the item is remembered or any purchase
        // starts.
        if (phoneInput != null && !paymentService.validateService(phoneInput.getText().toString())) {
            return;
        }

        lastPurchaseItem = buyItem;
        if (buyItem.requiredSendSms()) {
            if (!sendSmsUseCases.checkAndRequest(requireActivity(), "permission_caption_sms", "permission_text_sms", true)) {
                return;
            }
        }

        PurchaseCallback purchaseCb = new PurchaseCallback(this);

        // Wallet mode accepts only WalletPurchase items; any other item type throws
        // IllegalArgumentException.
        if (isWallet()) {
            if(buyItem instanceof WalletPurchase) {
                ((WalletPurchase) buyItem).execute(getActivity(), purchaseCb);

                // For example, an amount of 100 tapped from the button is tracked as
                // "purchased.100.wallet.btn".
                Statistics.trackAction("user.action", "purchased." + buyItem.getDvCurrencyAmount() + ".wallet." + from);
            } else {
                throw new IllegalArgumentException("paid service is null, but item is not wallet purchase");
            }
        } else {
            if(buyItem instanceof ServicePurchase){
                ServicePurchase servicePurchase = (ServicePurchase) buyItem;

                // The executor id is passed as null when it is zero, and the use cases, the paid
                // service, the activity and the callback go along with it.
                servicePurchase.execute(billingUseCases, executorUnique == 0 ? null : executorUnique, paidService, getActivity(), purchaseCb);

                // Tracks, for example, "purchased.100.service.<code>.btn", where the code is that
                // of paidService.
                Statistics.trackAction("user.action", "purchased." + buyItem.getDvCurrencyAmount() + ".service." + paidService.getCode() + "." + from);
                String currencyType = DvCurrencyJavaExt.toStatCurrencyType(buyItem.getDvCurrencyId());
                final String serviceId = buyItem.getCode();
                // Locale.ROOT keeps the lowercased service type the same on every device locale.
                UnifyStatistics.clientWalletCharged(String.valueOf(buyItem.getDvCurrencyAmount()),
                        currencyType,paidService.getPaidServiceType().toString().toLowerCase(Locale.ROOT),
                        getArguments().getString("drug.vokrug.activity.billing.SOURCE", ""), serviceId);
            }else {
                // Service mode accepts only ServicePurchase items.
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that getFragment puts in the arguments, so onViewCreated can read
        // either source. The payment service key is a String, so getString reads it back.
        super.onSaveInstanceState(outState);
        outState.putLong(DV_CURRENCY_ID_KEY, dvCurrencyId);
        outState.putSerializable(PAID_SERVICE_KEY, paidService);
        outState.putSerializable(PAYMENT_SERVICE_KEY, paymentServiceKey);
        outState.putSerializable(PROMO_PURCHASE_KEY, promoPurchase);
        outState.putLong(EXECUTOR_KEY, executorUnique);
        outState.putLong(IMAGE_ID_KEY, imageId);
        outState.putBoolean(CHECK_LOGIN_COUNT_KEY, checkLoginCount);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribes only when a payment service was resolved; billing state is loaded on the IO
        // scheduler and delivered to update on the UI thread, with the subscription kept in
        // onStartSubscription.
        if (paymentService != null) {
            onStartSubscription.add(
                billingUseCases.getBillingState(false)
                        .subscribeOn(IOScheduler.Companion.ioScheduler())
                        .observeOn(UIScheduler.uiThread())
                        .subscribe(this::update)
            );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dividers are removed so the header and product rows sit without separators.
        listView = view.findViewById(R.id.service_products);
        listView.setDivider(null);
        listView.setDividerHeight(0);

        Bundle arguments = getArguments();

        // A fresh creation reads the arguments and a recreation reads the saved state. Only the
        // arguments path defaults the currency to purchased coins.
        if (savedInstanceState == null) {
            dvCurrencyId = arguments.getLong(DV_CURRENCY_ID_KEY, DvCurrency.COIN_PURCHASED.getCode());
            paidService = (PaidService) arguments.getSerializable(PAID_SERVICE_KEY);
            checkLoginCount = arguments.getBoolean(CHECK_LOGIN_COUNT_KEY);
        } else {
            dvCurrencyId = savedInstanceState.getLong(DV_CURRENCY_ID_KEY);
            paidService = (PaidService) savedInstanceState.getSerializable(PAID_SERVICE_KEY);
            checkLoginCount = savedInstanceState.getBoolean(CHECK_LOGIN_COUNT_KEY);
        }

        // Null arguments make getString throw; the exception is logged and paymentServiceKey keeps
        // its prior value.
        try {
            if (savedInstanceState != null && savedInstanceState.containsKey(PAYMENT_SERVICE_KEY)) {
                paymentServiceKey = savedInstanceState.getString(PAYMENT_SERVICE_KEY);
            } else {
                paymentServiceKey = arguments.getString(PAYMENT_SERVICE_KEY);
            }
        } catch (NullPointerException e) {
            CrashCollector.logException(e);
        }
        // May yield null, and a null service disables the onStart subscription, getPurchases and
        // the validation header.
        paymentService = Components.getBilling().getService(paymentServiceKey, checkLoginCount);
        if (savedInstanceState == null) {
            promoPurchase = (IPurchase) arguments.getSerializable(PROMO_PURCHASE_KEY);
            imageId = arguments.getLong(IMAGE_ID_KEY);
            executorUnique = arguments.getLong(EXECUTOR_KEY);
        } else {
            promoPurchase = (IPurchase) savedInstanceState.getSerializable(PROMO_PURCHASE_KEY);
            imageId = savedInstanceState.getLong(IMAGE_ID_KEY);
            executorUnique = savedInstanceState.getLong(EXECUTOR_KEY);
        }

        // The casino flag depends on whether the current user's active A/B tests include the
        // casino promo.
        boolean casinoIsAvailable = userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.CASINO_PROMO_AVAILABLE);

        // The child tagged with the wallet sale placement name receives the service name and
        // currency code. setArguments is called on it directly, so it must already exist in the
        // child fragment manager at this point.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(SalePlacement.WALLET.getPlacementName());
        Bundle fragmentArguments = new Bundle();
        if (paymentService != null) {
            paymentService.getName();
            fragmentArguments.putString("payment_service_name", paymentService.getName());
        }
        fragmentArguments.putLong("currency_code", dvCurrencyId);
        fragment.setArguments(fragmentArguments);

        // The casino promo child gets its flag only when it is present and the currency is not
        // bonus coins.
        Fragment casinoPromoFrame = getChildFragmentManager().findFragmentByTag("CasinoPromo");
        if (casinoPromoFrame != null && dvCurrencyId != DvCurrency.COIN_BONUS.getCode()) {
            fragmentArguments = new Bundle();
            fragmentArguments.putBoolean("CASINO_ENABLED", casinoIsAvailable);
            casinoPromoFrame.setArguments(fragmentArguments);
        }

        // The billing header is added as non-selectable, so taps on it are not list item clicks;
        // its views are cached for updatePaymentDescription.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_billing, listView, false);
        textView = header.findViewById(R.id.text);
        subTextView = header.findViewById(R.id.sub_text);
        imageView = header.findViewById(R.id.image);
        paymentDescriptionView = header.findViewById(R.id.payment_descr);
        listView.addHeaderView(header, null, false);
        // The optional validation header is added after the billing header, and the optional
        // footer is added last.
        setListHeader();
        View footer = getFooter();
        if (footer != null) {
            listView.addFooterView(footer);
        }
    }

    /**
     * Subclasses must call this method. Each emission builds a new adapter, and the popular
     * product follows the same index rule as getPurchases: 1 product gives index 0 and 2 or more
     * give index 1.
     */
    @CallSuper
    public void update(BillingState billingState) {
        updatePaymentDescription();

        List<ProductViewState> productsInfo = BillingServiceLegacyFragmentHelper.billingStateToProductsInfo(billingState,
                paymentService,
                InternalCurrency.parseLong(dvCurrencyId),
                paidService,
                vipBenefitsUseCase);

        ProductListAdapter adapter = new ProductListAdapter(this, getContext(), productsInfo);
        listView.setAdapter(adapter);

        ProductViewState popularProduct = productsInfo.size() > 0
                ? productsInfo.get(Math.min(productsInfo.size() - 1, 1)) : null;

        // The description click pays for the popular product, which is null, and so ignored, when
        // the list is empty.
        View paymentDescriptionView = this.paymentDescriptionView;
        if (paymentDescriptionView == null) {
            return;
        }

        paymentDescriptionView.setOnClickListener(v -> onProductClicked(popularProduct, v));
    }

    /**
     * Wallet mode sets the icon and fixed texts by currency and returns. Service mode picks an
     * icon and fallback keys by service type; the service's own title and subtitle keys win when
     * non-empty, and both are localized as plurals of the cost. For example, VIP_WEEK with an
     * empty title key and cost 5 gives localizePlural("billing_vip_week_description", 5).
     */
    public void updatePaymentDescription() {
        // Fallback keys for service types that set none of their own
        String apiId = "diamonds_wallet_description";
        String subapiId = "diamonds_wallet_subdescription";

        String titleL10nKey;
        String subtitleL10nKey;
        int cost;

        if (isWallet()) {
            if (dvCurrencyId == DvCurrency.DIAMOND.getCode()) {
                imageView.setImageResource(R.drawable.ic_wallet_diamonds);
                textView.setVisibility(View.VISIBLE);
                textView.setText(L10n.localize("diamonds_wallet_description"));
                subTextView.setText(L10n.localize("diamonds_wallet_subdescription"));
            } else if (dvCurrencyId == DvCurrency.WITHDRAWAL.getCode()) {
                // The withdrawal icon is resolved from a theme attribute so it follows the current
                // theme; its title is hidden.
                TypedValue typedValue = new TypedValue();
                requireContext().getTheme().resolveAttribute(R.attr.themeCurrencyWithdrawalRubIcon, typedValue, true);

                imageView.setImageResource(typedValue.resourceId);

                textView.setVisibility(View.GONE);
                subTextView.setText((L10n.localize("exchange_info_text")));

            } else {
                imageView.setImageResource(R.drawable.ic_coins_medium);
                textView.setVisibility(View.VISIBLE);
                textView.setText(L10n.localize("billing_wallet_description"));
                subTextView.setText(L10n.localize("billing_wallet_subdescription"));
            }

            return;
        } else {

            titleL10nKey = paidService.getTitleL10nKey();
            subtitleL10nKey = paidService.getSubtitleL10nKey();

            switch (paidService.getPaidServiceType()) {
                case PAY_ACCOUNT:
                    imageView.setImageResource(R.drawable.ic_paid_account);
                    apiId = "billing_pay_account_description";
                    subapiId = "billing_pay_account_subdescription";
                    break;
                case VOTE:
                    imageView.setImageResource(R.drawable.ic_billing_vote_for);
                    subapiId = "billing_vote_for_subdescription";
                    apiId = "billing_vote_for_description";
                    break;
                case VIDEO_STREAM_VOTE_UP:
                    imageView.setImageResource(R.drawable.ic_vote_up_blue);
                    apiId = "billing_vote_for_description";
                    // This type has no fallback subtitle key.
                    subapiId = null;
                    break;
                case VIDEO_STREAM_SUPER_LIKE:
                    imageView.setImageResource(R.drawable.ic_super_like_colored);
                    apiId = "billing_super_like_for_description";
                    subapiId = "billing_present_subdescription";
                    break;
                case VIDEO_STREAM_GIFT:
                // Gifts and presents load a small server image for imageId. The fallback title
                // depends on the currency: purchased coins, diamonds, or no fallback for anything
                // else.
                case PRESENT:
                    ImageHelperKt.showServerImage(imageView, ImageType.GIFT.getSmallRef(imageId), ShapeProvider.ORIGINAL);

                    subapiId = "billing_present_subdescription";
                    if (dvCurrencyId == DvCurrency.COIN_PURCHASED.getCode()) {
                        apiId = "billing_present_description";
                    } else if (dvCurrencyId == DvCurrency.DIAMOND.getCode()) {
                        apiId = "billing_present_description_diamond";
                    } else {
                        apiId = null;
                    }
                    break;
                case COMPLIMENT:
                    imageView.setImageResource(R.drawable.ic_compliments);
                    apiId = "billing_compliment_description";
                    subapiId = "billing_compliments_subdescription";
                    break;
                case PHOTOLINE:
                    imageView.setImageResource(R.drawable.ic_photoline);
                    apiId = "billing_photoline_description";
                    subapiId = "billing_vip_subdescription";
                    break;
                case VIP_WEEK:
                    imageView.setImageResource(R.drawable.crown_big);
                    apiId = "billing_vip_week_description";
                    subapiId = "billing_vip_subdescription";
                    break;
                case VIP_MONTH:
                    imageView.setImageResource(R.drawable.crown_big);
                    apiId = "billing_vip_month_description";
                    subapiId = "billing_vip_subdescription";
                    break;
                // TTS keeps the diamond wallet keys as its fallbacks.
                case TTS:
                    imageView.setImageResource(R.drawable.ic_wallet_diamonds);
                    break;
                case WALL_CHOSEN:
                case WALL_COMMON:
                case WALL_NATIVE:
                    imageView.setImageResource(R.drawable.ic_billing_wall);
                    apiId = "billing_wall_description";
                    subapiId = "billing_wall_subdescription";
                    break;
                case MEETINGS:
                    imageView.setImageResource(R.drawable.ic_billing_meetings);
                    apiId = "billing_meetings_description";
                    subapiId = "billing_meetings_subdescription";
                    break;
                case UNBLOCK_AVATAR:
                    imageView.setImageResource(R.drawable.ic_billing_unblock_ava);
                    apiId = "billing_unblock_ava_description";
                    subapiId = "billing_unblock_ava_subdescription";
                    break;
                case STICKER:
                    // Stickers and badges also load server images for imageId, using the choice
                    // and middle image references respectively.
                    ImageReference ref = ImageType.STICKER.getChoiceRef(imageId);
                    ImageHelperKt.showServerImage(imageView, ref, ShapeProvider.ORIGINAL);

                    apiId = "billing_stickers_description";
                    subapiId = "billing_stickers_subdescription";
                    break;
                case BADGE:
                    ImageHelperKt.showServerImage(imageView, ImageType.BADGE.getMiddleRef(imageId), ShapeProvider.ORIGINAL);

                    apiId = "badge_description";
                    subapiId = "billing_badges_subdescription";
                    break;
                case MESSAGE_TO_TOP:
                    imageView.setImageResource(R.drawable.ic_medium_coins_pile_high_res);
                    apiId = "start_with_message_to_top_purchase_text";
                    subapiId = "billing_start_with_message_to_top_description";
                    break;
                // Unlisted types get no fallback keys, so only the service's own keys can supply
                // text.
                default:
                    subapiId = null;
                    apiId = null;
                    break;
            }

            cost = paidService.getCost();
        }

        // The title is built with tag markup through MessageBuilder, while the subtitle below is
        // set as plain localized text.
        String message = L10n.localizePlural(TextUtils.isEmpty(titleL10nKey) ? apiId : titleL10nKey, cost);
        SpannableString localize = MessageBuilder.build(message, IRichTextInteractor.BuildType.TAGS);
        textView.setText(localize);

        String submessage = L10n.localizePlural(TextUtils.isEmpty(subtitleL10nKey) ? subapiId : subtitleL10nKey, cost);
        subTextView.setText(submessage);


    }
}
