/*
 * Serializable holder for account sync data: openid, unionid, access_token, type, nickname,
 * verify, phone and avatar. It does no parsing, so callers set the public fields directly.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import java.io.Serializable;

public class SyncEntity implements Serializable {
    public String openid;
    public String unionid;
    public String access_token;
    public String type;
    public String nickname;
    public String verify;
    public String phone;
    public String avatar;

    @Override
    public String toString() {
        // unionid is the only field left out of this text.
        return "SyncEntity{" +
                "openid='" + openid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", type='" + type + '\'' +
                ", nickname='" + nickname + '\'' +
                ", verify='" + verify + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
