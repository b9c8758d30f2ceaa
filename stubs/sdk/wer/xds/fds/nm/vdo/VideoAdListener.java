// Stand-in for the wer.xds.fds ad SDK's video ad play listener.
package wer.xds.fds.nm.vdo;

public interface VideoAdListener {

    void onPlayStarted();

    void onPlayInterrupted();

    void onPlayFailed(int errorCode);

    void onPlayCompleted();
}
