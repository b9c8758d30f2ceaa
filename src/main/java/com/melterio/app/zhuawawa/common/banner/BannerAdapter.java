/*
 * Builds the page view for each SliderEntity that BannerBaseAdapter.instantiateItem hands it: a
 * full-size ImageView, center-cropped so it fills the page and keeps its aspect, loaded from
 * item.image.
 */
package com.melterio.app.zhuawawa.common.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.zhuawawa.entity.SliderEntity;
import com.squareup.picasso.Picasso;

/**
 * Banner pages of the home sliders: each shows SliderEntity.image.
 */
public class BannerAdapter extends BannerBaseAdapter<SliderEntity> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getPageView(ViewGroup container, SliderEntity item) {
        ImageView view = new ImageView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty image skips Picasso and shows the default drawable directly.
        if (TextUtils.isEmpty(item.image)) {
            view.setImageResource(R.drawable.ic_default_img);
        } else {
            // The default drawable also shows while the load runs and replaces the image if the
            // load fails.
            Picasso.with(mContext).load(item.image).placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img).into(view);
        }
        return view;
    }
}
