/*
 * Shows the user's wallet records in a ListView. init makes one appWalletRecord request with the
 * user id and "1". When the reply code is not "0", an anonymous BaseAdapter is set that reads rows
 * straight from the reply's list. The empty-state layout is shown or hidden from inside getView,
 * so its state changes only while rows are drawn.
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

// 我的余额
public class WithDrawFragment extends BaseFragment {

    @Bind(R.id.iv)
    RelativeLayout iv;
    @Bind(R.id.listview)
    ListView listView;

    /**
     * Replaced by the reply's list on every getView call; it feeds only the empty check there.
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
    private void showMoney(){
        HttpMethods.getInstance().appWalletRecord(InfoUtils.getID(), "1", new ProgressSubscriber<>(getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyCash>() {
            @Override
            public void onNext(final MyCash myCash) {
                // A code of "0" leaves the ListView without an adapter and the empty-state layout
                // untouched.
                if (!"0".equals(myCash.code)) {
                    listView.setAdapter(new BaseAdapter() {
                        // These fields hold only the most recently drawn row's views; each getView
                        // call overwrites them before use.
                        private TextView tvTime;
                        private TextView tvMoney;
                        private TextView tvContent;

                        @Override
                        public int getCount() {
                            // The row count follows the reply's list directly; getItem returns
                            // null and getItemId 0, so nothing can be fetched through the adapter
                            // by position.
                            return myCash.list.size();
                        }

                        @Override
                        public Object getItem(int position) {
                            return null;
                        }

                        @Override
                        public long getItemId(int position) {
                            return 0;
                        }

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            mData = (ArrayList<MyCash.ListBean>) myCash.list;
                            if (convertView == null) {
                                convertView = View.inflate(getContext(), R.layout.mymoney_list_item, null);
                            }
                            // look up the row's own views, recycled rows included
                            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                            tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                            // Cuts the last two characters from createTime before
                            // DateUtils.friendlyTime formats it, so each createTime must be at
                            // least two characters long, or substring throws.
                            tvTime.setText(DateUtils.friendlyTime(myCash.list.get(position).createTime.substring(0,myCash.list.get(position).createTime.length() -2)));
                            tvContent.setText(myCash.list.get(position).typeName);
                            // The amount's string form is followed by the yuan sign, so 12.5 is
                            // shown as "12.5元".
                            tvMoney.setText(myCash.list.get(position).recordAmount + "元");
                            if (mData.isEmpty()) {
                                iv.setVisibility(View.VISIBLE);
                            } else {
                                iv.setVisibility(View.GONE);
                            }

                            return convertView;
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
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
