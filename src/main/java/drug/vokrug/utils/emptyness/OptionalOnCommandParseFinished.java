/*
 * Base OnParseFinished whose three callbacks do nothing, so subclasses override only the ones they
 * need.
 */
package drug.vokrug.utils.emptyness;

import drug.vokrug.server.data.Command;

public abstract class OptionalOnCommandParseFinished implements Command.OnParseFinished {
    @Override
    public void serverError(long errorCode) {}

    @Override
    public void timeout() {}

    @Override
    public void onParseFinished(long requestId, Object[] args) {}
}
