// Replacement for the socket library's connection listener; called on the client's own thread.
package com.open.net.client.structures;

public interface IConnectListener {

    void onConnectionSuccess();

    void onConnectionFailed();
}
