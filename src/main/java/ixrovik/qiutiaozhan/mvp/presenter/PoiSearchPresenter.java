/*
 * Runs keyword POI searches through the AMap search service around the view's location and feeds
 * the results into a RecyclerView adapter for paged loading. search() builds and stores a query
 * and starts an asynchronous search whose listener the view supplies. The view is expected to pass
 * that callback's result and code to changeData, which checks the result against the stored query,
 * clears or appends mData and reports load-more success or failure. mData is shared by the adapter
 * and the row click handler.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.view.IPoiSearchView;

/**
 * 根据关键字搜索
 */
public class PoiSearchPresenter {
    /**
     * Last query sent; changeData ignores results whose query does not equal it, so replies to
     * older searches are dropped.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult;
    private List<PoiItem> poiItems;// poi数据
    /**
     * Items gathered across pages; this is the adapter's backing list.
     */
    private ArrayList<PoiItem> mData = new ArrayList<>();
    private ArrayList<AMapLocation> mapLocations = new ArrayList<>();
    private CommonAdapter<PoiItem> commonAdapter;
    private boolean flag = true;
    private IPoiSearchView iPoiSearchView;

    public PoiSearchPresenter(IPoiSearchView ipoiSearchView) {
        this.iPoiSearchView = ipoiSearchView;
    }

    /**
     * 适配器
     */
    public CommonAdapter<PoiItem> initAdapter() {
        // Each row shows the title, and a description joining city name, area name and snippet
        // with no separators.
        commonAdapter = new CommonAdapter<PoiItem>(iPoiSearchView.getContext(), R.layout.poi_search_item, mData) {
            @Override
            protected void convert(ViewHolder viewHolders, PoiItem item, int position) {
                viewHolders.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_describe, item.getCityName() + item.getAdName() + item.getSnippet());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the item up in mData by adapter position, so mData and the adapter must
                // stay in step.
                iPoiSearchView.clickItem(mData.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * 开始进行poi搜索
     */
    public void search() {
        query = new PoiSearch.Query(iPoiSearchView.getEtText(), "", iPoiSearchView.getCity());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(iPoiSearchView.getPage());// 设置查询页码
        // Without a center point no search starts, although the query is still stored; with one,
        // the search is bounded to a 50000 radius around that point.
        if (iPoiSearchView.getLatLonPoint() != null) {
            PoiSearch poiSearch = new PoiSearch(iPoiSearchView.getContext(), query);
            poiSearch.setOnPoiSearchListener(iPoiSearchView.getPoiSearchListener());
            poiSearch.setBound(new PoiSearch.SearchBound(iPoiSearchView.getLatLonPoint(), 50000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    public void changeData(PoiResult result, int rcode) {
        // 1000 is the only code treated as success; any other code ends loading and shows the raw
        // code as the error text.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A reply for a different query triggers no view callback at all, so the view's
                // load-more state is left as it was.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得当前页的poiitem数据
                    // Page 0 marks a fresh search, so old results are cleared; later pages append.
                    if (iPoiSearchView.getPage() == 0) {
                        mData.clear();
                    }
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (poiItems != null && poiItems.size() > 0) {
                        mData.addAll(poiItems);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        iPoiSearchView.loadMoreSuccess(poiItems);
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        iPoiSearchView.loadMoreFail();
                    } else {
                        iPoiSearchView.loadMoreFail();
                        iPoiSearchView.showError("对不起，没有搜索到相关数据");
                    }
                }
            } else {
                iPoiSearchView.loadMoreFail();
                iPoiSearchView.showError("对不起，没有搜索到相关数据");
            }
        } else {
            iPoiSearchView.loadMoreFail();
            iPoiSearchView.showError("" + rcode);
        }
    }
}
