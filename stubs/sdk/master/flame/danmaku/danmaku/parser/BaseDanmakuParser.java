// Stand-in for the danmaku library's source parser: the app's subclass gives the starting items.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    protected abstract IDanmakus parse();
}
