/*
 * Connects to the sender at the given IP on the sender's port from a background thread. It reads
 * the item count, then for each item its type name, its JSON and, for a file, its content, and
 * writes one byte back after each item. Listener events are posted to the main thread, and events
 * that arrive while no listener is set are queued and replayed in order by setListener. The one
 * shared instance keeps the listener and queue across screens, and connectSender clears both, so
 * setListener must be called after connectSender.
 */
package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** Receiver side of the protocol described in {@link TransferableSendManager}; files are saved under "Receive". */
public class TransferableReceiveManager {
    private static TransferableReceiveManager sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Consumer<IReceiveListener>> pending = new ArrayList<>();
    private IReceiveListener listener;

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) sInstance = new TransferableReceiveManager();
        return sInstance;
    }

    public void connectSender(String serverIp) {
        listener = null;
        pending.clear();
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "Receive");
        new Thread(() -> {
            try (Socket socket = new Socket(serverIp, TransferableSendManager.PORT)) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                int total = in.readInt();
                post(l -> l.onGetTotalReceiveCount(total));
                dir.mkdirs();
                Gson gson = new Gson();
                for (int i = 0; i < total; i++) {
                    TransferableType type = TransferableType.valueOf(in.readUTF());
                    ByteArrayOutputStream json = new ByteArrayOutputStream();
                    read(in, json);
                    Transferable transferable;
                    if (type == TransferableType.FILE) {
                        FileInfo fileInfo = gson.fromJson(json.toString("UTF-8"), FileInfo.class);
                        // getName keeps only the last path segment, so a sent name "a/b/c.jpg" is
                        // saved as Receive/c.jpg, and a later item with the same name overwrites
                        // the earlier file.
                        File file = new File(dir, new File(fileInfo.name).getName());
                        read(in, new FileOutputStream(file));
                        // The sender's URI is replaced with a file URI for the saved copy, so
                        // listeners open the local file.
                        fileInfo.uriStr = Uri.fromFile(file).toString();
                        transferable = fileInfo;
                    } else {
                        transferable = gson.fromJson(json.toString("UTF-8"), TfContactInfo.class);
                    }
                    // This byte unblocks the sender, which waits for it before counting the item
                    // as done.
                    out.write(1);
                    out.flush();
                    int count = i + 1;
                    post(l -> l.onReceivedTransferable(transferable));
                    post(l -> l.onCompleteCount(total, count));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException ends the session, including the sender closing mid-stream, which
                // shows up as an EOFException from readInt.
                post(IReceiveListener::onFailed);
            }
        }).start();
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
        for (Consumer<IReceiveListener> event : pending) event.accept(listener);
        pending.clear();
    }

    private void post(Consumer<IReceiveListener> event) {
        handler.post(() -> {
            if (listener == null) pending.add(event);
            else event.accept(listener);
        });
    }

    private static void read(DataInputStream in, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        try {
            // Chunks are an int length followed by that many bytes, and a length of zero or less
            // ends the stream; a length must not exceed the 8192-byte buffer, the sender's chunk
            // size.
            for (int n; (n = in.readInt()) > 0; ) {
                in.readFully(buf, 0, n);
                os.write(buf, 0, n);
            }
        } finally {
            // Closes the target in every case, including the FileOutputStream the caller opened.
            os.close();
        }
    }

    public interface IReceiveListener {
        void onReceivedTransferable(@NonNull Transferable transferable);

        void onGetTotalReceiveCount(int totalCount);

        void onCompleteCount(int totalCount, int completeCount);

        /** The connection failed or broke off before every item arrived. */
        default void onFailed() {
        }
    }
}
