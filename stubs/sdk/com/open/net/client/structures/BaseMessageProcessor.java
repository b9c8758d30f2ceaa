// Replacement for the socket library's message processor: sends bytes through a client, and is
// handed what the client receives, on the client's reading thread.
package com.open.net.client.structures;

import com.open.net.client.structures.message.Message;

import java.util.LinkedList;

public abstract class BaseMessageProcessor {

    /** Does nothing when there is no client yet. */
    public void send(BaseClient client, byte[] bytes) {
        if (client != null) {
            client.write(bytes);
        }
    }

    public abstract void onReceiveMessages(BaseClient client, LinkedList<Message> messages);
}
