/*
 * Screen for entering a new shipping address or editing one passed in through the intent extras.
 * initView copies the extras into fields and fills the form only when all six values are present,
 * and a three-level city picker sets the province, city and district. The save button checks every
 * value, then calls the presenter's add or edit method depending on whether an address id arrived.
 * addedAddress, the contract callback, closes the screen and shows a toast.
 */
package com.melterio.app.zhuawawa.zhuawawa.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.melterio.app.zhuawawa.R;
import com.melterio.app.zhuawawa.common.base.BaseActivity;
import com.melterio.app.zhuawawa.common.notification.Notification;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressContract;
import com.melterio.app.zhuawawa.zhuawawa.presenter.AddressPresenter;

/**
 * 地址新增和编辑界面
 */
public class AddressAct extends BaseActivity implements AddressContract.View{

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.return_img)
    ImageView returnImg;
    @Bind(R.id.return_rl)
    RelativeLayout returnRl;
    @Bind(R.id.layout)
    RelativeLayout layout;

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.bt_storage)
    Button btStorage;

    /**
     * Province, city and district are what save sends; they are set from the extras and
     * overwritten by the picker. Name, phone and address are only used to prefill the text fields.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * A non-empty id makes save edit that address; an empty or null id means a new one.
     */
    private String addressId;
    private String city;
    private String province;
    private String district;


    /**
     * Created with this view when the activity is constructed, so it is ready before any handler
     * runs.
     */
    private AddressPresenter presenter = new AddressPresenter(this);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        setImmersionStatus(R.id.layout);
        setHead(getString(R.string.address), R.drawable.ic_back);

        Bundle bundle = getIntent().getExtras();
        // Without extras every field stays null, the form starts empty and save takes the add
        // path.
        if(bundle != null){
            addressId = bundle.getString("id");
            name = bundle.getString("consignee");
            phone = bundle.getString("phone");
            province = bundle.getString("province");
            city = bundle.getString("city");
            district = bundle.getString("district");
            address = bundle.getString("address");
        }

        // 判断是新增还是编辑
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)){
            // The form is prefilled only when all six values are non-empty. With one missing it
            // stays blank, yet province, city, district and addressId from the extras are still
            // kept for save.
            etName.setText(name);
            etPhone.setText(phone);
            // Shown as province-city-district, the same format the picker writes.
            tvAddress.setText(province + "-" + city + "-" + district);
            etAddress.setText(address);
        }



    }

    @Override
    public void startAct(Class<?> toClass, Bundle bundle) {
        startIntent(toClass, bundle);
    }

    /**
     * Contract callback for a saved address: closes the form, then shows a success toast.
     */
    @Override
    public void addedAddress() {
        finish();
        Notification.showToastMsg("地址上传成功！");
    }


    @OnClick({R.id.tv_address, R.id.bt_storage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                selectAddress(tvAddress);
                break;
            case R.id.bt_storage:
                // Name, phone and street are read from the text fields at click time, but the
                // region comes from the fields. Any empty value shows a toast asking to complete
                // the form, and nothing is sent.
                if(!TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPhone.getText().toString())
                        && !TextUtils.isEmpty(province)
                        && !TextUtils.isEmpty(city)
                        && !TextUtils.isEmpty(district)
                        && !TextUtils.isEmpty(etAddress.getText().toString())){
                    // 判断是新增还是编辑
                    if (TextUtils.isEmpty(addressId)){
                        // 新增地址
                        presenter.addedAddress(
                                etName.getText().toString(),
                                etPhone.getText().toString(),
                                province,
                                city,
                                district,
                                etAddress.getText().toString());
                    }else {
                        // 编辑地址
                        presenter.editAddress(
                                etName.getText().toString(),
                                etPhone.getText().toString(),
                                province,
                                city,
                                district,
                                etAddress.getText().toString(),
                                addressId);
                    }

                }else {
                    Notification.showToastMsg("请完善相关信息！！！");
                }
                break;
        }
    }

    /**
     * 选择地址
     */
    private void selectAddress(final TextView tvAddress) {
        // Opens preselected on one fixed province, city and district with seven visible rows; only
        // the province wheel wraps around, and the district column is shown.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("重庆市")
                .city("重庆市")
                .district("巴南区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // Reads the first three values as province, city and district, trims each before
            // storing it for save, and joins them with hyphens for display.
            @Override
            public void onSelected(String... citySelected) {
                //返回结果
                String provinceName = citySelected[0];
                String cityName = citySelected[1];
                String districtName = citySelected[2];
                String code = citySelected[3];
                tvAddress.setText(provinceName.trim() + "-" + cityName.trim() + "-" + districtName.trim());
                province = provinceName.trim();
                city = cityName.trim();
                district = districtName.trim();
            }
        });
    }
}
