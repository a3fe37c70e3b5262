package com.demo.lijiang.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / district picker of the company order screen: three wheels in a popup at the
 * bottom of the activity, under a bar with "取消", the config's title and "确定". Its data come
 * from the server through the screen, one level at a time: the screen gives the provinces
 * (setProviceDate); when a province is chosen (when the picker opens, the config's default
 * province, else the first) the picker asks the ProvinceSelectListener for its cities and the
 * screen answers with setCityDate; the picker then asks the CitySelectListener for the districts
 * of the first city (and of any city chosen later), and the screen answers with setAreaDate.
 * A city without an id (the blank one the screen gives when a province has none) is not asked
 * about. "确定" reports the chosen province, city and district to the OnCityItemClickListener;
 * it does nothing while a wheel is still empty (its level not loaded yet). "取消", the back key or
 * a touch outside report onCancel.
 * <p>
 * The config gives the title, the default province, whether each wheel wraps around and whether
 * Hong Kong, Macao and Taiwan are offered. The wheels are the framework's NumberPicker, which
 * always shows three rows, whatever the config's visible item count.
 */
public class CityPickerSelfView {

    public interface ProvinceSelectListener {
        void proviceSelect(ProvinceBean province);
    }

    public interface CitySelectListener {
        void citySelect(CityBean city);
    }

    /**
     * filterProvinces matches these as name prefixes, so longer official names are caught too.
     */
    private static final String[] GAT_NAMES = {"香港", "澳门", "台湾"};

    private Activity context;
    /**
     * Never null: setConfig replaces null with a default config.
     */
    private CityConfig config = new CityConfig.Builder().build();
    private ProvinceBean[] allProvinces = new ProvinceBean[0];
    /**
     * allProvinces after the filter; the province wheel's values index this array.
     */
    private ProvinceBean[] provinces = new ProvinceBean[0];
    private CityBean[] cities = new CityBean[0];
    private DistrictBean[] areas = new DistrictBean[0];

    private OnCityItemClickListener onCityItemClickListener;
    private ProvinceSelectListener provinceSelectListener;
    private CitySelectListener citySelectListener;

    private PopupWindow popwindow;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;
    /**
     * Lets the dismiss listener tell a close through 确定 from any other close; only the others
     * report onCancel.
     */
    private boolean confirmed;

    public CityPickerSelfView() {
    }

    public void init(Activity context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config == null ? new CityConfig.Builder().build() : config;
        // Filtered again because the config decides whether the GAT entries stay.
        provinces = filterProvinces(allProvinces);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.onCityItemClickListener = listener;
    }

    public void setProvinceSelectListener(ProvinceSelectListener provinceSelectListener) {
        this.provinceSelectListener = provinceSelectListener;
    }

    public void setCitySelectListener(CitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }

    /**
     * The provinces; while the picker is open, the default one is chosen and its cities asked for.
     */
    public void setProviceDate(ProvinceBean[] proArra) {
        allProvinces = proArra == null ? new ProvinceBean[0] : proArra;
        provinces = filterProvinces(allProvinces);
        // Data that arrive while the picker is closed are only stored; showCityPicker puts the
        // provinces on the wheel.
        if (isShowing()) {
            fillWheel(provinceWheel, names(provinces), config.isProvinceCyclic());
            provinceWheel.setValue(defaultProvinceIndex());
            onProvinceChosen();
        }
    }

    /**
     * The cities of the chosen province; while the picker is open, the first one is chosen and
     * its districts asked for.
     */
    public void setCityDate(CityBean[] cityArra) {
        cities = cityArra == null ? new CityBean[0] : cityArra;
        if (isShowing()) {
            fillWheel(cityWheel, names(cities), config.isCityCyclic());
            onCityChosen();
        }
    }

    /**
     * The districts of the chosen city.
     */
    public void setAreaDate(DistrictBean[] areaArra) {
        areas = areaArra == null ? new DistrictBean[0] : areaArra;
        if (isShowing()) {
            fillWheel(districtWheel, names(areas), config.isDistrictCyclic());
        }
    }

    /**
     * Needs init first; does nothing while the picker is already open.
     */
    public void showCityPicker() {
        if (context == null || isShowing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popup_city_picker, null);
        ((TextView) view.findViewById(R.id.city_picker_title)).setText(config.getTitle());
        provinceWheel = (NumberPicker) view.findViewById(R.id.city_picker_province);
        cityWheel = (NumberPicker) view.findViewById(R.id.city_picker_city);
        districtWheel = (NumberPicker) view.findViewById(R.id.city_picker_district);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onProvinceChosen();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onCityChosen();
            }
        });
        view.findViewById(R.id.city_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindow.dismiss();
            }
        });
        view.findViewById(R.id.city_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        popwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popwindow.setFocusable(true);
        popwindow.setOutsideTouchable(true);
        popwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Reset on each opening, or a confirmed earlier opening would suppress this one's
        // onCancel.
        confirmed = false;
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!confirmed && onCityItemClickListener != null) {
                    onCityItemClickListener.onCancel();
                }
            }
        });

        // The lower levels of an earlier opening belong to whatever province was chosen then; they
        // are loaded again for the default province.
        cities = new CityBean[0];
        areas = new DistrictBean[0];
        fillWheel(provinceWheel, names(provinces), config.isProvinceCyclic());
        provinceWheel.setValue(defaultProvinceIndex());
        fillWheel(cityWheel, names(cities), config.isCityCyclic());
        fillWheel(districtWheel, names(areas), config.isDistrictCyclic());
        // Shown before the cities are asked for, so a screen that answers at once finds the picker
        // open and its cities reach the wheel instead of only being stored.
        popwindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        onProvinceChosen();
    }

    private boolean isShowing() {
        return popwindow != null && popwindow.isShowing();
    }

    private void onProvinceChosen() {
        // Lower levels are cleared first, so confirm refuses until the new province's cities and
        // districts arrive, and the previous province's are never reported with it.
        cities = new CityBean[0];
        areas = new DistrictBean[0];
        fillWheel(cityWheel, names(cities), config.isCityCyclic());
        fillWheel(districtWheel, names(areas), config.isDistrictCyclic());
        if (provinces.length > 0 && provinceSelectListener != null) {
            // Valid index, since fillWheel sets the range 0 to length - 1; with no provinces the
            // wheel's single blank row is not asked about.
            provinceSelectListener.proviceSelect(provinces[provinceWheel.getValue()]);
        }
    }

    private void onCityChosen() {
        areas = new DistrictBean[0];
        fillWheel(districtWheel, names(areas), config.isDistrictCyclic());
        if (cities.length > 0 && citySelectListener != null) {
            CityBean city = cities[cityWheel.getValue()];
            // Without a city id no districts are asked for, so areas stays empty and 确定 does
            // nothing for that province unless districts arrive anyway.
            if (!TextUtils.isEmpty(city.getId())) {
                citySelectListener.citySelect(city);
            }
        }
    }

    private void confirm() {
        // A level still being loaded has nothing to report yet.
        if (provinces.length == 0 || cities.length == 0 || areas.length == 0) {
            return;
        }
        ProvinceBean province = provinces[provinceWheel.getValue()];
        CityBean city = cities[cityWheel.getValue()];
        DistrictBean district = areas[districtWheel.getValue()];
        confirmed = true;
        popwindow.dismiss();
        if (onCityItemClickListener != null) {
            onCityItemClickListener.onSelected(province, city, district);
        }
    }

    private int defaultProvinceIndex() {
        String name = config.getDefaultProvinceName();
        for (int i = 0; i < provinces.length; i++) {
            if (name != null && name.equals(provinces[i].getName())) {
                return i;
            }
        }
        // With no default name or no match, the first province is chosen.
        return 0;
    }

    private ProvinceBean[] filterProvinces(ProvinceBean[] all) {
        if (config.isShowGAT()) {
            return all;
        }
        List<ProvinceBean> kept = new ArrayList<ProvinceBean>();
        for (ProvinceBean province : all) {
            boolean gat = false;
            for (String gatName : GAT_NAMES) {
                // Provinces without a name are kept.
                if (province.getName() != null && province.getName().startsWith(gatName)) {
                    gat = true;
                }
            }
            if (!gat) {
                kept.add(province);
            }
        }
        return kept.toArray(new ProvinceBean[kept.size()]);
    }

    private static String[] names(ProvinceBean[] beans) {
        String[] names = new String[beans.length];
        for (int i = 0; i < beans.length; i++) {
            names[i] = beans[i].getName();
        }
        return names;
    }

    private static String[] names(CityBean[] beans) {
        String[] names = new String[beans.length];
        for (int i = 0; i < beans.length; i++) {
            names[i] = beans[i].getName();
        }
        return names;
    }

    private static String[] names(DistrictBean[] beans) {
        String[] names = new String[beans.length];
        for (int i = 0; i < beans.length; i++) {
            names[i] = beans[i].getName();
        }
        return names;
    }

    /**
     * Puts names on a wheel and selects the first; an empty list shows one blank row.
     */
    private static void fillWheel(NumberPicker wheel, String[] names, boolean cyclic) {
        if (names.length == 0) {
            // One blank row keeps the range 0..0 valid, so value 0 exists even for an empty level.
            names = new String[]{""};
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) {
                // Null names are shown as blank rows.
                names[i] = "";
            }
        }
        // The old names go first, so a shorter list never falls short of the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Every fill returns to the first entry; setProviceDate and showCityPicker pick the
        // default province afterwards.
        wheel.setValue(0);
        // Set last, because changing the range resets wrapping on NumberPicker; a list no longer
        // than the rows shown does not wrap even when cyclic.
        wheel.setWrapSelectorWheel(cyclic);
    }
}
