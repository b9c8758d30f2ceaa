// Replacement for the socket library's TCP client: connects to the first address that answers,
// writes queued bytes in order on a writer thread, and hands every read to the message processor
// on its own reading thread.
package com.open.net.client.impl.tcp.nio;

import com.open.net.client.structures.BaseClient;
import com.open.net.client.structures.BaseMessageProcessor;
import com.open.net.client.structures.IConnectListener;
import com.open.net.client.structures.TcpAddress;
import com.open.net.client.structures.message.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NioClient extends BaseClient {

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_BUFFER_SIZE = 4096;

    private final BaseMessageProcessor processor;
    private final IConnectListener connectListener;
    /** Runs the connect and then each write, one at a time and in order. */
    private final ExecutorService writer;
    private TcpAddress[] addresses = new TcpAddress[0];
    private volatile SocketChannel channel;

    public NioClient(BaseMessageProcessor processor, IConnectListener connectListener) {
        this.processor = processor;
        this.connectListener = connectListener;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NioClient-writer");
                t.setDaemon(true);
                return t;
            }
        });
        executor.allowCoreThreadTimeOut(true);
        writer = executor;
    }

    public void setConnectAddress(TcpAddress[] addresses) {
        this.addresses = addresses == null ? new TcpAddress[0] : addresses.clone();
    }

    public void connect() {
        final TcpAddress[] targets = addresses;
        writer.execute(new Runnable() {
            @Override
            public void run() {
                closeChannel();
                for (TcpAddress address : targets) {
                    SocketChannel ch = null;
                    try {
                        ch = SocketChannel.open();
                        ch.socket().connect(new InetSocketAddress(address.ip, address.port), CONNECT_TIMEOUT_MS);
                        channel = ch;
                        startReader(ch);
                        if (connectListener != null) {
                            connectListener.onConnectionSuccess();
                        }
                        return;
                    } catch (IOException | RuntimeException e) {
                        close(ch);
                    }
                }
                if (connectListener != null) {
                    connectListener.onConnectionFailed();
                }
            }
        });
    }

    public void disconnect() {
        closeChannel();
        // a connect still queued on the writer thread is closed once it is through
        writer.execute(new Runnable() {
            @Override
            public void run() {
                closeChannel();
            }
        });
    }

    @Override
    protected void write(final byte[] bytes) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                SocketChannel ch = channel;
                if (ch == null) {
                    return;
                }
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(bytes);
                    while (buffer.hasRemaining()) {
                        ch.write(buffer);
                    }
                } catch (IOException e) {
                    close(ch);
                }
            }
        });
    }

    private void startReader(final SocketChannel ch) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                ByteBuffer buffer = ByteBuffer.allocate(READ_BUFFER_SIZE);
                try {
                    while (true) {
                        buffer.clear();
                        int n = ch.read(buffer);
                        if (n < 0) {
                            break;
                        }
                        if (n == 0) {
                            continue;
                        }
                        byte[] data = new byte[n];
                        System.arraycopy(buffer.array(), 0, data, 0, n);
                        LinkedList<Message> messages = new LinkedList<Message>();
                        messages.add(new Message(data, 0, n));
                        processor.onReceiveMessages(NioClient.this, messages);
                    }
                } catch (IOException e) {
                    // Closed by disconnect() or by the peer.
                } finally {
                    close(ch);
                }
            }
        }, "NioClient-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private void closeChannel() {
        SocketChannel ch = channel;
        channel = null;
        close(ch);
    }

    private void close(SocketChannel ch) {
        if (ch == null) {
            return;
        }
        if (channel == ch) {
            channel = null;
        }
        try {
            ch.close();
        } catch (IOException ignored) {
            // Already closed.
        }
    }
}
