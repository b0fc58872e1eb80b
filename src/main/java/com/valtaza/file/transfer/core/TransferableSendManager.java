package com.valtaza.file.transfer.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sender side: serves the transferables on {@link #PORT} to the one receiver that connects.
 * Per session: int count, then per item its type name (UTF), its JSON and, for a file, its bytes,
 * both as chunks (int length + bytes, ended by a 0 length); the receiver answers each item with one byte.
 */
public class TransferableSendManager {
    /**
     * The receiver connects to this same constant, so both sides must agree on it.
     */
    public static final int PORT = 38520;
    private static TransferableSendManager sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Transferable> transferables;
    private ISendListener listener;
    /**
     * Kept, like failed, so a listener attached later still learns of progress and failure.
     */
    private int completeCount;
    private boolean failed;
    private ServerSocket serverSocket;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) sInstance = new TransferableSendManager();
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        this.transferables = transferables;
        // Starts a new session, dropping the old listener and progress.
        listener = null;
        completeCount = 0;
        failed = false;
    }

    public void setSendListener(ISendListener listener) {
        this.listener = listener;
        // Replays progress made before this listener was attached.
        if (completeCount > 0) listener.onCompleteCount(transferables.size(), completeCount);
        if (failed) listener.onFailed();
    }

    /** Listens for the receiver; on its connection runs onConnected on the main thread, then sends. */
    public void startServer(Runnable onConnected) {
        try {
            serverSocket = new ServerSocket();
            // Lets a restarted server bind the port again while an earlier connection is still in
            // TIME_WAIT.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(PORT));
        } catch (IOException e) {
            e.printStackTrace();
            // Binding failed, for example because the port is busy: no session starts and no
            // callback runs.
            return;
        }
        // Local copy so this thread keeps its own socket even if startServer runs again.
        ServerSocket server = serverSocket;
        ContentResolver resolver = Utils.getApp().getContentResolver();
        new Thread(() -> {
            // accept throws once stopServer closes the socket, which ends this thread.
            try (Socket socket = server.accept()) {
                // Only one receiver per session; closing the listening socket frees the port.
                server.close();
                handler.post(onConnected);
                try {
                    send(socket, transferables, resolver);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(() -> {
                        failed = true;
                        if (listener != null) listener.onFailed();
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Stops listening; a session already connected goes on. */
    public void stopServer() {
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void send(Socket socket, List<Transferable> list, ContentResolver resolver) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        out.writeInt(list.size());
        for (int i = 0; i < list.size(); i++) {
            Transferable transferable = list.get(i);
            out.writeUTF(transferable.getTransferType().name());
            // The JSON is chunked too, so it escapes writeUTF's 65535-byte limit.
            write(new ByteArrayInputStream(new Gson().toJson(transferable).getBytes(StandardCharsets.UTF_8)), out);
            if (transferable instanceof FileInfo) {
                write(resolver.openInputStream(Uri.parse(((FileInfo) transferable).uriStr)), out);
            }
            // Flushes before waiting for the ack; otherwise buffered bytes would never reach the
            // receiver and both sides would block.
            out.flush();
            // Blocks for the receiver's one-byte ack; EOF here means the receiver went away.
            in.readByte();
            int count = i + 1;
            handler.post(() -> {
                completeCount = count;
                if (listener != null) listener.onCompleteCount(list.size(), count);
            });
        }
    }

    /**
     * Writes chunks of at most 8192 bytes, then a 0 terminator; an empty stream gives just the 0.
     * is is always closed.
     */
    private static void write(InputStream is, DataOutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = is.read(buf)) > 0; ) {
                out.writeInt(n);
                out.write(buf, 0, n);
            }
            out.writeInt(0);
        } finally {
            is.close();
        }
    }

    public interface ISendListener {
        void onCompleteCount(int totalCount, int completeCount);

        /** The receiver went away or an item could not be read before every item was sent. */
        default void onFailed() {
        }
    }
}
