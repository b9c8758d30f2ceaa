// Replacement for the socket library's message: received bytes as data[offset .. offset+length).
package com.open.net.client.structures.message;

public class Message {

    public final byte[] data;
    public final int offset;
    public final int length;

    public Message(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
