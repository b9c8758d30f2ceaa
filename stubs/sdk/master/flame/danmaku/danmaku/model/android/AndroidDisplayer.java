// Stand-in for the danmaku library's Android displayer: only its config type.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {

    public static class DisplayerConfig {
    }
}
