/*
 * Loads wallet records once when the fragment initialises and lists each one with its time, type
 * name and amount. showMoney calls appWalletRecord with the id from InfoUtils.getID and "0",
 * wrapped in a ProgressSubscriber. On a reply it sets an adapter built over that reply's list.
 * mData and the visibility of iv are updated from inside that adapter each time a row is drawn.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyCash;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;

/**
 * 显示钱
 */

public class BlanceFragment extends BaseFragment {
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.iv)
    RelativeLayout iv;
    /**
     * Starts empty and is replaced by the reply's list the first time a row is drawn.
     */
    private ArrayList<MyCash.ListBean> mData = new ArrayList<>();

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        showMoney();
    }

    private void showMoney() {
        HttpMethods.getInstance().appWalletRecord(InfoUtils.getID(),"0", new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyCash>() {
            @Override
            public void onNext(final MyCash myCash) {
                // An adapter is set only when the reply's code is something other than "0"; for
                // "0" the list keeps whatever it showed before.
                if (!"0".equals(myCash.code)) {
                    listView.setAdapter(new BaseAdapter() {
                        // These three fields are reassigned in getView for every row, so they only
                        // point at the row being bound at that moment.
                        private TextView tvTime;
                        private TextView tvMoney;
                        private TextView tvContent;

                        @Override
                        public int getCount() {
                            return myCash.list.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            return null;
                        }

                        @Override
                        public long getItemId(int i) {
                            return 0;
                        }

                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {
                            // The cast assumes the reply's list is an ArrayList at runtime; any
                            // other list type makes it throw ClassCastException.
                            mData = (ArrayList<MyCash.ListBean>) myCash.list;
                            if (view == null) {
                                view = View.inflate(getContext(), R.layout.mymoney_list_item, null);
                            }
                            // look up the row's own views, recycled rows included
                            tvTime = (TextView) view.findViewById(R.id.tv_time);
                            tvMoney = (TextView) view.findViewById(R.id.tv_money);
                            tvContent = (TextView) view.findViewById(R.id.tv_content);

                            // The last two characters of createTime are cut off before
                            // friendlyTime formats it, so a 21-character value is passed on as its
                            // first 19. createTime therefore needs at least two characters.
                            tvTime.setText(DateUtils.friendlyTime((myCash.list.get(i).createTime).substring(0,(myCash.list.get(i).createTime).length()-2)));
                            tvContent.setText(myCash.list.get(i).typeName);
                            // The amount is followed by the unit 元, so a recordAmount of 12.5
                            // shows as 12.5元.
                            tvMoney.setText(myCash.list.get(i).recordAmount + "元");
                            // iv becomes visible when mData is empty and is hidden otherwise, and
                            // this is decided again for every row drawn.
                            if (mData.isEmpty()) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.GONE);
                            }
                            return view;
                        }
                    });

                }
            }
        }, false));
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
