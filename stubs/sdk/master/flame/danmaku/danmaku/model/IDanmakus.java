// Stand-in for the danmaku library's collection of items.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
}
