/*
 * Adds nothing to ScrollView; both constructors only pass their arguments on, so it behaves
 * exactly like one.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView of PlayAct's page (play_sv).
 */
public class InertiaScrollView extends ScrollView {

    public InertiaScrollView(Context context) {
        super(context);
    }

    public InertiaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
