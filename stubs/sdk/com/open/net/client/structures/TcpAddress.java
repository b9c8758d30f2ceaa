// Replacement for the socket library's server address (host and port).
package com.open.net.client.structures;

public class TcpAddress {

    public final String ip;
    public final int port;

    public TcpAddress(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
