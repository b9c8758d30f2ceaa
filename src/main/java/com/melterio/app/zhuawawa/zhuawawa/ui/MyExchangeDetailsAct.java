/*
 * Shows the details of one exchange order. initView reads the "id" string extra and asks the
 * presenter for that order. The presenter later calls back getMyExchangeDetails with an
 * HttpResponse, which fills the text views and loads the first goods photo into two image views.
 * The bound view fields must already be set when initView and the callback use them.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.MyExchangeDetailsContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.MyExchangeDetailsPresenter;
import com.melterio.app.zhuawawa.zhuawawa.ui.widget.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MyExchangeDetailsAct extends BaseActivity implements MyExchangeDetailsContract.View {
    @Bind(R.id.layout)
    RelativeLayout layout;
    /**
     * Created with this activity as its view, so the presenter's results come back through
     * getMyExchangeDetails and startAct.
     */
    private MyExchangeDetailsPresenter presenter = new MyExchangeDetailsPresenter(this);
    /**
     * The order id taken from the launching intent; it is used only for the details request.
     */
    private String id;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.img_picture)
    ImageView imgPicture;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.game_record_id)
    TextView gameRecordId;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.ll_deliver)
    LinearLayout llDeliver;
    @Bind(R.id.iv_dolls_item_img)
    RoundImageView ivDollsItemImg;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_exchange_details;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead("商品详情",R.drawable.ic_back);
        // Looks up the same id that the binder already assigned to this field, so the field keeps
        // pointing at the consignee view in the content layout.
        tvConsignee = (TextView) findViewById(R.id.tv_consignee);
        ivDollsItemImg.setRadian(true, true, true, true);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. A missing "id" key gives null, which is passed to the request as is.
        id = getIntent().getExtras().getString("id");
        presenter.getMyExchangeDetails(id);



    }


    @Override
    public void startAct(Class<?> clazz, Bundle extras) {
        startIntent(clazz, extras);
    }


    /**
     * Expects order_goods.list to hold at least one item, because the name and photos are read
     * from index 0, and get(0) on an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void getMyExchangeDetails(HttpResponse entity) {
        Log.e("applog","fjwop");
        tvConsignee.setText(entity.consignee);
        gameRecordId.setText(String.valueOf(entity.id));
        tvState.setText(entity.status_tips);
        tvPhone.setText(entity.phone);
        tvAddress.setText(entity.full_address);
        tvOrderNumber.setText(entity.order_number);
        tvName.setText(entity.order_goods.list.get(0).name);
        tvTime.setText(entity.created_at);
        try {
            // photos holds a JSON array of image addresses in text form. For example,
            // ["a.png","b.png"] becomes arr = [a.png, b.png], and only a.png is shown. An empty or
            // null string skips the image loading entirely.
            if (!TextUtils.isEmpty(entity.order_goods.list.get(0).photos)) {
                JSONArray jsonArray = new JSONArray(entity.order_goods.list.get(0).photos);
                ArrayList<String> arr = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    arr.add(jsonArray.getString(i));
                }
                // A photos value of "[]" parses without error but leaves arr empty, so both image
                // views keep their current content.
                if (!arr.isEmpty()) {
                    // fit() waits until the view has been measured and scales the image to its
                    // size, and centerInside keeps the whole image visible. The default drawable
                    // is shown both while loading and on failure.
                    Picasso.with(MyExchangeDetailsAct.this)
                            .load(arr.get(0))
                            .fit()
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img)
                            .centerInside()
                            .into(imgPicture);
                    // Loads the same first photo again, this time into the rounded image view.
                    Picasso.with(MyExchangeDetailsAct.this)
                            .load(arr.get(0))
                            .fit()
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img)
                            .centerInside()
                            .into(ivDollsItemImg);
                }
            }
        } catch (JSONException e) {
            // Only malformed photo JSON reaches here. The text fields set above stay filled, and
            // no image is requested.
            e.printStackTrace();
        }
    }
}
