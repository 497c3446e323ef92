/*
 * After a vote is bought, sends a VoteCommand for the target user, the vote direction and the
 * source tag. The store path adds the executor's unique id; the wallet path leaves it out and
 * ignores chargedCount.
 */
package drug.vokrug.utils.payments;

import drug.vokrug.system.command.VoteCommand;
import drug.vokrug.utils.UnifyStatistics;

public class VotePurchaseExecutor extends IPurchaseExecutor {

    private final Long userId;
    private final Boolean voteFor;
    @UnifyStatistics.AndroidAppVoteSourcesSource String source;

    public VotePurchaseExecutor(Long userId, Boolean voteFor, @UnifyStatistics.AndroidAppVoteSourcesSource String source) {
        this.userId = userId;
        this.voteFor = voteFor;
        this.source = source;
    }

    @Override
    public void purchasedFromWallet(int chargedCount) {
        VoteCommand command = new VoteCommand(userId, voteFor, source);
        command.send();
    }

    @Override
    public void purchased() {
        VoteCommand command = new VoteCommand(userId, voteFor, unique, source);
        command.send();
    }
}
