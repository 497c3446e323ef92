/*
 * Abstract base for one payment method: it holds a localized title and two purchase lists, one of
 * wallet purchases and one of service purchases, and gives empty default hooks that subclasses
 * override. Subclasses must implement isSupported. They can fill the lists through the protected
 * add methods. filterServicePurchases picks, from the service purchases, those long enough for a
 * given paid service.
 */
package drug.vokrug.utils.payments;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.L10n;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class IPaymentService {

    private List<IWalletPurchase> walletPurchases;
    private List<IServicePurchase> servicePurchases;

    private CharSequence title;

    /**
     * Both lists are kept as passed, not copied, so the add methods grow the caller's own lists.
     * The title key is localized once here; setTitle later stores text as given.
     */
    protected IPaymentService(String title, List<IWalletPurchase> walletPurchases, List<IServicePurchase> servicePurchases) {
        this.walletPurchases = walletPurchases;
        this.servicePurchases = servicePurchases;
        this.title = L10n.localize(title);
    }

    /**
     * Starts with empty, growable lists and an empty title, so a subclass can fill them later
     * through the add methods.
     */
    protected IPaymentService() {
        walletPurchases = new ArrayList<IWalletPurchase>();
        servicePurchases = new ArrayList<IServicePurchase>();
        title = "";
    }

    public List<? extends IServicePurchase> filterServicePurchases(IPaidService paidService) {
        return filterPurchases(paidService, servicePurchases);
    }

    public final List<? extends IWalletPurchase> getWalletPurchases() {
        return walletPurchases;
    }

    public List<IServicePurchase> getServicePurchases() {
        return servicePurchases;
    }

    protected void addServicePurchases(List<IServicePurchase> purchases) {
        servicePurchases.addAll(purchases);
    }

    protected void addWalletPurchases(List<IWalletPurchase> purchases) {
        walletPurchases.addAll(purchases);
    }

    public final CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * By default this does nothing and never calls onError.
     */
    public void prepare(FragmentActivity activity, Runnable onError) {};

    public boolean isAvailable() { return false; }

    public CharSequence getDescription() { return null; }

    public CharSequence getActionText() { return null; }

    public void reset() { }

    /**
     * Builds a new list of each purchase whose duration is at least the paid service's duration,
     * in input order. For a service of duration 30, purchases of 7, 30 and 90 give 30 and 90. An
     * empty input gives an empty list.
     */
    protected final List<? extends IServicePurchase> filterPurchases(IPaidService paidService,
            Collection<? extends IServicePurchase> purchases) {
        List<IServicePurchase> result = new ArrayList<IServicePurchase>();

        int duration = paidService.getDuration();
        for(IServicePurchase purchase : purchases) {
            if(purchase.getDuration() >= duration) {
                result.add(purchase);
            }
        }

        return result;
    }

    public abstract boolean isSupported();

}
