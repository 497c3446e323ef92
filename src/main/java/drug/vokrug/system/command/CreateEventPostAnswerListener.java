/*
 * Listens for the answer to the post-creation step and reuses its owner's failure toast, so a
 * failed post looks to the user like a failed upload.
 */
package drug.vokrug.system.command;

import drug.vokrug.server.data.Command;

/**
 * Completion of the post that UploadEventContentCommand creates once an uploaded event image is
 * complete: a server error or a time-out shows the upload's failure toast; a created post needs
 * nothing more here.
 */
final class CreateEventPostAnswerListener implements Command.OnParseFinished {

    private final UploadEventContentCommand owner;

    CreateEventPostAnswerListener(UploadEventContentCommand owner) {
        this.owner = owner;
    }

    @Override
    public void onParseFinished(long code, Object[] params) {
    }

    @Override
    public void serverError(long code) {
        // The server code is dropped; a refusal and a time-out give the same toast.
        owner.showFailedToast();
    }

    @Override
    public void timeout() {
        owner.showFailedToast();
    }
}
