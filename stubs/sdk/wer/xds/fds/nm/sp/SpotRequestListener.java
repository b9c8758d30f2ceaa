// Stand-in for the wer.xds.fds ad SDK's spot request listener.
package wer.xds.fds.nm.sp;

public interface SpotRequestListener {

    void onRequestSuccess();

    void onRequestFailed(int errorCode);
}
