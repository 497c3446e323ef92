/*
 * Holds chat-list page state in memory per chat folder id, in three concurrent maps of reactive
 * streams. Whichever call, get or store, comes first for a folder creates that folder's entry, so
 * subscribers can attach before any state exists. Full page state is a caller-supplied Flowable
 * swapped in whole, while extended state and internal updates are pushed into processors owned
 * here.
 */
package drug.vokrug.messaging.chatlist.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatlist.domain.ChatsListPageState
import drug.vokrug.messaging.chatlist.domain.ExtendedChatsListPageState
import drug.vokrug.messaging.chatlist.domain.InternalChatsListStatesUpdate
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

@UserScope
class ChatListPageLocalDataSourceImpl : IChatListPageLocalDataSource {

    private val chatsListPageStateFlowMap = ConcurrentHashMap<Long, Flowable<ChatsListPageState>>()
    private val extendedPageStateFlowMap = ConcurrentHashMap<Long, BehaviorProcessor<ExtendedChatsListPageState>>()
    private val internalPageStateUpdateFlowMap = ConcurrentHashMap<Long, PublishProcessor<List<InternalChatsListStatesUpdate>>>()

    override fun getPageStateFlow(chatFolderId: Long): Flowable<ChatsListPageState> {
        // Until storePageStateFlow runs, this returns an empty BehaviorProcessor that never emits;
        // the later store replaces the map entry, so callers that got the placeholder keep it and
        // never see the stored flow.
        return chatsListPageStateFlowMap.getOrPut(chatFolderId) { BehaviorProcessor.create() }
    }

    override fun getInternalPageStateUpdatesFlow(chatFolderId: Long): Flowable<List<InternalChatsListStatesUpdate>> {
        return internalPageStateUpdateFlowMap.getOrPut(chatFolderId) { PublishProcessor.create() }
    }

    override fun getExtendedPageStateFlow(chatFolderId: Long): Flowable<ExtendedChatsListPageState> {
        return extendedPageStateFlowMap.getOrPut(chatFolderId) { BehaviorProcessor.create() }
    }

    override fun getExtendedPageState(chatFolderId: Long): ExtendedChatsListPageState? {
        val subject = extendedPageStateFlowMap.getOrPut(chatFolderId) { BehaviorProcessor.create() }
        // Null when nothing has been stored for the folder yet; the call still leaves an empty
        // processor in the map.
        return subject.value
    }

    override fun storePageStateFlow(chatFolderId: Long, state: Flowable<ChatsListPageState>) {
        chatsListPageStateFlowMap[chatFolderId] = state
    }

    override fun storeExtendedPageState(chatFolderId: Long, extendedState: ExtendedChatsListPageState) {
        extendedState.chatListItemState.size
        // A new processor starts with this state and onNext re-emits the same state, so the held
        // value is extendedState either way.
        val subject = extendedPageStateFlowMap.getOrPut(chatFolderId) { BehaviorProcessor.createDefault(extendedState) }
        subject.onNext(extendedState)
    }

    override fun storeInternalPageStateUpdates(chatFolderId: Long, internalStates: List<InternalChatsListStatesUpdate>) {
        internalStates.toString()
        // PublishProcessor keeps no value: updates sent before anyone subscribes are lost.
        val stateSubject = internalPageStateUpdateFlowMap.getOrPut(chatFolderId) { PublishProcessor.create() }
        stateSubject.onNext(internalStates)
    }
}
