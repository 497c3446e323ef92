/*
 * Sends a chat message to the server as command 196, with the replied message id and the text as
 * parameters. When the answer arrives, the original message takes the server id and time. A copy
 * decoded from the same answer is then handed, on the UI thread, to each open MegaChatPresenter
 * for its item view.
 */
package drug.vokrug.activity.mian.chats.mega;

import drug.vokrug.app.DVApplication;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.ThreadingUtils;

class MegaChatWrite extends Command {
    private final MegaChatMessage message;

    MegaChatWrite(MegaChatMessage message) {
        super(196);
        this.message = message;
        addParam(message.replyMessageId);
        addParam(message.text);
    }

    @Override
    protected void parseAnswer(long id, Object[] data) {
        message.updateFromServer(data[0]);
        // Shadows the field; equality is by id, so this copy equals the updated original.
        final MegaChatMessage message = new MegaChatMessage(data[0]);
        ThreadingUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Iterable<MegaChatPresenter> chatPresenters = DVApplication.get().getPresenterManager().getPresenterByClass(MegaChatPresenter.class);
                for (MegaChatPresenter presenter : chatPresenters) {
                    presenter.updateItemView(message);
                }
            }
        });

    }
}
