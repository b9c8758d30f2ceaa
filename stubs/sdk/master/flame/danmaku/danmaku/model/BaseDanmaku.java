// Stand-in for the danmaku library's item: plain fields, nothing is drawn.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public String[] lines;
    public int textColor;
    public float textSize;
    public int textShadowColor;
    public int priority;
    public boolean isLive;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** When the item shows, in milliseconds on the view's clock. */
    public void setTime(long time) {
        this.time = time;
    }
}
