/*
 * After a sticker pack is bought, sends a StickerPurchaseCommand for the category. The store path
 * also passes the executor's unique id; the wallet path does not and ignores chargedCount.
 */
package drug.vokrug.utils.payments;

import drug.vokrug.system.command.StickerPurchaseCommand;

public class StickerPackPurchaseExecutor extends IPurchaseExecutor {

    final long categoryId;

    public StickerPackPurchaseExecutor(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void purchasedFromWallet(int chargedCount) {
        StickerPurchaseCommand command = new StickerPurchaseCommand(categoryId);
        command.send();
    }

    @Override
    public void purchased() {
        StickerPurchaseCommand command = new StickerPurchaseCommand(categoryId, unique);
        command.send();
    }
}
