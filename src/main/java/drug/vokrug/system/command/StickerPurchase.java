/*
 * Buys a sticker category as command 129 through the payment command flow, then applies the result
 * to the local sticker catalogue and the user's balance. The same result handling runs both when
 * the payment flow reports payment in onPaid and when a reply arrives through the command listener
 * in onCommandResult. The listener path also passes the code to handleResultCode. Whether success
 * is announced depends on how the command was constructed.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.sticker.StickerCategory;
import drug.vokrug.utils.sticker.StickersProvider;

public class StickerPurchase extends PaymentCommand implements ICommandListener {


    private final boolean setId;

    @Override
    protected String getSuccessToastKey() { return "toast_payment_success_stickers"; }

    /**
     * True when a period id was passed or the no-argument constructor was used.
     */
    @Override
    protected boolean shouldNotify() {
        return setId;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected void onPaid(Object[] result) {
        applyPurchaseResult(result);
    }

    /**
     * Expects the result as {code, balance, categoryId, dueDate}, and ignores any code other than
     * 0. If the category is unknown locally, the balance is left untouched too.
     */
    public static void applyPurchaseResult(Object[] result) {
        int resultCode = (int) (long) (Long) result[0];
        if (resultCode == 0) {
            long balance = (Long) result[1];
            long categoryId = (Long) result[2];
            long dueDate = (Long) result[3];
            StickerCategory stickerCategory = StickersProvider.getInstance().getCategory(categoryId);
            if (stickerCategory != null) {
                stickerCategory.setPurchased(true);
                stickerCategory.setDueDate(dueDate);
                CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();
                if (currentUser != null) {
                    currentUser.setBalance(balance);
                }
            }
        }
    }

    public StickerPurchase(Long categoryId) {
        this(categoryId, null);
    }
    public StickerPurchase(Long categoryId, Long periodId){
        super(129);
        // A null periodId is still added as a parameter, after the category id.
        setId = periodId != null;

        addParam(categoryId);
        addParam(periodId);
    }

    /**
     * Adds no parameters and counts as having a period for notification.
     */
    public StickerPurchase() {
        super(129);
        setId = true;
    }

    /**
     * Does nothing on failure, so no local state changes.
     */
    @Override
    public void onCommandFailed() {
    }

    @Override
    public void onCommandResult(Long commandResult, Object[] freeData) {
        applyPurchaseResult(freeData);
        handleResultCode((Long) freeData[0]);
    }
}
