/*
 * Builds GroupChatNavigator instances for Dagger: each get() call takes a
 * ClientOpenChatStatsUseCase from the stored provider and passes it to the constructor through
 * newInstance. Whether the navigator shares its use case with other objects depends on the scope
 * of that provider.
 */
package drug.vokrug.activity.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.stats.ClientOpenChatStatsUseCase;

public final class GroupChatNavigator_Factory implements Factory<GroupChatNavigator> {
    private final Provider<ClientOpenChatStatsUseCase> openChatStatsUseCaseProvider;

    public GroupChatNavigator_Factory(Provider<ClientOpenChatStatsUseCase> openChatStatsUseCaseProvider) {
        this.openChatStatsUseCaseProvider = openChatStatsUseCaseProvider;
    }

    @Override
    public GroupChatNavigator get() {
        // The provider is asked on every call instead of once in the constructor, so the
        // provider's scope decides whether the same use case comes back.
        return newInstance(openChatStatsUseCaseProvider.get());
    }

    public static GroupChatNavigator_Factory create(Provider<ClientOpenChatStatsUseCase> openChatStatsUseCaseProvider) {
        return new GroupChatNavigator_Factory(openChatStatsUseCaseProvider);
    }

    public static GroupChatNavigator newInstance(ClientOpenChatStatsUseCase openChatStatsUseCase) {
        return new GroupChatNavigator(openChatStatsUseCase);
    }
}
