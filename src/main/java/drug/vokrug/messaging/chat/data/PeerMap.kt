package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer

/**
 * Map keyed by [ChatPeer].
 * It provides [get], [put] and [contains] functions for a chat peer key of any type.
 * A user key can be connected with a real chat id, provided with [ChatPeer.Type.CHAT].
 * You have to connect them manually by calling [connect].
 * Then you can [get] data by user id with connections.
 */
class PeerMap<T> : LinkedHashMap<Long, T>() {
    // User id -> ChatId
    private val connections: MutableMap<Long, Long> = LinkedHashMap()

    /**
     * Moves a value stored under -userId to chatId. If chatId already holds one, mergeFunc gets
     * (user value, chat value) and its result is kept.
     */
    fun connect(userId: Long, chatId: Long, mergeFunc: (T, T) -> T) {
        // merge saved config on connect
        connections[userId] = chatId
        val mayBeConfig1 = super.remove(-userId)
        if (mayBeConfig1 != null) {
            val mayBeConfig2 = super.remove(chatId)
            if (mayBeConfig2 != null) {
                super.put(chatId, mergeFunc(mayBeConfig1, mayBeConfig2))
            } else {
                super.put(chatId, mayBeConfig1)
            }
        }
    }

    fun contains(key: ChatPeer): Boolean {
        return if (key.type == ChatPeer.Type.CHAT) {
            super.containsKey(key.id)
        } else {
            val id = connections[key.id]
            if (id != null) {
                super.containsKey(id)
            } else {
                // Unconnected users are stored under the negated id, which keeps them apart from
                // positive chat ids.
                super.containsKey(-key.id)
            }
        }
    }

    operator fun get(key: ChatPeer): T? {
        return if (key.type == ChatPeer.Type.CHAT) {
            super.get(key.id)
        } else {
            val id = connections[key.id]
            if (id != null) {
                super.get(id)
            } else super.get(-key.id)
        }
    }

    fun put(key: ChatPeer, value: T): T? {
        return if (key.type == ChatPeer.Type.CHAT) {
            super.put(key.id, value)
        } else {
            val id = connections[key.id]
            if (id != null) {
                super.put(id, value)
            } else super.put(-key.id, value)
        }
    }

    /**
     * Raw Long keys are rejected, so every access goes through the peer mapping. super calls
     * inside this class still reach LinkedHashMap.
     */
    override fun get(key: Long): T? {
        throw IllegalAccessException("Fuck you, use get(peer)")
    }

    override fun put(key: Long, value: T): T? {
        throw IllegalAccessException("Fuck you, use put(peer)")
    }

    inline fun getOrPut(peer: ChatPeer, defaultValue: () -> T, onDefaultCreated: T.() -> Unit = {}) : T {
        return this[peer]?:run {
            val answer = defaultValue()
            // The value is stored before onDefaultCreated runs, so the callback already finds it
            // in the map.
            put(peer, answer)
            answer.let(onDefaultCreated)
            answer
        }
    }
}
