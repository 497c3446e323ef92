/*
 * Builds the local chat folder data source for Dagger from an Android Context. create and the
 * constructor only store the provider. get fetches a Context from that provider on each call and
 * passes it to newInstance, which constructs a new data source every time.
 */
package drug.vokrug.messaging.chatfolders.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFoldersLocalDataSourceImpl_Factory implements Factory<ChatFoldersLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public ChatFoldersLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatFoldersLocalDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatFoldersLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatFoldersLocalDataSourceImpl_Factory(contextProvider);
  }

  public static ChatFoldersLocalDataSourceImpl newInstance(Context context) {
    return new ChatFoldersLocalDataSourceImpl(context);
  }
}
