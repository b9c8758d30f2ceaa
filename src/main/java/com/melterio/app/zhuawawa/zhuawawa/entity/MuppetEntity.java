/*
 * Pairs a BaseFragment with an id, a text title and an int title; no JSON parsing.
 */
package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseFragment;

public class MuppetEntity {
    public String id;
    public String strTitle;
    public BaseFragment fragment;
    public int title;
}
