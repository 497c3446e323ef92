/*
 * Dagger factory for ProfileActivityNavigator. It holds five providers and, on each get(),
 * resolves them in a fixed order and passes the results to the navigator's constructor through
 * newInstance.
 */
package drug.vokrug.activity.profile;

import com.lannetia.stat.domain.IStatUseCases;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import javax.inject.Provider;

public final class ProfileActivityNavigator_Factory implements Factory {
    private final Provider chatsUseCasesProvider;
    private final Provider friendsUseCasesProvider;
    /**
     * Supplies the ClientOpenChatStatsUseCase that becomes the navigator's first constructor
     * argument.
     */
    private final Provider openChatStatsDelegateProvider;
    private final Provider statsUseCasesProvider;
    private final Provider usersRepositoryProvider;

    /**
     * Parameter order matches newInstance and the navigator's constructor, not the alphabetical
     * field order; callers must supply providers in this sequence.
     */
    public ProfileActivityNavigator_Factory(Provider openChatStatsDelegateProvider, Provider friendsUseCasesProvider, Provider usersRepositoryProvider, Provider statsUseCasesProvider, Provider chatsUseCasesProvider) {
        this.openChatStatsDelegateProvider = openChatStatsDelegateProvider;
        this.friendsUseCasesProvider = friendsUseCasesProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.statsUseCasesProvider = statsUseCasesProvider;
        this.chatsUseCasesProvider = chatsUseCasesProvider;
    }

    /**
     * A new navigator is built on every call. The factory caches nothing, so if one navigator must
     * be shared, whatever wraps this factory has to arrange it.
     */
    @Override
    public ProfileActivityNavigator get() {
        return newInstance((ClientOpenChatStatsUseCase) this.openChatStatsDelegateProvider.get(), (IFriendsUseCases) this.friendsUseCasesProvider.get(), (UsersRepository) this.usersRepositoryProvider.get(), (IStatUseCases) this.statsUseCasesProvider.get(), (IChatsUseCases) this.chatsUseCasesProvider.get());
    }

    public static ProfileActivityNavigator_Factory create(Provider openChatStatsDelegateProvider, Provider friendsUseCasesProvider, Provider usersRepositoryProvider, Provider statsUseCasesProvider, Provider chatsUseCasesProvider) {
        return new ProfileActivityNavigator_Factory(openChatStatsDelegateProvider, friendsUseCasesProvider, usersRepositoryProvider, statsUseCasesProvider, chatsUseCasesProvider);
    }

    /**
     * Builds the navigator from dependencies that are already resolved, bypassing the providers;
     * the argument order must stay stats delegate, friends, users repository, stats, chats to line
     * up with the ProfileActivityNavigator constructor.
     */
    public static ProfileActivityNavigator newInstance(ClientOpenChatStatsUseCase clientOpenChatStatsUseCase, IFriendsUseCases iFriendsUseCases, UsersRepository usersRepository, IStatUseCases iStatUseCases, IChatsUseCases iChatsUseCases) {
        return new ProfileActivityNavigator(clientOpenChatStatsUseCase, iFriendsUseCases, usersRepository, iStatUseCases, iChatsUseCases);
    }
}
