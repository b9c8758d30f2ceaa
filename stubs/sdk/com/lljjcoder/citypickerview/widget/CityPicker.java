// Replacement for the city picker library: a plain Dialog with province, city and district wheels
// over a small table of areas; "确定" hands the choice and the district's area code to the listener.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Offers only the nineteen districts in AREAS, while the library's picker covers every province of
 * China. A preset province, city or district missing from the table falls back to the first entry
 * of its wheel.
 */
public class CityPicker extends Dialog {

    /** One row per district: province, city, district, area code. */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "110101"},
            {"北京市", "北京市", "西城区", "110102"},
            {"北京市", "北京市", "朝阳区", "110105"},
            {"北京市", "北京市", "海淀区", "110108"},
            {"上海市", "上海市", "黄浦区", "310101"},
            {"上海市", "上海市", "徐汇区", "310104"},
            {"上海市", "上海市", "浦东新区", "310115"},
            {"重庆市", "重庆市", "渝中区", "500103"},
            {"重庆市", "重庆市", "江北区", "500105"},
            {"重庆市", "重庆市", "沙坪坝区", "500106"},
            {"重庆市", "重庆市", "巴南区", "500113"},
            {"广东省", "广州市", "越秀区", "440104"},
            {"广东省", "广州市", "天河区", "440106"},
            {"广东省", "深圳市", "福田区", "440304"},
            {"广东省", "深圳市", "南山区", "440305"},
            {"四川省", "成都市", "锦江区", "510104"},
            {"四川省", "成都市", "武侯区", "510107"},
            {"浙江省", "杭州市", "上城区", "330102"},
            {"浙江省", "杭州市", "西湖区", "330106"},
    };

    /** province -> city -> district -> area code, in table order. */
    private final Map<String, Map<String, Map<String, String>>> areas =
            new LinkedHashMap<String, Map<String, Map<String, String>>>();
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker districtPicker;
    private final Builder options;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        super(builder.context);
        options = builder;
        for (String[] row : AREAS) {
            Map<String, Map<String, String>> cities = areas.get(row[0]);
            if (cities == null) {
                cities = new LinkedHashMap<String, Map<String, String>>();
                areas.put(row[0], cities);
            }
            Map<String, String> districts = cities.get(row[1]);
            if (districts == null) {
                districts = new LinkedHashMap<String, String>();
                cities.put(row[1], districts);
            }
            districts.put(row[2], row[3]);
        }

        Context context = builder.context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView cancel = headerText(context, "取消", builder.cancelTextColor);
        cancel.setId(android.R.id.button2);
        TextView title = headerText(context, builder.title, "#000000");
        title.setGravity(Gravity.CENTER);
        TextView confirm = headerText(context, "确定", builder.confirmTextColor);
        confirm.setId(android.R.id.button1);
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = wheel(context, wheels);
        cityPicker = wheel(context, wheels);
        districtPicker = wheel(context, wheels);
        if (builder.onlyShowProvinceAndCity) {
            districtPicker.setVisibility(View.GONE);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        List<String> provinces = new ArrayList<String>(areas.keySet());
        fill(provincePicker, provinces, builder.province, builder.provinceCyclic);
        showCities(builder.city, builder.district);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showDistricts(null);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    String province = selected(provincePicker);
                    String city = selected(cityPicker);
                    String district = options.onlyShowProvinceAndCity ? "" : selected(districtPicker);
                    String code = options.onlyShowProvinceAndCity ? ""
                            : areas.get(province).get(city).get(district);
                    listener.onSelected(province, city, district, code);
                }
            }
        });
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    private void showCities(String city, String district) {
        List<String> cities = new ArrayList<String>(areas.get(selected(provincePicker)).keySet());
        fill(cityPicker, cities, city, options.cityCyclic);
        showDistricts(district);
    }

    private void showDistricts(String district) {
        List<String> districts = new ArrayList<String>(
                areas.get(selected(provincePicker)).get(selected(cityPicker)).keySet());
        fill(districtPicker, districts, district, options.districtCyclic);
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    /** Shows values on the wheel, on the given one if it is there, else on the first. */
    private static void fill(NumberPicker picker, List<String> values, String current, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[values.size()]));
        picker.setValue(Math.max(0, values.indexOf(current)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setPadding(options.itemPadding, options.itemPadding, options.itemPadding, options.itemPadding);
        // NumberPicker gained setTextColor and setTextSize only in API 29, so below that textColor
        // and textSize are ignored here. The library's own wheel applies them on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView headerText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public interface OnCityItemClickListener {
        /** Province, city, district and the district's area code ("" for the last two when districts are hidden). */
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        /** Kept for the caller; the platform wheel always shows three rows. */
        private int visibleItemsCount = 5;
        private int itemPadding;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
