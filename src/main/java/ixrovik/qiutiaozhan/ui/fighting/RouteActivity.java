/*
 * Shows a venue's end point from the start extras and, on request, hands its latitude and
 * longitude to whichever installed app handles a geo: link. getBundle fills the three fields. init
 * prints them as the end label and wires the navigation button to navigate. navigate checks the
 * coordinates before it builds the link.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * Route to a venue: shows the end point the caller passes ("endLat", "endLng", optional "city")
 * and hands it to the device's map app (a geo: link) to navigate there.
 */
public class RouteActivity extends BaseActivity {

    private String endLat;
    private String endLng;
    private String city;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("路线");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_end)).setText("终点：" + (StringUtils.isEmpty(city) ? "" : city + " ") + endLat + "," + endLng);
        findViewById(R.id.btn_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate();
            }
        });
    }

    private void navigate() {
        // Both coordinates are needed for the link, so an empty or null one gives a toast instead
        // of a launch; the end label in init prints them regardless, and a null one shows as
        // "null" there.
        if (StringUtils.isEmpty(endLat) || StringUtils.isEmpty(endLng)) {
            ToastUtils.show(mContext, "没有场馆位置");
            return;
        }
        // Example: endLat "31.2" and endLng "121.5" give geo:31.2,121.5?q=31.2,121.5, where the q
        // part repeats the point as a query so the map app marks it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + endLat + "," + endLng + "?q=" + endLat + "," + endLng));
        // startActivity throws ActivityNotFoundException when no installed app handles the link;
        // catching it turns that case into a toast and keeps this screen open.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(mContext, "未安装地图应用");
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Coordinates arrive as strings; "city" is optional and only changes the end label.
        endLat = extras.getString("endLat");
        endLng = extras.getString("endLng");
        city = extras.getString("city");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
