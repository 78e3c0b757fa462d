/*
 * Checks the place-picking screens under Robolectric with ShadowPlaces installed for every test:
 * the city picker LocationActivity, the indexed city list LoactionActivity, the venue search
 * MapActivity and RouteActivity. Before each test the permissions are granted and a last known
 * network fix is set, which the screens use to locate the device. Pickers must finish with
 * RESULT_OK and return the chosen item in the result intent, which result asserts before handing
 * back the shadow.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.home.LoactionActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaces.class)
public class PlacesTest {

    /** The device is at 光谷 in 武汉 and lets the app locate it. */
    @Before
    public void located() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The fix is set as the last known network location rather than sent as an update.
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.505);
        fix.setLongitude(114.398);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** The row of a list whose text view {@code id} reads {@code text}. */
    private static View row(RecyclerView list, int id, String text) {
        // Only rows currently laid out are searched; rows without the view are skipped, and null
        // comes back when none match.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static ShadowActivity result(Activity activity) {
        // A picker counts as answered only when it is finishing with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity);
    }

    @Test
    public void theCityPickerListsTheCitiesOnceLocatedAndReturnsTheOneTapped() {
        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class).setup();
        Activity picker = controller.get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Cities appear once the fix is resolved, and the first row names the current city 武汉.
        Wait.until(() -> row(list, R.id.tvCity, "杭州市") != null);
        assertEquals("当前位置:武汉", ((TextView) list.getChildAt(0).findViewById(R.id.tvCurrent)).getText().toString());
        // 重庆 is listed without the 市 suffix that 杭州市 carries.
        assertEquals(null, row(list, R.id.tvCity, "重庆市"));
        assertTrue(row(list, R.id.tvCity, "重庆") != null);
        row(list, R.id.tvCity, "杭州市").performClick();
        assertEquals("杭州市", result(picker).getResultIntent().getStringExtra("city"));
        LocationManager manager = (LocationManager) picker.getSystemService(Context.LOCATION_SERVICE);
        // While open the picker keeps a location listener registered; destroying it must remove
        // every one.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        controller.pause().stop().destroy(); // the closed picker hears no more fixes
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theCityPickerWaitsForTheLocationPermission() {
        // Only fine location is denied; the picker shows the permission toast and lists no city.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您拒绝了权限，为了方便获取您的位置，请在设置中打开", ShadowToast.getTextOfLatestToast());
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertEquals(null, row(list, R.id.tvCity, "杭州市"));
    }

    @Test
    public void theIndexedListReturnsTheCityTappedWithItsProvince() {
        Activity picker = Robolectric.buildActivity(LoactionActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.id_recyclerview);
        View row = null;
        // Rows here are TextViews themselves, and only laid-out rows are searched, so 宁波市 must be
        // on screen.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if ("宁波市".equals(((TextView) list.getChildAt(i)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        Intent picked = result(picker).getResultIntent();
        // The result carries the city under loaction together with its province.
        assertEquals("宁波市", picked.getStringExtra("loaction"));
        assertEquals("浙江省", picked.getStringExtra("province"));
    }

    @Test
    public void theMapSearchesVenuesNearbyNearestFirstAndReturnsTheOneTapped() {
        Activity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        RecyclerView venues = map.findViewById(R.id.recyclerView);
        // Two venues near the fix, nearest first: 光谷 before 江汉, whose latitude 30.60 lies farther
        // from 30.505.
        Wait.until(() -> venues.getChildCount() == 2);
        assertEquals("光谷羽毛球馆", ((TextView) venues.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("江汉羽毛球馆", ((TextView) venues.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        venues.getChildAt(1).performClick();
        // The tapped venue comes back as the parcelable PoiItem extra.
        PoiItem venue = result(map).getResultIntent().getExtras().getParcelable("poiItem");
        assertEquals("江汉羽毛球馆", venue.getTitle());
        assertEquals(30.60, venue.getLatLonPoint().getLatitude(), 1e-9);
    }

    @Test
    public void theMapRefusesAnEmptySearchAndSaysWhenNothingIsFound() {
        Activity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        RecyclerView venues = map.findViewById(R.id.recyclerView);
        Wait.until(() -> venues.getChildCount() == 2);
        EditText search = map.findViewById(R.id.et_search);
        // iv_del is tapped before an IME search with nothing to search for, which toasts instead
        // of searching.
        map.findViewById(R.id.iv_del).performClick();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search.setText("网球场");
        // A search with no hits ends in the no-data toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> "对不起，没有搜索到相关数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRouteShowsTheVenueAndHandsItToTheMapApp() {
        // The coordinates travel as strings, and the end label joins the city with them.
        Intent to = new Intent().putExtra("endLat", "30.51").putExtra("endLng", "114.40").putExtra("city", "武汉市");
        Activity route = Robolectric.buildActivity(RouteActivity.class, to).setup().get();
        assertEquals("终点：武汉市 30.51,114.40", ((TextView) route.findViewById(R.id.tv_end)).getText().toString());
        route.findViewById(R.id.btn_navigation).performClick();
        // Navigation hands another app a geo URI carrying the point both as location and as query.
        assertEquals("geo:30.51,114.40?q=30.51,114.40", shadowOf(route).getNextStartedActivity().getDataString());
    }

    @Test
    public void theRouteWithoutAVenueSaysSo() {
        // Without extras the button toasts 没有场馆位置 and starts nothing.
        Activity route = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        route.findViewById(R.id.btn_navigation).performClick();
        assertEquals("没有场馆位置", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(route).getNextStartedActivity());
    }
}
