/*
 * Binds the seven view fields of OpenHBFragment to views in an inflated layout, and clears them
 * again. bind looks each view up by id through the Finder and casts it to the field's type. unbind
 * sets the same fields back to null, so the fragment must not use them after it runs.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.melterio.app.zhuawawa.R;

public class OpenHBFragment$$ViewBinder<T extends OpenHBFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair looks up a required view and casts it to the field's declared type. The quoted
        // field text only names the field in the error raised when the id is absent or the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.img_envelopes_record, "field 'img_envelopes_record'");
        target.img_envelopes_record = finder.castView(view, R.id.img_envelopes_record, "field 'img_envelopes_record'");
        view = finder.findRequiredView(source, R.id.img_refresh, "field 'img_refresh'");
        target.img_refresh = finder.castView(view, R.id.img_refresh, "field 'img_refresh'");
        view = finder.findRequiredView(source, R.id.rl_hb_time, "field 'rl_hb_time'");
        target.rl_hb_time = finder.castView(view, R.id.rl_hb_time, "field 'rl_hb_time'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.rl_number, "field 'rl_number'");
        target.rl_number = finder.castView(view, R.id.rl_number, "field 'rl_number'");
        view = finder.findRequiredView(source, R.id.tv_hb_number, "field 'tv_hb_number'");
        target.tv_hb_number = finder.castView(view, R.id.tv_hb_number, "field 'tv_hb_number'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here. OpenHBFragment reaches this through
        // ButterKnife.unbind in onDestroyView, after it has finished with its views.
        target.mapView = null;
        target.img_envelopes_record = null;
        target.img_refresh = null;
        target.rl_hb_time = null;
        target.tv_time = null;
        target.rl_number = null;
        target.tv_hb_number = null;
    }
}
