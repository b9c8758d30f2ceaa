/*
 * Binds the three view fields of a DetailedFragment to the views with matching ids inside a
 * source, and clears them again; ButterKnife.bind and ButterKnife.unbind in the fragment lead
 * here.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.xlistview.XListView;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.MultipleStatusView;

public class DetailedFragment$$ViewBinder<T extends DetailedFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from source, so the
    // inflated layout must hold all three ids.
    view = finder.findRequiredView(source, R.id.mv_details_container, "field 'mvDetailsContainer'");
    target.mvDetailsContainer = finder.castView(view, R.id.mv_details_container, "field 'mvDetailsContainer'");
    view = finder.findRequiredView(source, R.id.xlv_consunmption, "field 'xlvConsunmption'");
    target.xlvConsunmption = finder.castView(view, R.id.xlv_consunmption, "field 'xlvConsunmption'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Once this runs, the fragment's callbacks find mvDetailsContainer null and return without
   * touching any view.
   */
  @Override public void unbind(T target) {
    target.mvDetailsContainer = null;
    target.xlvConsunmption = null;
    target.layout = null;
  }
}
