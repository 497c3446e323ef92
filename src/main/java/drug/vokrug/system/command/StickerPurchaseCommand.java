/*
 * Buys a sticker category with payment command code 129, optionally passing a unique value. A
 * status 0 answer marks the category and pack as purchased in StickersProvider and sets the
 * current user's money. It then posts a balance event and, when a category comes back, a sticker
 * pack event; any other status changes nothing. The listener callback also shows a toast for the
 * status.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.listeners.BalanceChangeEvent;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickerPackEvent;
import drug.vokrug.utils.sticker.StickersProvider;

import org.jetbrains.annotations.NotNull;

public class StickerPurchaseCommand extends PaymentCommand implements ICommandListener {
    /**
     * True when a unique value was given, and for the no-argument constructor; ignoreNoMoneyResult
     * returns it.
     */
    private final boolean withSms;

    public StickerPurchaseCommand(Long categoryId) {
        this(categoryId, null);
    }

    public StickerPurchaseCommand(Long categoryId, Long unique) {
        super(129);

        withSms = unique != null;

        addParam(categoryId);
        addParam(unique);
    }

    public StickerPurchaseCommand() {
        super(129);
        withSms = true;
    }

    @Override
    protected boolean ignoreNoMoneyResult() {
        return withSms;
    }

    @Override
    protected void onOKResult(@NotNull Object[] result) {
        handleResult(result);
    }

    private void handleResult(Object[] result) {
        int status = ((Long) result[0]).intValue();
        // Only a status 0 answer is read further, taking money, category id and pack id from slots
        // 1 to 3.
        if (status != 0) return;

        long money = (Long) result[1];
        long categoryId = (Long) result[2];
        long packId = (Long) result[3];

        StickersProvider provider = StickersProvider.getInstance();
        // The result may be null, and in that case no pack event is posted.
        StickerCategory category = provider.categoryPurchased(categoryId, packId);

        CurrentUserInfo user = Components.getCurrentUser();
        if (user != null) {
            user.setMoney(money);
        }

        eventBus.post(new BalanceChangeEvent(money));

        if (category != null) {
            eventBus.post(new StickerPackEvent(category));
        }
    }

    @Override
    public void commandReceived(Long id, Object[] result) {
        handleResult(result);
        // Unlike onOKResult, this path also shows the toast for the status after handling it.
        showResultToast((Long) result[0]);
    }

    @Override
    protected String getSuccessL10nKey() {
        return "toast_payment_success_stickers";
    }

    @Override
    public void timeout() {}
}
