/*
 * Runs continuous AMap location updates for one screen and turns each fix into a coordinate point
 * and a city name for that screen's view. initLocation creates and configures the client, attaches
 * the listener that the view supplies, and then asks for runtime permissions. Updates start only
 * inside the permission callback, and only when every requested permission is granted.
 * checkLocation takes fixes, keeps one LatLonPoint current and pushes it to the view together with
 * the city. destroyLocation releases the client; after it, initLocation has to run again before
 * updates can resume.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;

import rx.functions.Action1;

import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.utils.Utils;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.ToastUtils;

public class CheckPresenter {

    /**
     * The view is the single collaborator: it supplies the Context, the location listener and the
     * permission helper, and it receives every result.
     */
    private ICheckLocationView iCheckLocationView;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption;
    /**
     * Null until the first successful fix. After that the same instance is reused, so the view
     * keeps receiving the object it already holds, now with new values.
     */
    private LatLonPoint latLonPoint;

    public CheckPresenter(ICheckLocationView iCheckLocationView) {
        this.iCheckLocationView = iCheckLocationView;
    }

    /**
     * The client must exist before checkPermission runs, because the grant callback calls
     * startLocation on it. Listener and options are set first, so the first fix already reaches
     * the view.
     */
    public void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(iCheckLocationView.getContext());
        locationOption = getDefaultOption();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(iCheckLocationView.getLocationListener());
        checkPermission();
    }

    @SuppressLint("InlinedApi")
    private void checkPermission() {
        // RxPermissions request emits a single Boolean for the whole group. It is true only if all
        // five permissions are granted, so refusing even one storage or phone permission blocks
        // location too.
        iCheckLocationView.getRxPermission()
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // With once-location off and a 2000 ms interval, this starts repeating
                            // fixes rather than a single one.
                            locationClient.startLocation();
                        } else {
                            // Oups permission denied
                            ToastUtils.show(iCheckLocationView.getContext(), "您拒绝了权限，为了方便获取您的位置，请在设置中打开");
                        }
                    }
                });
    }

    /**
     * 创建option对象
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a high-accuracy, repeating (every 2 s) configuration that also requests address
        // data and allows cached fixes. The protocol setter is static, so the HTTP choice applies
        // process-wide to every AMap location client, not only to this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先
        mOption.setGpsFirst(false);
        //可选，设置定位请求超时时间为30秒
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    /**
     * An error code of 0 means success. Only successful fixes move latLonPoint; a failed fix
     * leaves the last good point in place. The view is updated in both branches, and a null
     * location only produces a log line.
     */
    public void checkLocation(AMapLocation location) {
        if (null != location) {
            StringBuffer sb = new StringBuffer();
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + location.getLocationType() + "\n");
                sb.append("经    度    : " + location.getLongitude() + "\n");
                sb.append("纬    度    : " + location.getLatitude() + "\n");
                sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + location.getProvider() + "\n");
                // Updates in place instead of replacing the object, so a view that kept the
                // earlier reference sees the new coordinates.
                if (latLonPoint == null) {
                    latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                } else {
                    latLonPoint.setLatitude(location.getLatitude());
                    latLonPoint.setLongitude(location.getLongitude());
                }
                sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + location.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + location.getSatellites() + "\n");
                sb.append("国    家    : " + location.getCountry() + "\n");
                sb.append("省            : " + location.getProvince() + "\n");
                sb.append("市            : " + location.getCity() + "\n");
                sb.append("城市编码 : " + location.getCityCode() + "\n");
                sb.append("区            : " + location.getDistrict() + "\n");
                sb.append("区域 码   : " + location.getAdCode() + "\n");
                sb.append("地    址    : " + location.getAddress() + "\n");
                sb.append("兴趣点    : " + location.getPoiName() + "\n");
                //定位完成的时间
                sb.append("定位时间: " + Utils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
            } else {
                //定位失败
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + location.getErrorCode() + "\n");
                sb.append("错误信息:" + location.getErrorInfo() + "\n");
                sb.append("错误描述:" + location.getLocationDetail() + "\n");
            }

            //解析定位结果
            String result = sb.toString();
            // On failure this passes the last successful point, or null if no fix has succeeded
            // yet.
            iCheckLocationView.setLatLonPoint(latLonPoint);
            iCheckLocationView.setCity(location.getCity());//设置当前位置
        } else {
            // A null fix changes nothing in the view or in latLonPoint.
            MyLog.i("\"定位失败，loc is null\"");
        }
    }

    /**
     * The null check makes a repeated call harmless. Clearing the fields means a later
     * checkPermission callback has no client until initLocation runs again.
     */
    public void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
