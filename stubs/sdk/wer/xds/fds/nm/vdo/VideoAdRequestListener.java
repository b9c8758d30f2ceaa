// Stand-in for the wer.xds.fds ad SDK's video ad request listener.
package wer.xds.fds.nm.vdo;

public interface VideoAdRequestListener {

    void onRequestSuccess();

    void onRequestFailed(int errorCode);
}
