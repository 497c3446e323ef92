/*
 * Turns a command-based network client into RxJava streams. Requests wait in the command queue
 * until an executor runs with a client, and then resolve a Maybe from the response callbacks.
 * Pushed commands become endless Flowables, and resources arrive as chunk triples. Fire-and-forget
 * requests are subscribed here, and their disposables are kept in one shared composite.
 */
package drug.vokrug.server.data

import com.ralvilin.net.client.IClient
import com.ralvilin.net.client.ICommandListener
import com.ralvilin.net.client.IResourceListener
import com.ralvilin.net.client.IResponseListener
import drug.vokrug.DgvgCommandTimeoutException
import drug.vokrug.DgvgRemoteException
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@NetworkScope
class ServerDataSource(
    private val queue: CommandQueueComponent,
    private val clientComponent: ClientComponent
) : IServerDataSource {

    /**
     * 1000 × 60 = 60000. This is passed to every sendCommand call in request as the response
     * timeout.
     */
    private val timeout = 1000L * 60
    /**
     * Holds the subscriptions started by requestWithIgnoreResult.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each subscription registers a new listener for the code. Events are buffered without bound,
     * and this stream never completes or errors.
     */
    override fun listen(commandCode: Int): Flowable<Array<Any>> =
        Flowable.create({ emitter ->
            clientComponent.addCommandListener(
                commandCode.toLong(),
                object : ICommandListener {
                    // A null payload is emitted as an empty array, so subscribers never see null.
                    override fun commandReceived(cid: Long, data: Array<Any?>?) {
                        @Suppress("UNCHECKED_CAST")
                        emitter.onNext((data ?: emptyArray()) as Array<Any>)
                    }

                    // Timeouts of pushed commands are ignored.
                    override fun timeout() {
                    }
                })
        }, BackpressureStrategy.BUFFER)

    override fun request(commandCode: Int, vararg params: Any?): Maybe<Array<Any>> =
        request(commandCode, params, false)

    /**
     * Nothing is sent until subscription, and each subscription enqueues its own executor. A
     * non-null response means success, a null response completes empty, and a remote error code or
     * a timeout becomes an error.
     */
    override fun request(commandCode: Int, params: Array<out Any?>, anonymous: Boolean): Maybe<Array<Any>> =
        Maybe.create { emitter ->
            queue.add(object : CommandQueueComponent.IExecutor() {
                // Returns true whether or not a client was supplied.
                override fun execute(client: IClient?): Boolean {
                    client?.sendCommand(commandCode.toLong(), params, object : IResponseListener {
                        override fun commandReceived(cid: Long, data: Array<Any?>?) {
                            if (data != null) {
                                @Suppress("UNCHECKED_CAST")
                                emitter.onSuccess(data as Array<Any>)
                            } else {
                                emitter.onComplete()
                            }
                        }

                        override fun error(errorCode: Long) {
                            // The disposal check stops an error from being delivered after the
                            // subscriber has gone.
                            if (!emitter.isDisposed) {
                                emitter.onError(DgvgRemoteException(commandCode, errorCode))
                            }
                        }

                        override fun timeout() {
                            if (!emitter.isDisposed) {
                                emitter.onError(DgvgCommandTimeoutException(commandCode.toLong()))
                            }
                        }
                    }, timeout)
                    return true
                }

                override fun isAnonymous() = anonymous
            })
        }

    /**
     * Emits Triple(total, index, data) per chunk. For example, with total 4 the stream completes
     * right after emitting the chunk whose index is 4.
     */
    override fun requestResource(type: String, id: String): Flowable<Triple<Long, Long, Any?>> =
        Flowable.create({ emitter ->
            clientComponent.client.getResource(type, id, object : IResourceListener {
                override fun chunkReceived(total: Long, index: Long, data: Any?) {
                    if (emitter.isCancelled) return
                    val part = Triple(total, index, data)
                    emitter.onNext(part)
                    // the last chunk completes the stream
                    if (total == index) emitter.onComplete()
                }

                override fun error(errorCode: Long) {
                    if (emitter.isCancelled) return
                    // -1 stands in the command-code slot because a resource request carries no
                    // command code.
                    emitter.onError(DgvgRemoteException(-1, errorCode))
                }

                override fun timeout() {
                    if (emitter.isCancelled) return
                    emitter.onError(DgvgCommandTimeoutException(-1))
                }
            })
        }, BackpressureStrategy.BUFFER)

    override fun requestWithIgnoreResult(commandCode: Int, vararg params: Any?) =
        requestWithIgnoreResult(commandCode, params, false)

    /**
     * Fire-and-forget. The request runs on the IO scheduler, failures are only logged, and the
     * disposable goes to the shared composite.
     */
    override fun requestWithIgnoreResult(commandCode: Int, params: Array<out Any?>, anonymous: Boolean) {
        request(commandCode, params, anonymous)
            .subscribeOnIO()
            .subscribeWithLogError()
            .storeToComposite(compositeDisposable)
    }

    /**
     * Sends raw data under the system command id, with no response listener, always flagged
     * anonymous.
     */
    override fun systemRequest(data: Array<Any>) {
        queue.add(object : CommandQueueComponent.IExecutor() {
            override fun execute(client: IClient?): Boolean {
                client?.sendCommand(IClient.SYSTEM_CID, data)
                return true
            }

            override fun isAnonymous() = true
        })
    }
}
