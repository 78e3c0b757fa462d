/*
 * Runs a paged user search by name and renders the results in a list owned by the view. searchUser
 * sends the name, page and rows taken from the view, then either refreshes or appends depending on
 * whether the page is "1", reporting success or failure through the view's pull-to-refresh and
 * load-more callbacks. The adapter is created lazily on the first successful reply and handed to
 * the view through setAdapter; each row shows badges, labels, gender, age, level and a name with
 * the search text highlighted. cleanData and notifyData let the view reset the shared mData list
 * and redraw.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import ixrovik.qiutiaozhan.mvp.view.ISearchUserView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class SearchUserPresenter {
    /**
     * Rows of every page loaded so far; page 1 clears it and later pages append to it.
     */
    private ArrayList<User.info> mData = new ArrayList<>();
    private ISearchUserView iSearchUserView;
    private CommonAdapter<User.info> infoCommonAdapter;
    private final Random random;


    public SearchUserPresenter(ISearchUserView iSearchUserView) {
        this.iSearchUserView = iSearchUserView;
        random = new Random();
    }

    public void searchUser() {
        HashMap<String, String> map = new HashMap<>();
        // An empty name stops the search with an error message, so no request is sent and no
        // refresh callback fires.
        if (StringUtils.isEmpty(iSearchUserView.getEtName())) {
            iSearchUserView.showError("搜索条件不能为空");
        } else {
            map.put("customerName", iSearchUserView.getEtName());
            // Page and rows arrive as strings from the view; page "1" is what separates a refresh
            // from a load-more in every branch below.
            map.put("page", iSearchUserView.getPage());
            map.put("rows", iSearchUserView.getRows());
            ProgressSubscriber<UserList> userListProgressSubscriber = new ProgressSubscriber<>(iSearchUserView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<UserList>() {
                @Override
                public void onNext(UserList userList) {
                    if (userList.code.equals("1")) {
                        // First successful reply builds the adapter and gives it to the view, so
                        // the list has no adapter until a search succeeds.
                        if (infoCommonAdapter == null) {
                            initAdapter();
                        }
                        // An empty page counts as failure: on page 1 the refresh fails and the old
                        // rows stay; on later pages load-more fails.
                        if (userList.list == null || userList.list.size() == 0) {
                            if (iSearchUserView.getPage().equals("1")) {
                                iSearchUserView.pullToRefreshFail();
                            } else {
                                iSearchUserView.loadMoreFail();
                            }
                        } else {
                            // Page 1 clears old rows before appending, so a new search replaces
                            // results; later pages hand the new rows to the view first, then add
                            // them here.
                            if (iSearchUserView.getPage().equals("1")) {
                                mData.clear();
                                iSearchUserView.pullToRefreshSuccess();
                            } else {
                                iSearchUserView.loadMoreSuccess(userList.list);
                            }
                            mData.addAll(userList.list);
                        }
                        infoCommonAdapter.notifyDataSetChanged();
                    }
                    else {
                        iSearchUserView.showError(userList.msg);
                    }
                }
            }, true);

            // Network errors take the same refresh-or-load-more failure path as an empty page,
            // chosen by the page value at the time the error arrives.
            userListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
                @Override
                public void onError(Throwable e) {
                    if (iSearchUserView.getPage().equals("1")) {
                        iSearchUserView.pullToRefreshFail();
                    } else {
                        iSearchUserView.loadMoreFail();
                    }
                }
            });
            HttpMethods.getInstance().appSelectCustomer(map, userListProgressSubscriber);
        }
    }

    private void show() {
        InputMethodManager imm = (InputMethodManager) iSearchUserView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Binds the adapter to mData and hands it to the view before the click listener is set; clicks
     * report the User.info at that position in mData.
     */
    public void initAdapter() {
        infoCommonAdapter = new CommonAdapter<User.info>(iSearchUserView.getContext(), R.layout.all_user_list_item, mData) {
            @Override
            protected void convert(ViewHolder holder, User.info info, int position) {
                LinearLayout llBottom = holder.getView(R.id.ll_bottom);
                // Rows are recycled, so label views from an earlier binding are removed first;
                // without this the labels of earlier users would pile up.
                llBottom.removeAllViews();

                // Badge precedence: customer type "2" shows the coach badge even if real-name
                // status is also "2"; otherwise real-name status "2" shows the name badge;
                // anything else hides the badge.
                if (info.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_attestation, true);
                } else if (info.realNameAuthStatus.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_attestation, true);
                } else {
                    holder.setVisible(R.id.iv_attestation, false);
                }

                // Labels are added in a fixed order: label names, then the type name when present,
                // then honor names, each in its own inflated label view.
                if (info.labelList != null && info.labelList.size() != 0) {

                    for (User.Label label :
                            info.labelList) {
                        View inflate = View.inflate(iSearchUserView.getContext(), R.layout.label_item, null);
                        final TextView tvLabel = (TextView) inflate.findViewById(R.id.tv_label);
                        tvLabel.setText(label.labelName);
                        llBottom.addView(inflate);
                    }
                }

                if (!StringUtils.isEmpty(info.typeName)) {
                    View inflate = View.inflate(iSearchUserView.getContext(), R.layout.label_item, null);
                    final TextView tvLabel = (TextView) inflate.findViewById(R.id.tv_label);
                    tvLabel.setText(info.typeName);
                    llBottom.addView(inflate);
                }


                if (info.honorList != null && info.honorList.size() != 0) {
                    for (User.honor honor : info.honorList) {
                        View inflate = View.inflate(iSearchUserView.getContext(), R.layout.label_item, null);
                        final TextView tvLabel = (TextView) inflate.findViewById(R.id.tv_label);
                        tvLabel.setText(honor.honorName);
                        llBottom.addView(inflate);
                    }
                }

                ImageView ivHeader = holder.getView(R.id.iv_header);
                TextView tvNick = holder.getView(R.id.tv_nick);

                // Reads the search box at bind time, so the highlight follows the current text,
                // not the text the results were fetched with.
                int index = info.customerName.indexOf(iSearchUserView.getEtName());

                if (info.customerType.equals("1")) {
                    holder.setVisible(R.id.rl_attestation, true);
                } else {
                    holder.setVisible(R.id.rl_attestation, false);
                }

                if (index == -1) {
                    tvNick.setText(info.customerName);
                } else {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(info.customerName);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff0072ff"));
                    // Colours the first match only; for the name "Alexander" and search text
                    // "xan", index is 2 and characters 2 to 5 are coloured.
                    ssb.setSpan(span, index, index + iSearchUserView.getEtName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvNick.setText(ssb);
                }


                // Sex "1" uses the male background and icon; any other value, including an empty
                // one, uses the female ones.
                if (info.customerSex.equals("1")) {
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_man_bg).setImageResource(R.id.iv_gender, R.mipmap.iv_man);
                } else {
                    holder.setBackgroundRes(R.id.rl_gender, R.mipmap.rl_woman_bg).setImageResource(R.id.iv_gender, R.mipmap.iv_woman);
                }
                GlideUtils.getInstance().initCircleImage(iSearchUserView.getContext(), info.customerHeadimg, ivHeader);
                // Level is shown with an "LV" prefix, so level 3 reads "LV3"; the address and
                // description views are always hidden in this list.
                holder.setText(R.id.tv_age, info.customerAge).setText(R.id.tv_level, "LV" + info.customerLevel).setVisible(R.id.tv_address, false).setVisible(R.id.tv_describe, false);
            }
        };


        iSearchUserView.setAdapter(infoCommonAdapter);
        infoCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                User.info info = mData.get(position);
                iSearchUserView.setOnItemClick(info);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Clears rows without notifying the adapter; call notifyData afterwards to redraw.
     */
    public void cleanData() {
        mData.clear();
    }

    /**
     * Does nothing before the first reply has made the adapter.
     */
    public void notifyData() {
        if (infoCommonAdapter != null) {
            infoCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty-state view sized to fill its parent, with a fixed message and the empty-search image.
     */
    public View initEmpty() {
        View inflate = View.inflate(iSearchUserView.getContext(), R.layout.empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText("没有找到相应的结果");
        iv.setImageResource(R.mipmap.iv_empty_search);
        return inflate;
    }
}
