// Stand-in for the danmaku library's display settings: the text style names.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    int DANMAKU_STYLE_STROKEN = 1;
}
