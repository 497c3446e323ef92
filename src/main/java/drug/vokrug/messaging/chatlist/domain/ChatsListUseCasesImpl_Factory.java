/*
 * Supplies ChatsListUseCasesImpl with six dependencies: the chats-list repository, chats use
 * cases, chat folder use cases, two ChatListComparator instances and an Rx schedulers provider.
 * The providers are kept as fields and resolved only in get(). get() hands the six results to
 * newInstance() and on to the constructor in a fixed order.
 */
package drug.vokrug.messaging.chatlist.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.data.RxSchedulersProvider;
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases;
import drug.vokrug.messaging.chatfolders.domain.IChatFoldersUseCases;
import drug.vokrug.messaging.chatlist.data.IChatsListRepository;

public final class ChatsListUseCasesImpl_Factory implements Factory<ChatsListUseCasesImpl> {
  private final Provider<IChatsListRepository> chatsListRepositoryProvider;

  private final Provider<IChatsUseCases> chatsUseCasesProvider;

  private final Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider;

  /**
   * One of two providers of the same ChatListComparator type. Only their position tells them
   * apart, with the all-folder comparator coming first.
   */
  private final Provider<ChatListComparator> allFolderComparatorProvider;

  /**
   * The second comparator provider. Whether it yields the same object as the all-folder one
   * depends entirely on how the two providers are bound.
   */
  private final Provider<ChatListComparator> comparatorProvider;

  private final Provider<RxSchedulersProvider> rxSchedulersProvider;

  public ChatsListUseCasesImpl_Factory(Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<ChatListComparator> allFolderComparatorProvider,
      Provider<ChatListComparator> comparatorProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    this.chatsListRepositoryProvider = chatsListRepositoryProvider;
    this.chatsUseCasesProvider = chatsUseCasesProvider;
    this.chatFoldersUseCasesProvider = chatFoldersUseCasesProvider;
    this.allFolderComparatorProvider = allFolderComparatorProvider;
    this.comparatorProvider = comparatorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ChatsListUseCasesImpl get() {
    // Swapping the two comparator arguments here would still compile because they share a type, so
    // this order must be checked by eye against newInstance().
    return newInstance(chatsListRepositoryProvider.get(), chatsUseCasesProvider.get(), chatFoldersUseCasesProvider.get(), allFolderComparatorProvider.get(), comparatorProvider.get(), rxSchedulersProvider.get());
  }

  public static ChatsListUseCasesImpl_Factory create(
      Provider<IChatsListRepository> chatsListRepositoryProvider,
      Provider<IChatsUseCases> chatsUseCasesProvider,
      Provider<IChatFoldersUseCases> chatFoldersUseCasesProvider,
      Provider<ChatListComparator> allFolderComparatorProvider,
      Provider<ChatListComparator> comparatorProvider,
      Provider<RxSchedulersProvider> rxSchedulersProvider) {
    return new ChatsListUseCasesImpl_Factory(chatsListRepositoryProvider, chatsUseCasesProvider, chatFoldersUseCasesProvider, allFolderComparatorProvider, comparatorProvider, rxSchedulersProvider);
  }

  /**
   * The positional parameters mirror the provider fields; the fourth and fifth are the two
   * comparators.
   */
  public static ChatsListUseCasesImpl newInstance(IChatsListRepository chatsListRepository,
      IChatsUseCases chatsUseCases, IChatFoldersUseCases chatFoldersUseCases,
      ChatListComparator allFolderComparator, ChatListComparator comparator,
      RxSchedulersProvider rxSchedulersProvider) {
    return new ChatsListUseCasesImpl(chatsListRepository, chatsUseCases, chatFoldersUseCases, allFolderComparator, comparator, rxSchedulersProvider);
  }
}
