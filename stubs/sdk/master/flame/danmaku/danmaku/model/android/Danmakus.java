// Stand-in for the danmaku library's item collection: an empty set.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
}
