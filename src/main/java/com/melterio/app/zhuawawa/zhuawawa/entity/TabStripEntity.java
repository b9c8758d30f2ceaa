package com.melterio.app.zhuawawa.zhuawawa.entity;

import com.melterio.app.zhuawawa.common.base.BaseFragment;

public class TabStripEntity {

    /**
     * title is an int, while strTitle holds the title text itself.
     */
    public int title;//tab strip title
    public BaseFragment fragment;//tab strip content
    public String id;
    public String strTitle;//tab strip title
}
