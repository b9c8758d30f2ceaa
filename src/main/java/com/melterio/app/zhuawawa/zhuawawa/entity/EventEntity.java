/*
 * Carries one Meta as an event payload; the no-argument constructor leaves getMsg returning null.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

public class EventEntity {

    private Meta msg;

    public EventEntity() {
    }

    public EventEntity(Meta msg) {
        this.msg = msg;
    }

    public Meta getMsg() {
        return msg;
    }
}
