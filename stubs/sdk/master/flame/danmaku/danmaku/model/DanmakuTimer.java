// Stand-in for the danmaku library's play clock (never advanced: nothing is drawn).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
