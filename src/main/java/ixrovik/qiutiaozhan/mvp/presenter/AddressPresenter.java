/*
 * Supplies the city picker. Its body is a list of cities from the SZArea asset, sorted and indexed
 * by pinyin, under four header rows: the current-location text, then location, recently visited
 * and hot cities, each shown as a three-column grid. Calls must come in order. init creates the
 * three CityHeader entries that initAdapter reads by index. initAdapter creates the wrapper
 * adapter that getHeaderViewCount and initSuspensionDecoration need. initData needs both
 * commonAdapter and suspensionDecoration. mSourceDatas holds the CityHeaders followed by every
 * body city, and the index bar and the sticky-title decoration both read it. Tapping a city
 * reports it to the view and records it through CityDao and AddressDao.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.db.AddressDao;
import ixrovik.qiutiaozhan.db.CityDao;
import ixrovik.qiutiaozhan.mvp.model.City;
import ixrovik.qiutiaozhan.mvp.model.CityHeader;
import ixrovik.qiutiaozhan.mvp.model.CityTopHeader;
import ixrovik.qiutiaozhan.mvp.model.Province;
import ixrovik.qiutiaozhan.mvp.view.IAddressView;
import ixrovik.qiutiaozhan.utils.ProvinceUtils;

public class AddressPresenter {
    /**
     * Headers come first, added in init, and initData appends the body cities after them. This
     * combined list drives the index bar and the section titles.
     */
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private List<CityHeader> mHeaderDatas = new ArrayList<>();
    /**
     * The same list object is given to commonAdapter and is looked up by position when a row is
     * clicked.
     */
    private List<City> mBodyDatas = new ArrayList<>();
    private CommonAdapter<City> commonAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter headerRecyclerAndFooterWrapperAdapter;
    private SuspensionDecoration suspensionDecoration;
    private IAddressView iAddressView;
    private final CityDao cityDao;
    private final AddressDao addressDao;

    /**
     * Both DAOs are built from the view's Context, so the view must already provide one when the
     * presenter is constructed.
     */
    public AddressPresenter(IAddressView iAddressView) {
        this.iAddressView = iAddressView;
        cityDao = new CityDao(iAddressView.getContext());
        addressDao = new AddressDao(iAddressView.getContext());
    }

    public HeaderRecyclerAndFooterWrapperAdapter initAdapter() {
        commonAdapter = new CommonAdapter<City>(iAddressView.getContext(), R.layout.meituan_item_select_city, mBodyDatas) {
            @Override
            public void convert(ViewHolder holder, City city) {
                holder.setText(R.id.tvCity, city.city);
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The clicked city is stored both in CityDao, which later feeds the recently
                // visited header, and in AddressDao.
                City city = mBodyDatas.get(position);
                iAddressView.clickBodyItem(city.city);
                cityDao.insert(city.city);
                addressDao.insert(city.city);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        headerRecyclerAndFooterWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(commonAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Header rows are told apart by layout id: the top row shows plain text, and each
                // of the other three holds a nested grid.
                switch (layoutId) {
                    case R.layout.meituan_item_header_top:
                        CityTopHeader cityTopHeader = (CityTopHeader) o;
                        holder.setText(R.id.tvCurrent, cityTopHeader.txt);
                        break;
                    case R.layout.meituan_item_header:
                        final CityHeader cityHeader = (CityHeader) o;
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvCity);
                        // A new three-column layout manager and adapter are set on every bind, so
                        // a rebind picks up whatever cityList the header holds at that time;
                        // initData relies on this after replacing the lists.
                        recyclerView.setLayoutManager(new GridLayoutManager(iAddressView.getContext(), 3));
                        recyclerView.setAdapter(new CommonAdapter<String>(iAddressView.getContext(), R.layout.meituan_item_header_item, cityHeader.cityList) {
                            @Override
                            public void convert(ViewHolder holder, final String cityName) {
                                holder.setText(R.id.tvName, cityName);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        iAddressView.clickHeaderItem(cityName);
                                        // "全部" is not stored among the recently visited cities
                                        if (!cityName.equals("全部")) {
                                            cityDao.insert(cityName);
                                        }
                                        // AddressDao records every header pick, including "全部".
                                        addressDao.insert(cityName);
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        };
        // Position 0 is a plain text row built from getCity at this moment. Positions 1 to 3 are
        // the location, recent and hot CityHeaders, so init must have run first or get(0) throws
        // IndexOutOfBoundsException.
        headerRecyclerAndFooterWrapperAdapter.setHeaderView(0, R.layout.meituan_item_header_top, new CityTopHeader("当前位置:" + iAddressView.getCity()));
        headerRecyclerAndFooterWrapperAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(0));
        headerRecyclerAndFooterWrapperAdapter.setHeaderView(2, R.layout.meituan_item_header, mHeaderDatas.get(1));
        headerRecyclerAndFooterWrapperAdapter.setHeaderView(3, R.layout.meituan_item_header, mHeaderDatas.get(2));
        return headerRecyclerAndFooterWrapperAdapter;
    }

    public void init() {
        List<String> locationCity = new ArrayList<>();
        // The location list starts with a single placeholder entry, and the recent and hot lists
        // start empty; initData fills all three.
        locationCity.add("定位中");
        mHeaderDatas.add(new CityHeader(locationCity, "定位城市", "定"));
        List<String> recentCitys = new ArrayList<>();
        mHeaderDatas.add(new CityHeader(recentCitys, "最近访问城市", "近"));
        List<String> hotCitys = new ArrayList<>();
        mHeaderDatas.add(new CityHeader(hotCitys, "热门城市", "热"));
        mSourceDatas.addAll(mHeaderDatas);
    }

    public SuspensionDecoration initSuspensionDecoration() {
        suspensionDecoration = new SuspensionDecoration(iAddressView.getContext(), mSourceDatas);
        // The 35dp title height and 16sp font size are converted to pixels for the current screen.
        suspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35,
                iAddressView.getContext().getResources().getDisplayMetrics())).setColorTitleBg(0xFFefefef).setTitleFontSize((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, iAddressView.getContext().getResources().getDisplayMetrics())).setColorTitleFont(iAddressView.getContext().getResources().getColor(android.R.color.black))
                .setHeaderViewCount(getHeaderViewCount());
        return suspensionDecoration;
    }

    public int getHeaderViewCount() {
        // Counts only the header rows that are not in mSourceDatas. With the four headers set in
        // initAdapter and three CityHeaders, 4 - 3 = 1, the top text row; that count is passed to
        // the decoration.
        return headerRecyclerAndFooterWrapperAdapter.getHeaderViewCount() - mHeaderDatas.size();
    }

    public void initData() {
        // If the asset cannot be read or parsed, the stack trace is printed and the screen
        // continues with whatever cities were added before the failure.
        try {
            ArrayList<Province> provinces = ProvinceUtils.getProvince(iAddressView.getContext().getAssets().open("SZArea"));
            for (Province province : provinces) {
                // municipalities are skipped here and added below as single cities
                if (!province.state.equals("北京") && !province.state.equals("上海") && !province.state.equals("天津") && !province.state.equals("重庆")) {
                    for (Province.City city : province.cities) {
                        City mCity = new City();
                        mCity.city = city.city;
                        mBodyDatas.add(mCity);
                    }
                }
            }
            // The four municipalities are appended once each, and the sort below settles where
            // they appear.
            City city = new City();
            city.city = "北京";
            mBodyDatas.add(city);
            City city1 = new City();
            city1.city = "上海";
            mBodyDatas.add(city1);
            City city2 = new City();
            city2.city = "天津";
            mBodyDatas.add(city2);
            City city3 = new City();
            city3.city = "重庆";
            mBodyDatas.add(city3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The list is sorted before it reaches the adapter and mSourceDatas, so the rows and the
        // index share one order.
        iAddressView.getIndexBar().getDataHelper().sortSourceDatas(mBodyDatas);
        commonAdapter.setDatas(mBodyDatas);
        headerRecyclerAndFooterWrapperAdapter.notifyDataSetChanged();
        // mSourceDatas now holds the three headers followed by the sorted cities, and the index
        // bar and decoration are given it again to pick up the new entries.
        mSourceDatas.addAll(mBodyDatas);
        iAddressView.getIndexBar().setmSourceDatas(mSourceDatas).invalidate();
        suspensionDecoration.setmDatas(mSourceDatas);
        CityHeader locationCityHeader = mHeaderDatas.get(0);
        // The location list is changed in place and becomes the current city followed by "全部".
        locationCityHeader.cityList.clear();
        locationCityHeader.cityList.add(iAddressView.getCity());
        locationCityHeader.cityList.add("全部");
        CityHeader recentCityHeader = mHeaderDatas.get(1);
        // The recent and hot lists are replaced by new list objects, and the nested grids keep
        // showing the old lists until their rows are rebound.
        recentCityHeader.cityList = cityDao.query();
        CityHeader hotCityHeader = mHeaderDatas.get(2);
        List<String> hotCitys = new ArrayList<>();
        hotCitys.add("上海");
        hotCitys.add("北京");
        hotCitys.add("广州");
        hotCitys.add("深圳");
        hotCityHeader.cityList = hotCitys;
        // Positions 1 to 3 are the three CityHeader rows, with 0 being the top text row, so this
        // call rebinds exactly the location, recent and hot grids.
        headerRecyclerAndFooterWrapperAdapter.notifyItemRangeChanged(1, 3);
    }

    public List<City> getData() {
        return mBodyDatas;
    }
}
