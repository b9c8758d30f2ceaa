/*
 * Attaches RechargeAct's six view fields by id, casting each view to the field's declared type,
 * and clears them again in unbind. Every field bound here must also be reset in unbind, matching
 * the @Bind annotations in RechargeAct.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.gridview.XStaggerViewThree;

public class RechargeAct$$ViewBinder<T extends RechargeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.return_img, "field 'returnImg'");
    target.returnImg = finder.castView(view, R.id.return_img, "field 'returnImg'");
    view = finder.findRequiredView(source, R.id.return_rl, "field 'returnRl'");
    target.returnRl = finder.castView(view, R.id.return_rl, "field 'returnRl'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // The view is cast to XStaggerViewThree, the field's declared type, so the layout must use
    // that class for gv_base_gridview.
    view = finder.findRequiredView(source, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    target.gvBaseGridview = finder.castView(view, R.id.gv_base_gridview, "field 'gvBaseGridview'");
    view = finder.findRequiredView(source, R.id.tv_diamonds, "field 'tv_diamonds'");
    target.tv_diamonds = finder.castView(view, R.id.tv_diamonds, "field 'tv_diamonds'");
  }

  @Override
  public void unbind(T target) {
    // Releasing these references lets the activity drop its views once its layout is discarded.
    target.titleTv = null;
    target.returnImg = null;
    target.returnRl = null;
    target.layout = null;
    target.gvBaseGridview = null;
    target.tv_diamonds = null;
  }
}
