/*
 * Sends one chunk of an avatar upload as command 62 and reports the outcome to the chunk listener.
 * Transport failure, timeout and a result code of 1 all call onFailed; any other code calls
 * onChunkAccepted.
 */
package drug.vokrug.system.command;

import drug.vokrug.utils.image.IFileUploader;

public class UploadAvaCommand extends Command {

    IFileUploader.IChunkCommandListener chunkListener;

    public UploadAvaCommand(Integer chunkNumber, Integer chunkSize, byte[] data, IFileUploader.IChunkCommandListener chunkCommandListener) {
        super(62);
        this.chunkListener = chunkCommandListener;
        // Chunk index and size go together as one Long pair, followed by the raw bytes.
        addParam(new Long[]{chunkNumber.longValue(), chunkSize.longValue()});
        addParam(data);
    }


    @Override
    public void send() {
        // Overridden so transport failures and timeouts also reach the listener, not only parsed
        // results.
        super.sendWithListener(new Command.OnParseFinished() {
            @Override
            public void onFailure() {
                chunkListener.onFailed();
            }

            @Override
            public void onTimeout(long timeout) {
                chunkListener.onFailed();
            }

            @Override
            public void onParsed(long commandExecutionTime, Object[] argv) {
                // nothing to do
            }
        });
    }

    @Override
    protected void onResult(long time, Object[] argv) {
        // Only 1 means rejection; 0 or any other value counts as accepted.
        if ((Long) argv[0] == 1L) {
            chunkListener.onFailed();
        } else {
            chunkListener.onChunkAccepted();
        }
    }
}
