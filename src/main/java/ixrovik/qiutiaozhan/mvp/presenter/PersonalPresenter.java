/*
 * Presenter for a coach's personal-settings screen. It loads the coach profile from the server and
 * keeps two in-memory lists, venue addresses and training themes, that back two RecyclerView
 * adapters. The view uses these lists to add or remove entries before it submits deletions. The
 * add and remove handlers and the getters all share the same lists, so each change is made on the
 * list and then followed by notifyDataSetChanged. Until initAddressAdapter or initThemeAdapter has
 * run, the null checks skip notification. A server reply counts as success only when code equals
 * "1"; any other code sends the server's msg to showError.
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
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.IPersonalView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class PersonalPresenter {
    /**
     * Backing list for the address adapter; the adapter holds this same instance, so changing it
     * and notifying is how the rows on screen change. getAddressList() returns this same object,
     * not a copy.
     */
    private ArrayList<Address> addressData = new ArrayList<>();
    /**
     * Backing list for the theme adapter; the address delete handler also reads its size to
     * enforce the keep-one-venue rule.
     */
    private ArrayList<Theme> themeData = new ArrayList<>();
    private CommonAdapter<Address> addressCommonAdapter;
    private CommonAdapter<Theme> themeCommonAdapter;
    private IPersonalView iPersonalView;

    public PersonalPresenter(IPersonalView personalActivity) {
        this.iPersonalView = personalActivity;
    }

    /**
     * 获取信息
     * appMyPrivateCoach
     */
    public void initData() {
        // Fetches the coach record for the current user id; only a "1" code forwards the CoachInfo
        // to setData.
        HttpMethods.getInstance().appMyPrivateCoach(
                InfoUtils.getID(),
                new ProgressSubscriber<CoachInfo>(
                        iPersonalView.getContext(),
                        new ProgressSubscriber.SubscriberOnNextListener<CoachInfo>() {
                            @Override
                            public void onNext(CoachInfo coachInfo) {
                                if (coachInfo.code.equals("1")) {
                                    iPersonalView.setData(coachInfo);
                                } else {
                                    iPersonalView.showError(coachInfo.msg);
                                }
                            }
                        }, false
                ));
    }

    /**
     * Appends addressList to the shared list rather than replacing it, so a second call appends
     * again and builds a new adapter over the same list; the adapter is stored so later adds and
     * removes can refresh it.
     */
    public CommonAdapter<Address> initAddressAdapter(List<Address> addressList) {
        addressData.addAll(addressList);
        addressCommonAdapter = new CommonAdapter<Address>(iPersonalView.getContext(), R.layout.appoint_address_item, addressData) {
            @Override
            protected void convert(ViewHolder holder, final Address address, final int position) {
                holder.setText(R.id.tv_address, address.address)
                        .setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blocks deleting the last venue while any theme exists: one
                                // address plus two themes shows the error and leaves the list
                                // untouched, while two addresses lets the tapped one go.
                                if (addressData.size() == 1 && themeData.size() > 0) {
                                    iPersonalView.showError("存在训练项目的情况下至少保留一个约定场地");
                                } else {
                                    // Removes by the position passed when this row was bound,
                                    // refreshes the adapter, then hands the removed Address to the
                                    // view through delAddress.
                                    addressData.remove(position);
                                    if (addressCommonAdapter != null) {
                                        addressCommonAdapter.notifyDataSetChanged();
                                    }
                                    iPersonalView.delAddress(address);
                                }
                            }
                        });
            }
        };
        return addressCommonAdapter;
    }

    /**
     * Builds a new list that maps each arena's coArena to address and its id to id; addressData is
     * not touched.
     */
    public ArrayList<Address> getAddressList(List<CoachInfo.Arena> arenaList) {
        ArrayList<Address> addresses = new ArrayList<>();
        for (CoachInfo.Arena arena : arenaList) {
            Address address = new Address();
            address.address = arena.coArena;
            address.id = arena.id;
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * Without a login the view is sent to goLogin and no request is made; otherwise the POI's
     * city, title and coordinates are posted, with longitude and latitude turned into strings by
     * concatenation with "".
     */
    public void addArena(final PoiItem poiItem) {
        if (!InfoUtils.isLogin()) {
            iPersonalView.goLogin();
        } else {
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("coCity", poiItem.getCityName());
            map.put("coArena", poiItem.getTitle());
            map.put("arenaLng", latLonPoint.getLongitude() + "");
            map.put("arenaLat", latLonPoint.getLatitude() + "");
            HttpMethods.getInstance().appAddArena(map,
                    new ProgressSubscriber<BaseBean<CoachInfo.Arena>>(
                            iPersonalView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachInfo.Arena>>() {
                        @Override
                        public void onNext(BaseBean<CoachInfo.Arena> baseBean) {
                            // On success the name and id come from the arena the server returned,
                            // not from the POI, so the new entry carries the server id; it is
                            // appended at the end of addressData.
                            if (baseBean.code.equals("1")) {
                                Address address = new Address();
                                address.address = baseBean.info.coArena;
                                address.id = baseBean.info.id;
                                addressData.add(address);
                                if (addressCommonAdapter != null) {
                                    addressCommonAdapter.notifyDataSetChanged();
                                }
                                iPersonalView.addArenaSuccess(address);
                            } else {
                                iPersonalView.showError(baseBean.msg);
                            }
                        }
                    }, false
                    ));
        }

    }


    /**
     * Like initAddressAdapter, appends themeList to themeData and keeps the adapter for later
     * refreshes.
     */
    public CommonAdapter<Theme> initThemeAdapter(List<Theme> themeList) {
        themeData.addAll(themeList);
        themeCommonAdapter = new CommonAdapter<Theme>(iPersonalView.getContext(), R.layout.personal_list_item, themeData) {
            @Override
            protected void convert(ViewHolder holder, final Theme theme, final int position) {
                // Builds the time label from digits found anywhere in coTime: "1" adds 上午, "2"
                // adds 下午, "3" adds 晚上, always in that order; e.g. "3,1" gives 上午晚上. When all
                // three match, the text is replaced by 全天.
                StringBuffer stringBuffer = new StringBuffer();
                int count = 0;
                if (theme.coTime.contains("1")) {
                    stringBuffer.append("上午");
                    count++;
                }
                if (theme.coTime.contains("2")) {
                    stringBuffer.append("下午");
                    count++;
                }
                if (theme.coTime.contains("3")) {
                    stringBuffer.append("晚上");
                    count++;
                }
                if (count == 3) {
                    stringBuffer.setLength(0);
                    stringBuffer.append("全天");
                }
                holder.setText(R.id.tv_name, theme.themeName)
                        .setText(R.id.tv_time, stringBuffer.toString())
                        .setText(R.id.tv_money, "￥"+theme.coMoney)
                        .setOnClickListener(R.id.iv_del, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No minimum is enforced here, unlike address deletion; the theme
                                // is removed by bind position and the removed Theme goes to
                                // delThemeSuccess.
                                themeData.remove(position);
                                if (themeCommonAdapter != null) {
                                    themeCommonAdapter.notifyDataSetChanged();
                                }
                                iPersonalView.delThemeSuccess(theme);
                            }
                        });
            }
        };
        return themeCommonAdapter;
    }

    /**
     * Marks the theme as real and inserts it just before the last element, so whatever is last
     * stays last; e.g. [A, B] becomes [A, theme, B], and an empty list simply gets the theme.
     */
    public void setTheme(Theme theme) {
        theme.isTheme = true;
        if (themeData.size() == 0) {
            themeData.add(theme);
        } else {
            themeData.add(themeData.size() - 1, theme);
        }
        if (themeCommonAdapter != null) {
            themeCommonAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Aborts with an error when the agreement box is unchecked; besides customerId, only the
     * deleted arena and theme ids are sent, each only when non-empty.
     */
    public void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        if (!iPersonalView.ruleIsCheck()) {
            iPersonalView.showError("请阅读协议并勾选");
        } else {
            if (!StringUtils.isEmpty(iPersonalView.getDelArenaId()))
                map.put("delArenaId", iPersonalView.getDelArenaId());
            if (!StringUtils.isEmpty(iPersonalView.getDelThemeId()))
                map.put("delThemeId", iPersonalView.getDelThemeId());
            HttpMethods.getInstance().appEditCoachInfo(map, new ProgressSubscriber<BaseBean>(
                    iPersonalView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iPersonalView.submitSuccess();
                    } else {
                        iPersonalView.showError(baseBean.msg);
                    }
                }
            }, false
            ));
        }
    }

    public ArrayList<Address> getAddressList() {
        return addressData;
    }

    public ArrayList<Theme> getThemeList() {
        return themeData;
    }

}
