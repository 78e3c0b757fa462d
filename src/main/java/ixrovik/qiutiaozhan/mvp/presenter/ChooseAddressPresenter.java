/*
 * Loads a province-to-city table from the bundled asset "SZArea" and tracks which province and
 * city a two-level picker currently shows. getProvinceDatas parses the asset, fills the
 * province-name array and the name-to-cities map, and has to run before the other methods, which
 * index into that data. Picker changes call changeProvince or changeCity, and ok reports the
 * current pair to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ixrovik.qiutiaozhan.mvp.model.Province;
import ixrovik.qiutiaozhan.mvp.view.IChooseAddressView;
import ixrovik.qiutiaozhan.utils.ProvinceUtils;

public class ChooseAddressPresenter {

    private IChooseAddressView iChooseAddressView;
    private PopupWindow menuWindow;
    /**
     * Parsed model list. updateCities and changeCity index it by the view's current province
     * position, so it has to be loaded first.
     */
    private ArrayList<Province> provinces;
    /**
     * 所有省
     */
    private String mProvinceDatas[];
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    /**
     * 当前省的名称
     */
    private String province;
    /**
     * 当前市的名称
     */
    private String city;

    public ChooseAddressPresenter(IChooseAddressView iChooseAddressView) {
        this.iChooseAddressView = iChooseAddressView;
    }

    public void ok() {
        // The city stays null until updateCities or changeCity has run, so calling ok right after
        // loading passes a null city.
        iChooseAddressView.setCity(city, province);
    }

    /**
     * 解析省市
     */
    public String[] getProvinceDatas() {
        try {
            // Any exception, such as a missing asset, a parse error, or an empty list hitting the
            // first-province default, is printed and swallowed. The method then returns whatever
            // mProvinceDatas holds: null if the parse failed, or an empty array for an empty list.
            provinces = ProvinceUtils.getProvince(iChooseAddressView.getContext().getAssets().open("SZArea"));
            mProvinceDatas = new String[provinces.size()];
            for (int i = 0; i < provinces.size(); i++) {
                mProvinceDatas[i] = provinces.get(i).state;
                String[] citiesString = new String[provinces.get(i).cities.size()];
                for (int j = 0; j < provinces.get(i).cities.size(); j++) {
                    citiesString[j] = provinces.get(i).cities.get(j).city;
                }
                // Keyed by name, so two provinces with the same name leave only the later city
                // list in the map.
                mCitisDatasMap.put(provinces.get(i).state, citiesString);
            }
            // Defaults to the first province. Only the province is set here, not the city.
            province = mProvinceDatas[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mProvinceDatas;
    }


    public void updateCities() {
        // A province without map data gets a single empty entry, so the picker still has one row
        // and the city becomes "".
        String c[] = mCitisDatasMap.get(provinces.get(iChooseAddressView.getProvinceItem()).state);
        if (c == null) {
            c = new String[]{""};
        }
        iChooseAddressView.setCityData(c);
        city = c[0];
    }

    public void changeCity(int newValue) {
        // newValue must lie inside the current province's city array. With the empty fallback,
        // only 0 is valid.
        String c[] = mCitisDatasMap.get(provinces.get(iChooseAddressView.getProvinceItem()).state);
        if (c == null) {
            c = new String[]{""};
        }
        city = c[newValue];
    }

    /**
     * Resets the city to the first entry of the newly chosen province.
     */
    public void changeProvince(int newValue) {
        province = mProvinceDatas[newValue];
        updateCities();
    }
}
