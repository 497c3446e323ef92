/*
 * Action to run after a purchase completes, either paid from the wallet or bought through the
 * store. Each instance stamps a unique id from the current time when it is created.
 */
package drug.vokrug.utils.payments;

import java.io.Serializable;

public abstract class IPurchaseExecutor implements Serializable {

    public final Long unique;

    public IPurchaseExecutor() {
        super();
        unique = System.currentTimeMillis();
    }

    public abstract void purchasedFromWallet(int chargedCount);

    public abstract void purchased();
}
