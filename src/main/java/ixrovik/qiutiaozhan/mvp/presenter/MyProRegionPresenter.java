/*
 * Backs a province and city picker read from the bundled SZArea asset. getProvinceData parses the
 * asset into province names and a map from each province to its city names. It must run first,
 * because every other method reads provinces and mCitisDatasMap. Wheel changes update province and
 * city, and ok passes both to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ixrovik.qiutiaozhan.mvp.model.Province;
import ixrovik.qiutiaozhan.mvp.view.IMyProRegionView;
import ixrovik.qiutiaozhan.utils.ProvinceUtils;

public class MyProRegionPresenter {
    private IMyProRegionView iMyProRegionView;
    private PopupWindow menuWindow;
    private String[] mProvinceDatas;
    private String city;
    private String province;
    private ArrayList<Province> provinces;
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    public MyProRegionPresenter(IMyProRegionView iMyProRegionView) {
        this.iMyProRegionView = iMyProRegionView;
    }

    public void ok() {
        iMyProRegionView.setCity(city,province);
    }


    /**
     * On any exception the stack trace is printed and mProvinceDatas is returned as it stands,
     * which is null if parsing failed on the first call.
     */
    public String[] getProvinceData() {
        try {
            provinces = ProvinceUtils.getProvince(iMyProRegionView.getContext().getAssets().open("SZArea"));
            mProvinceDatas = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinces.get(i).state;
                String[] cityString = new String[provinces.get(i).cities.size()];
                for (int j = 0; j < provinces.get(i).cities.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityString[j] = provinces.get(i).cities.get(j).city;
                }
                mCitisDatasMap.put(provinces.get(i).state, cityString);
            }
            // The first province is the default until the wheel turns; an empty province list
            // makes this throw inside the try, leaving province unset.
            province = mProvinceDatas[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mProvinceDatas;
    }

    /**
     * Looks up cities by the view's current province index, not by any argument. A missing entry
     * becomes a single empty string so cities[0] is valid, and the selected city resets to the
     * first one.
     */
    public void updateCities() {
        String[] cities = mCitisDatasMap.get(provinces.get(iMyProRegionView.getProvinceItem()).state);
        if (cities == null) {
            cities = new String[]{""};
        }
        iMyProRegionView.setCityData(cities);
        city = cities[0];
    }


    /**
     * newValue must be a valid index into the current province's city array.
     */
    public void changeCity(int newValue) {
        String[] cities = mCitisDatasMap.get(provinces.get(iMyProRegionView.getProvinceItem()).state);
        if (cities == null) {
            cities = new String[]{""};
        }
        city = cities[newValue];
    }
    /**
     * A province change always reloads the city wheel and resets the city to its first entry.
     */
    public void changeProvince(int newValue) {
        province = mProvinceDatas[newValue];
        updateCities();
    }
}
