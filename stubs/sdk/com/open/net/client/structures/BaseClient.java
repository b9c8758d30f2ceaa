// Replacement for the socket library's client base: what a message processor sends through.
package com.open.net.client.structures;

public abstract class BaseClient {

    /** Queues the bytes for sending on the connection. */
    protected abstract void write(byte[] bytes);
}
