// Stand-in for the wer.xds.fds ad SDK's spot (splash) show listener.
package wer.xds.fds.nm.sp;

public interface SpotListener {

    void onShowSuccess();

    void onShowFailed(int errorCode);

    void onSpotClosed();

    void onSpotClicked(boolean isWebPage);
}
