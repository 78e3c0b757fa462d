/*
 * Manages the editable list of arena addresses on the appointment screen. initAdapter seeds mData
 * with the given addresses and builds rows with delete buttons, and getAddressList turns arenas
 * into those addresses. addArena sends a map POI to the server for a logged-in user and appends
 * the arena that comes back. Deleting and adding both change mData, notify the adapter, and then
 * report the changed address to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Address;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.view.IAppointView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class AppointPresenter {

    private IAppointView iAppointView;

    public AppointPresenter(IAppointView iAppointView) {
        this.iAppointView = iAppointView;
    }

    private ArrayList<Address> mData = new ArrayList<>();
    private CommonAdapter<Address> commonAdapter;

    /**
     * Appends the given addresses to whatever mData already holds, and stores the new adapter in
     * commonAdapter for later refreshes.
     */
    public CommonAdapter<Address> initAdapter(List<Address> addresses) {
        mData.addAll(addresses);
        commonAdapter = new CommonAdapter<Address>(iAppointView.getContext(), R.layout.appoint_address_item, mData) {
            @Override
            protected void convert(ViewHolder holder, final Address address, final int position) {
                holder.setText(R.id.tv_address, address.address)
                .setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the row was bound.
                        // notifyDataSetChanged then rebinds every row, so the rows that follow
                        // pick up their new positions.
                        mData.remove(position);
                        if (null != commonAdapter) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        // The view is told which address was removed. No server request is made
                        // here.
                        iAppointView.delAddress(address);
                    }
                });
            }
        };
        return commonAdapter;
    }

    /**
     * Maps each arena to an Address in the same order, copying only coArena and id. It does not
     * touch mData, and an empty input gives an empty list.
     */
    public ArrayList<Address> getAddressList(List<CoachInfo.Arena> arenaList) {
        ArrayList<Address> addressList = new ArrayList<>();
        for (CoachInfo.Arena arena : arenaList) {
            Address address = new Address();
            address.address = arena.coArena;
            address.id = arena.id;
            addressList.add(address);
        }
        return addressList;
    }

    public void addArena(PoiItem poiItem) {
        // Without a login the user is sent to log in and no request is made.
        if (!InfoUtils.isLogin()) {
            iAppointView.goLogin();
        } else {
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("coCity", poiItem.getCityName());
            map.put("coArena", poiItem.getTitle());
            // Coordinates are sent as their default double strings. For example, 116.39 becomes
            // "116.39".
            map.put("arenaLng", latLonPoint.getLongitude() + "");
            map.put("arenaLat", latLonPoint.getLatitude() + "");
            HttpMethods.getInstance().appAddArena(map, new ProgressSubscriber<>(iAppointView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachInfo.Arena>>() {
                @Override
                public void onNext(BaseBean<CoachInfo.Arena> arenaBaseBean) {
                    // On success the row is built from the server's returned arena id and coArena,
                    // not from the POI title. On failure the server message is shown and the list
                    // is left unchanged.
                    if (arenaBaseBean.code.equals("1")) {
                        Address address = new Address();
                        address.address = arenaBaseBean.info.coArena;
                        address.id = arenaBaseBean.info.id;
                        mData.add(address);
                        if (null != commonAdapter) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        iAppointView.addArenaSuccess(address);
                    } else {
                        iAppointView.showError(arenaBaseBean.msg);
                    }
                }
            }, false));
        }
    }
}
