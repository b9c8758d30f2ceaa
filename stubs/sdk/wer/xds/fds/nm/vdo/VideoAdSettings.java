// Stand-in for the wer.xds.fds ad SDK's video ad settings (none are used).
package wer.xds.fds.nm.vdo;

public class VideoAdSettings {
}
