// Stand-in for the danmaku library's settings: values are kept, nothing is drawn.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * The setters only store their values, which nothing here reads back; the library applies them to
 * how items are drawn.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private int danmakuStyle;
    private float[] styleValues;
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private float scaleTextSize = 1f;
    private ViewCacheStuffer<?> cacheStuffer;
    private Map<Integer, Integer> maximumLines;
    private Map<Integer, Boolean> preventOverlapping;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        styleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** The proxy (the app passes null) is not used by the stand-in. */
    public DanmakuContext setCacheStuffer(ViewCacheStuffer<?> stuffer, Object proxy) {
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        preventOverlapping = overlapping;
        return this;
    }

    public static class DanmakuFactory {
        /**
         * Every type, known or not, gives a plain BaseDanmaku here.
         */
        public BaseDanmaku createDanmaku(int type) {
            return new BaseDanmaku(type);
        }
    }
}
