/*
 * Keeps one framed TCP connection to a host and port, where each message is a 4-byte length
 * followed by that many encoded bytes. connect() starts a reader thread that opens the socket,
 * reports the connection to the delegate, then loops reading, decoding and handing frames to the
 * delegate. send() queues encoding and writing on a single writer thread. Any read or write
 * failure, queue overflow or close() leads once to stopConnection0, which releases the socket,
 * streams, thread and executor and tells the delegate.
 */
package zennonia.sockets;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import zennonia.utils.BytesGrowableCache;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public class TcpSocket<IN, OUT> {

    private static final Logger log = Logger.getLogger(TcpSocket.class);

    /**
     * Scratch buffers reused for every frame: the output one is filled inside writer tasks, and
     * the input one inside the read loop.
     */
    private final BytesGrowableCache outputBytesCache = new BytesGrowableCache(100);
    private final BytesGrowableCache inputBytesCache = new BytesGrowableCache(100);
    /**
     * isRunning lets connect and teardown each run once per session, while isConnected becomes
     * true only after the socket has actually opened.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean();
    private final AtomicBoolean isConnected = new AtomicBoolean();

    private final Encoder<OUT> encoder;
    private final Decoder<IN> decoder;
    private final Delegate<IN> delegate;

    private final String host;
    private final int port;
    private final int timeout;

    /**
     * Volatile because the reader thread assigns these in openSocket, the writer thread reads
     * them, and teardown sets them to null.
     */
    private volatile DataInputStream inputStream;
    private volatile DataOutputStream outputStream;

    private StoppableThread recvThread;
    private Socket socket;
    private ExecutorService writerExecutor;

    public TcpSocket(Encoder<OUT> encoder, Decoder<IN> decoder,
                     Delegate<IN> delegate, String host, int port, int timeout) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.delegate = delegate;
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }

    public void connect() {
        // getAndSet makes a repeated connect a no-op until stopConnection resets the flag, after
        // which connect may start a new session.
        if (isRunning.getAndSet(true)) {
            log.warn("Connection already started! [{}]", this);
        } else {
            connect0();
        }
    }

    private synchronized void connect0() {
        if (host.length() == 0) {
            log.error("Host is empty!");
            return;
        }
        isConnected.set(false);
        recvThread = new StoppableThread("TCP reader: " + host + ":" + port,
                new StoppableRunnable() {
                    @Override
                    protected void onStart() {
                        try {
                            // The socket opens on the reader thread, so connect() returns before
                            // the connection exists; callers learn of it through
                            // connectionDidEstablishedAsync.
                            openSocket();
                            onSocketConnected();
                        } catch (Exception ex) {
                            onConnectionError(ex);
                        }
                    }

                    @Override
                    public void loop() {
                        try {
                            DataInputStream inputStream1 = inputStream;
                            if (inputStream1 == null) {
                                throw new IOException("Socket is closed?");
                            }
                            // readInt reads a 4-byte big-endian length, and any value above 524288
                            // bytes (512 KiB) ends the connection.
                            final int inBytesSize = inputStream1.readInt();
                            if (inBytesSize > 512 * 1024) {
                                throw new IOException("Packet is too big: " + inBytesSize);
                            }
                            // The buffer may be longer than the frame, which is why decode is
                            // given an explicit length.
                            final byte[] readBytes = inputBytesCache.getBytes(inBytesSize);
                            int readPosition = 0;
                            // read can return fewer bytes than asked, so this loops until the
                            // frame is complete; a 1000-byte frame arriving as 600 then 400 takes
                            // two passes.
                            while (readPosition != inBytesSize) {
                                final int read = inputStream1.read(readBytes, readPosition, inBytesSize - readPosition);
                                // -1 means the peer closed the stream partway through a frame.
                                if (read < 0) throw new IOException("Eof");
                                readPosition += read;
                            }
                            final IN decodedData = decoder.decode(readBytes, 0, inBytesSize);
                            delegate.connectionDataDidReceivedAsync(decodedData);

                        } catch (Exception ex) {
                            // Any exception ends the session, including decoder or delegate errors
                            // and the SocketTimeoutException raised when no data arrives within
                            // timeout milliseconds.
                            stopConnection();
                        }
                    }

                    @Override
                    protected void onEnd() {
                        log.info("Receiving thread ended");
                    }
                });

        // A single worker writes frames in submission order without interleaving. With one task
        // running and 30 queued, the next execute is rejected.
        writerExecutor = new ThreadPoolExecutor(
                1, 1, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(30),
                runnable -> new Thread(runnable, "TCP writer: " + host + ":" + port));

        recvThread.start();
    }

    public boolean isConnected() {
        return isConnected.get();
    }

    private synchronized void openSocket() throws IOException {
        if (host.equals("localhost") || (isIpv4Literal(host) && (host.equals("127.0.0.1") ||
                host.startsWith("192.168.") ||
                host.startsWith("172.25.") ||
                host.startsWith("10.0.")))) {
            socket = SocketFactory.getDefault().createSocket();
        } else {
            socket = SSLSocketFactory.getDefault().createSocket();
        }
        // timeout, in milliseconds, bounds both the connect and each later read; by the Socket
        // API, 0 means wait indefinitely.
        socket.connect(new InetSocketAddress(this.host, this.port), timeout);
        socket.setSoTimeout(timeout);
        // SSLSocket does not check that the certificate names the host, so it is checked here.
        if (socket instanceof SSLSocket && !HttpsURLConnection.getDefaultHostnameVerifier()
                .verify(host, ((SSLSocket) socket).getSession())) {
            throw new SSLPeerUnverifiedException("Host name not verified: " + host);
        }
        inputStream = new DataInputStream(socket.getInputStream());
        outputStream = new DataOutputStream(socket.getOutputStream());
    }

    private static boolean isIpv4Literal(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    public synchronized void send(OUT data) {
        // Holding the same lock as connect0 and stopConnection0 keeps writerExecutor from being
        // replaced or cleared during this check and submit.
        if (!isConnected.get() || writerExecutor == null) {
            log.warn("Unable to send in disconnected socket");
            return;
        }
        try {
            writerExecutor.execute(() -> {
                try {
                    DataOutputStream os = outputStream;
                    Utils.checkNonNull(os, "stream is null");
                    // The encoder fills the cache and returns how many bytes are valid;
                    // getLastBuffer then returns the array it wrote into.
                    int encodeSize = encoder.encode(outputBytesCache, data);
                    byte[] outBytes = outputBytesCache.getLastBuffer();
                    Utils.assertTrue(outBytes.length >= encodeSize);
                    os.writeInt(encodeSize);
                    os.write(outBytes, 0, encodeSize);
                    os.flush();
                } catch (Exception ex) {
                    onConnectionError(ex);
                }
            });
        } catch (RejectedExecutionException re) {
            // Overflow is handled like a stream error, so the whole connection closes.
            log.warn("Writer executor overflow");
            onConnectionError(re);
        }
    }

    private void safeClose(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }

    private void safeClose(Socket socket) {
        try {
            socket.close();
        } catch (Exception ignore) {
        }
    }

    private void stopConnection() {
        // Reader, writer and close() can all get here concurrently; getAndSet lets only the first
        // one tear down, so the delegate hears connectionDidClosedAsync once per session.
        if (isRunning.getAndSet(false)) {
            stopConnection0();
        }
    }

    private synchronized void stopConnection0() {
        log.debug("Socket disconnected: {}", this);
        isConnected.set(false);
        if (socket != null) {
            // Closing the socket also unblocks a reader waiting in readInt.
            safeClose(socket);
            socket = null;
        }
        if (inputStream != null) {
            safeClose(inputStream);
            inputStream = null;
        }
        if (outputStream != null) {
            safeClose(outputStream);
            outputStream = null;
        }
        if (recvThread != null) {
            recvThread.requestToStop();
            recvThread = null;
        }
        if (writerExecutor != null) {
            // shutdownNow discards frames still in the queue.
            writerExecutor.shutdownNow();
            writerExecutor = null;
        }
        // This runs on whichever thread triggered the stop and while holding this object's lock.
        delegate.connectionDidClosedAsync();
    }

    public void close() {
        stopConnection();
    }

    private void onSocketConnected() {
        log.info("Socket connected: {}", this);
        isConnected.set(true);
        // This is called on the reader thread before its read loop begins.
        delegate.connectionDidEstablishedAsync();
    }

    private void onConnectionError(Throwable throwable) {
        log.warn("Stream error: {}", throwable);
        stopConnection();
    }

    @Override
    public String toString() {
        return "TcpSocket{" + "host='" + host + '\'' + ", port=" + port + '}';
    }

    /**
     * Callbacks arrive on the reader, writer or closing thread, not on the caller of connect.
     */
    public interface Delegate<T> {

        void connectionDataDidReceivedAsync(T data);

        void connectionDidClosedAsync();

        void connectionDidEstablishedAsync();
    }

    public interface Encoder<T> {

        /**
         * The return value is the number of valid bytes at the start of the cache's last buffer.
         */
        int encode(BytesGrowableCache bytesCache, T data);
    }

    public interface Decoder<T> {

        /**
         * bytes may be longer than the frame; only length bytes from start belong to it.
         */
        T decode(byte[] bytes, int start, int length);
    }
}
