/*
 * Runs a prize wheel screen. Taps on the go button reach onViewClicked, which picks a random
 * target from 1 to 8 and asks LuckPanLayout to rotate to it. LuckPanLayout reports back through
 * endAnimation when the animation ends, and that method shows the stop position in a toast.
 * initView must register this activity as the listener for that callback to arrive.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.view.LuckPanLayout;
import com.melterio.app.zhuawawa.zhuawawa.view.RotatePan;

import java.util.Random;

public class TurntableAct extends BaseActivity implements LuckPanLayout.AnimationEndListener {

    @Bind(R.id.rotatePan)
    RotatePan rotatePan;
    @Bind(R.id.go)
    ImageView go;
    @Bind(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_turntable;
    }

    @Override
    protected void initView() {
        luckpanLayout.setAnimationEndListener(this);
    }

    @OnClick({R.id.go, R.id.luckpan_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go:
                int[] arr = {1, 2, 3, 4, 5, 6, 7, 8};

                int len = arr.length;
                int num;

                Random random = new Random();
                // nextInt(8) yields an index from 0 to 7 and the array holds index plus one, so
                // index 3 gives num 4.
                int arrIdx = random.nextInt(len);
                num = arr[arrIdx];
                luckpanLayout.rotate(num, 100);

                break;
            case R.id.luckpan_layout:
                break;
        }
    }

    @Override
    public void endAnimation(int position) {
        Notification.showToastMsg("停在："+position);
    }
}
