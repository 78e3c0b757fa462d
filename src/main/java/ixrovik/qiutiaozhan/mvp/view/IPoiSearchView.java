/*
 * Contract for a paged AMap POI search. It supplies the centre LatLonPoint, the query text, the
 * city, the page and the PoiSearch.OnPoiSearchListener that receives results. It then takes loaded
 * PoiItem lists, clicks and errors.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

public interface IPoiSearchView {
    LatLonPoint getLatLonPoint();
    String getEtText();
    String getCity();
    /**
     * Here the page is an int, unlike every other getPage in these views, which returns a String.
     */
    int getPage();
    PoiSearch.OnPoiSearchListener getPoiSearchListener();
    Context getContext();
    void loadMoreSuccess(List<PoiItem> poiItems);
    void loadMoreFail();
    void clickItem(PoiItem data);
    void showError(String error);
}
