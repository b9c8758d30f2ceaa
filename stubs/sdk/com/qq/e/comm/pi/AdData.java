// Stand-in for the GDT ad SDK's ad description (title, text, pattern, extra properties).
package com.qq.e.comm.pi;

public interface AdData {

    String getTitle();

    String getDesc();

    /** 2 is a video ad; the stand-in's blank ads are never video. */
    int getAdPatternType();

    /** The property of the given type, or null when the ad has none. */
    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
