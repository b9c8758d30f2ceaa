/*
 * Shows one news item whose title, body and time arrive as string extras from NewsAct under the
 * keys "tv_title", "tv_news" and "tv_time".
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;

public class NewsInfoAct extends BaseActivity {
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_news)
    TextView tvNews;
    @Bind(R.id.tv_time)
    TextView tvTime;

    private String title;
    private String news;
    private String time;
    @Bind(R.id.layout)
    RelativeLayout layout;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        // The launching intent must carry extras, or bundle is null and the next line throws. A
        // missing key yields a null string, which is passed on to setHead or setText as is.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("tv_title");
        news = bundle.getString("tv_news");
        time = bundle.getString("tv_time");
        setHead(title,R.drawable.ic_back);
        tvNews.setText(news);
        tvTime.setText(time);

    }
}
