/*
 * Declares a Context extension property that gives a DataStore for the chat folders file. It uses
 * the shared serializer and runs file work on the RxJava IO scheduler.
 */
@file:JvmName("ChatFoldersLocalDataSourceImplKt")

package drug.vokrug.messaging.chatfolders.data

import android.content.Context
import androidx.datastore.rxjava2.RxDataStore
import androidx.datastore.rxjava2.rxDataStore
import io.reactivex.schedulers.Schedulers

internal val Context.myRxDataStore: RxDataStore<ChatFoldersListData> by rxDataStore(
    fileName = ChatFoldersLocalDataSourceImpl.FOLDERS_STORAGE_FILENAME,
    serializer = ChatFoldersDataSerializer,
    scheduler = Schedulers.io()
)
