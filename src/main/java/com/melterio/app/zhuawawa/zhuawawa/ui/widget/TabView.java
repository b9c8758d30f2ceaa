/*
 * Builds one tab indicator view, an icon above a label, that a caller fetches through getView; the
 * label's colour switches with the view's selected state.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melterio.app.zhuawawa.R;

/**
 * A tab indicator of MainAct's TabFragmentHost: an icon (a selector drawable) over a label, both
 * following the tab's selected state.
 */
public class TabView {
    private final View mView;

    public TabView(Context context, int iconRes, String label) {
        // Inflated with no parent, so the layout parameters on the XML root are not applied until
        // a parent adds the view.
        mView = LayoutInflater.from(context).inflate(R.layout.view_tab_indicator, null);
        ((ImageView) mView.findViewById(R.id.tab_indicator_icon)).setImageResource(iconRes);
        TextView text = (TextView) mView.findViewById(R.id.tab_indicator_label);
        text.setText(label);
        // A ColorStateList takes the first state set that matches, so the selected entry must come
        // before the empty set, which matches every state.
        text.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.tab_indicator_text_selected),
                        ContextCompat.getColor(context, R.color.tab_indicator_text)}));
    }

    public View getView() {
        return mView;
    }
}
