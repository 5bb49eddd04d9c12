/*
 * Keeps one TCP connection. connect() opens the socket on a new daemon thread, which then stays on
 * as the reader, while send() queues writes on a single-thread executor made for each connection.
 * mSocket, mWriter and mConnecting are only read and written under this object's monitor, so a
 * second connect() while one is pending or open returns at once. close() acts only for the socket
 * still stored, so a read error, a write error and disconnect() on one socket end it just once.
 * The socket is closed as a task on the writer, after the writes queued before it. Every receiver
 * event is posted to the main looper in the order dispatch() is called, and the receiver list is
 * read when the event is delivered, not when it is posted.
 */
package com.xuhao.didi.socket.client.impl.client;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for ConnectionManagerImpl of OkSocket: a real TCP client. connect() runs on a background thread; a
 * reader thread cuts the stream into frames of a 4-byte big-endian body length and the body, and hands each to
 * the receivers; one writer thread writes what send() gets. Callbacks reach the receivers on the main thread, as
 * OkSocket's default does.
 */
public class ConnectionManagerImpl implements IConnectionManager {

    private static final String ACTION_CONNECTION_SUCCESS = "action_connection_success";
    private static final String ACTION_CONNECTION_FAILED = "action_connection_failed";
    private static final String ACTION_DISCONNECTION = "action_disconnection";
    private static final String ACTION_READ_THREAD_START = "action_read_thread_start";
    private static final String ACTION_READ_THREAD_SHUTDOWN = "action_read_thread_shutdown";
    private static final String ACTION_READ_COMPLETE = "action_read_complete";
    private static final String ACTION_WRITE_COMPLETE = "action_write_complete";

    /** The connection's threads are daemons, so they never keep the process alive. */
    static final ThreadFactory THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "OkSocket");
            thread.setDaemon(true);
            return thread;
        }
    };

    private final ConnectionInfo mInfo;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketActionAdapter> mReceivers = new CopyOnWriteArrayList<>();
    private final PulseManager mPulseManager = new PulseManager(this);
    private volatile OkSocketOptions mOptions = OkSocketOptions.getDefault();
    private Socket mSocket;
    private ExecutorService mWriter;
    private boolean mConnecting;

    public ConnectionManagerImpl(ConnectionInfo info) {
        this.mInfo = info;
    }

    @Override
    public void connect() {
        synchronized (this) {
            if (mSocket != null || mConnecting) {
                return;
            }
            mConnecting = true;
        }
        THREADS.newThread(new Runnable() {
            @Override
            public void run() {
                final Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress(mInfo.getIp(), mInfo.getPort()), mOptions.getConnectTimeoutSecond() * 1000);
                } catch (final Exception e) {
                    closeQuietly(socket);
                    synchronized (ConnectionManagerImpl.this) {
                        mConnecting = false;
                    }
                    dispatch(new Event() {
                        @Override
                        public void on(SocketActionAdapter receiver) {
                            receiver.onSocketConnectionFailed(mInfo, ACTION_CONNECTION_FAILED, e);
                        }
                    });
                    return;
                }
                synchronized (ConnectionManagerImpl.this) {
                    mSocket = socket;
                    mWriter = Executors.newSingleThreadExecutor(THREADS);
                    mConnecting = false;
                }
                dispatch(new Event() {
                    @Override
                    public void on(SocketActionAdapter receiver) {
                        receiver.onSocketConnectionSuccess(mInfo, ACTION_CONNECTION_SUCCESS);
                    }
                });
                read(socket);
            }
        }).start();
    }

    /** The reader loop, on the connecting thread, until the stream ends or the socket is closed. */
    private void read(Socket socket) {
        dispatch(new Event() {
            @Override
            public void on(SocketActionAdapter receiver) {
                receiver.onSocketIOThreadStart(ACTION_READ_THREAD_START);
            }
        });
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                int bodyLength = ByteBuffer.wrap(head).order(ByteOrder.BIG_ENDIAN).getInt();
                byte[] body = new byte[bodyLength];
                in.readFully(body);
                final OriginalData data = new OriginalData();
                data.setHeadBytes(head);
                data.setBodyBytes(body);
                dispatch(new Event() {
                    @Override
                    public void on(SocketActionAdapter receiver) {
                        receiver.onSocketReadResponse(mInfo, ACTION_READ_COMPLETE, data);
                    }
                });
            }
        } catch (IOException e) {
            close(socket, e);
        }
    }

    @Override
    public synchronized boolean isConnect() {
        return mSocket != null && mSocket.isConnected() && !mSocket.isClosed();
    }

    @Override
    public void disconnect() {
        disconnect(null);
    }

    void disconnect(Exception e) {
        Socket socket;
        synchronized (this) {
            socket = mSocket;
        }
        if (socket != null) {
            close(socket, e);
        }
    }

    /**
     * Ends the connection of this socket once: stops the pulse, lets the writer finish what is queued, closes the
     * socket and tells the receivers (e is null when disconnect() was called).
     */
    void close(final Socket socket, final Exception e) {
        ExecutorService writer;
        synchronized (this) {
            if (mSocket != socket) {
                return;
            }
            mSocket = null;
            writer = mWriter;
            mWriter = null;
        }
        mPulseManager.dead();
        try {
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    closeQuietly(socket);
                }
            });
        } catch (RejectedExecutionException rejected) {
            closeQuietly(socket);
        }
        writer.shutdown();
        dispatch(new Event() {
            @Override
            public void on(SocketActionAdapter receiver) {
                receiver.onSocketIOThreadShutdown(ACTION_READ_THREAD_SHUTDOWN, e);
            }
        });
        dispatch(new Event() {
            @Override
            public void on(SocketActionAdapter receiver) {
                receiver.onSocketDisconnection(mInfo, ACTION_DISCONNECTION, e);
            }
        });
    }

    @Override
    public IConnectionManager send(final ISendable sendable) {
        final Socket socket;
        ExecutorService writer;
        synchronized (this) {
            socket = mSocket;
            writer = mWriter;
        }
        if (socket == null) {
            return this;
        }
        try {
            writer.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        OutputStream out = socket.getOutputStream();
                        out.write(sendable.parse());
                        out.flush();
                    } catch (IOException e) {
                        close(socket, e);
                        return;
                    }
                    dispatch(new Event() {
                        @Override
                        public void on(SocketActionAdapter receiver) {
                            if (sendable instanceof IPulseSendable) {
                                receiver.onPulseSend(mInfo, (IPulseSendable) sendable);
                            } else {
                                receiver.onSocketWriteResponse(mInfo, ACTION_WRITE_COMPLETE, sendable);
                            }
                        }
                    });
                }
            });
        } catch (RejectedExecutionException e) {
            // closed meanwhile: dropped, as when not connected
        }
        return this;
    }

    @Override
    public OkSocketOptions getOption() {
        return mOptions;
    }

    @Override
    public IConnectionManager option(OkSocketOptions okOptions) {
        mOptions = okOptions;
        return this;
    }

    @Override
    public IConnectionManager registerReceiver(SocketActionAdapter receiver) {
        if (!mReceivers.contains(receiver)) {
            mReceivers.add(receiver);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(SocketActionAdapter receiver) {
        mReceivers.remove(receiver);
        return this;
    }

    @Override
    public PulseManager getPulseManager() {
        return mPulseManager;
    }

    private void dispatch(final Event event) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketActionAdapter receiver : mReceivers) {
                    event.on(receiver);
                }
            }
        });
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private interface Event {
        void on(SocketActionAdapter receiver);
    }
}
