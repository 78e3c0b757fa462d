/*
 * Loads a filtered, paged list of users from the server and shows it in a RecyclerView, with an
 * empty-state view for when nothing matches. getPeople builds the query from the view's filters
 * and page, then fills mData. initAdapter binds each user in mData to a row and forwards clicks to
 * the view. Page "1" acts as a refresh that replaces mData, while any other page appends to it,
 * and the matching refresh or load-more callback on the view reports the outcome. The adapter may
 * not exist yet when a response arrives, so each refresh of it is guarded by a null check.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.model.UserList;
import ixrovik.qiutiaozhan.mvp.view.IScreenView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class ScreenPresenter {
    private IScreenView iScreenView;
    private CommonAdapter<User.info> infoCommonAdapter;
    /**
     * Holds the rows shown by the adapter. It is replaced on page 1, extended on later pages, and
     * indexed by click position.
     */
    private ArrayList<User.info> mData = new ArrayList<>();
    private final Random random;

    public ScreenPresenter(IScreenView iScreenView) {
        this.iScreenView = iScreenView;
        random = new Random();
    }

    public void getPeople() {
        HashMap<String, String> map = new HashMap<>();
        // Signed-out users are sent with customerId "0".
        if (InfoUtils.isLogin())
            map.put("customerId", InfoUtils.getID());
        else
            map.put("customerId", "0");
        // Each filter is sent only when the view returns a non-empty value, while page and rows
        // are always sent.
        if (!StringUtils.isEmpty(iScreenView.getCustomerType()))
            map.put("customerType", iScreenView.getCustomerType());
        if (!StringUtils.isEmpty(iScreenView.getCustomerTypeId()))
            map.put("customerTypeId", iScreenView.getCustomerTypeId());
        if (!StringUtils.isEmpty(iScreenView.getCustomerSex()))
            map.put("customerSex", iScreenView.getCustomerSex());
        if (!StringUtils.isEmpty(iScreenView.getCustomerCity()))
            map.put("customerCity", iScreenView.getCustomerCity());
        if (!StringUtils.isEmpty(iScreenView.getCustomerProvince()))
            map.put("customerProvince", iScreenView.getCustomerProvince());

        map.put("page", iScreenView.getPage());
        map.put("rows", iScreenView.getRows());

        ProgressSubscriber<UserList> userListProgressSubscriber = new ProgressSubscriber<UserList>(iScreenView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<UserList>() {
            @Override
            public void onNext(UserList userList) {
                if (userList.code.equals("1")) {
                    if (userList.list != null && userList.list.size() != 0) {
                        // The page is read from the view again when the response arrives, so this
                        // branch follows the view's page at that moment, not at request time.
                        if (iScreenView.getPage().equals("1")) {
                            // A non-empty first page replaces the current rows. A later page first
                            // reports only the new items to the view, and then they are appended.
                            mData.clear();
                            iScreenView.pullToRefreshSuccess();
                        } else {
                            iScreenView.loadMoreSuccess(userList.list);
                        }
                        mData.addAll(userList.list);
                        if (infoCommonAdapter != null)
                            infoCommonAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page clears the rows so the list shows blank. An empty
                        // later page keeps what was already loaded and only reports a load-more
                        // failure.
                        if (iScreenView.getPage().equals("1")) {
                            mData.clear();
                            iScreenView.pullToRefreshFail();
                        } else {
                            iScreenView.loadMoreFail();
                        }
                    }
                    if (infoCommonAdapter != null)
                        infoCommonAdapter.notifyDataSetChanged();
                } else {
                    // A code other than "1" shows the server message and reports failure for the
                    // current mode, leaving mData unchanged.
                    iScreenView.getDataError(userList.msg);
                    if (iScreenView.getPage().equals("1")) {
                        iScreenView.pullToRefreshFail();
                    } else {
                        iScreenView.loadMoreFail();
                    }
                }
            }
        }, false);
        // Request errors only report the refresh or load-more failure; the rows stay as they were.
        userListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                if (iScreenView.getPage().equals("1")) {
                    iScreenView.pullToRefreshFail();
                } else {
                    iScreenView.loadMoreFail();
                }
            }
        });
        HttpMethods.getInstance().appCustomerList(map, userListProgressSubscriber);
    }


    public void initAdapter() {
        infoCommonAdapter = new CommonAdapter<User.info>(iScreenView.getContext(), R.layout.all_user_list_item, mData) {

            @Override
            protected void convert(ViewHolder holder, User.info info, int position) {
                // Rows are reused, so the tag container is emptied first; without this step, tags
                // from the earlier binding would pile up. Tags are then added in this order:
                // labels, then the type name, then honors, each as an inflated label_item.
                LinearLayout llBottom = holder.getView(R.id.ll_bottom);
                llBottom.removeAllViews();
                if (info.labelList != null && info.labelList.size() != 0)
                    for (User.Label label : info.labelList) {
                        View labelItem = View.inflate(iScreenView.getContext(), R.layout.label_item, null);
                        TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                        tvLabel.setText(label.labelName);
                        llBottom.addView(labelItem);
                    }
                if (!StringUtils.isEmpty(info.typeName)) {
                    View labelItem = View.inflate(iScreenView.getContext(), R.layout.label_item, null);
                    TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                    tvLabel.setText(info.typeName);
                    llBottom.addView(labelItem);
                }
                if (info.honorList != null && info.honorList.size() != 0)
                    for (User.honor honor : info.honorList) {
                        View labelItem = View.inflate(iScreenView.getContext(), R.layout.label_item, null);
                        TextView tvLabel = (TextView) labelItem.findViewById(R.id.tv_label);
                        tvLabel.setText(honor.honorName);
                        llBottom.addView(labelItem);
                    }

                ImageView ivHeader = holder.getView(R.id.iv_header);
                // Picks the badge: customerType "2" shows the coach badge; otherwise
                // realNameAuthStatus "2" shows the real-name badge; in any other case the badge is
                // hidden.
                if (info.customerType.equals("2"))
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_attestation, true);
                else {
                    if (info.realNameAuthStatus.equals("2"))
                        holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_attestation, true);
                    else
                        holder.setVisible(R.id.iv_attestation, false);
                }
                // customerSex "1" uses the male background and icon; every other value, including
                // an empty string, uses the female ones.
                if (info.customerSex.equals("1"))
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_man_bg).setImageResource(R.id.iv_gender, R.mipmap.iv_man);
                else
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_woman_bg).setImageResource(R.id.iv_gender, R.mipmap.iv_woman);

                GlideUtils.getInstance().initCircleImage(iScreenView.getContext(), info.customerHeadimg, ivHeader);
                // The level gets an "LV" prefix, so a level of 3 shows as LV3.
                holder.setText(R.id.tv_nick, info.customerName)
                        .setText(R.id.tv_level, "LV" + info.customerLevel)
                        .setText(R.id.tv_address, info.customerCity)
                        .setText(R.id.tv_age, info.customerAge)
                        .setText(R.id.tv_describe, info.customerRemark);
            }


        };
        // The adapter is handed to the view before the click listener is attached.
        iScreenView.setAdapter(infoCommonAdapter);
        infoCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicks are ignored while the view reports isCanclick as false; otherwise the
                // user at that position in mData is passed on.
                if (iScreenView.isCanclick()) {
                    User.info info = mData.get(position);
                    iScreenView.onItemClick(info);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public View initEmpty() {
        // The view is inflated with no parent, so its layout params are set here to make the empty
        // view fill its container.
        View inflate = View.inflate(iScreenView.getContext(), R.layout.empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText("没有找到相应的结果");
        iv.setImageResource(R.mipmap.iv_empty_search);
        return inflate;
    }
}
