/*
 * Tests whether a received hex message string begins with a given command code.
 */
package com.melterio.app.zhuawawa.common.utils;

/**
 * 娃娃机指令工具
 */
public class Util {

    /**
     * 收到的十六进制消息是否为该指令：消息以指令码开头（其后的字节按固定位置读取）
     */
    public static boolean conect(String hex, String cmd) {
        // A null on either side gives false, while an empty cmd matches every non-null hex.
        return hex != null && cmd != null && hex.startsWith(cmd);
    }
}
