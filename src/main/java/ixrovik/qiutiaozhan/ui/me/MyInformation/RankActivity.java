/*
 * Shows the user's experience record. init sets the title bar texts, makes the right-hand title
 * visible and requests the integral record for the id from InfoUtils. When the reply arrives, code
 * "0" shows its message as a toast. Any other code fills the ListView with an adapter over that
 * reply's list, one row per entry showing its message and creation time. The activity does not
 * bind the event bus and ignores extras and events.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyRank;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.ToastUtils;

public class RankActivity extends BaseActivity {


    @Bind(R.id.tv_title)TextView tvTitle;
    @Bind(R.id.tv_title_right)TextView tvTitleRight;
    @Bind(R.id.list_rank)ListView listView;
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_myrank;
    }

    @Override
    protected void init() {
        tvTitle.setText("经验记录");
        tvTitleRight.setText("等级说明");
        tvTitleRight.setVisibility(View.VISIBLE);

        HttpMethods.getInstance().appIntegralRecord(InfoUtils.getID(),new ProgressSubscriber<MyRank>(mContext, new ProgressSubscriber.SubscriberOnNextListener<MyRank>() {
            @Override
            public void onNext(final MyRank myRank) {
                // A null code is not equal to "0", so it takes the adapter branch like any other
                // code.
                if ("0".equals(myRank.code)){
                    ToastUtils.show(mContext,myRank.msg);
                }else{
                    // The anonymous adapter reads rows straight from the myRank captured here.
                    // getCount is the list size, and getView does not go through getItem or
                    // getItemId.
                    listView.setAdapter(new BaseAdapter() {

                        private TextView tvTime;
                        private TextView tv_myrank_content;

                        @Override
                        public int getCount() {
                            return myRank.list.size();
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
                            // A recycled row view is reused, and a new one is inflated only when
                            // none is passed in. The two TextViews are looked up again on every
                            // call and kept in the adapter's fields only until the next call.
                            if (view == null){
                                view = View.inflate(mContext , R.layout.myrank_list_item, null);
                            }
                            tv_myrank_content = (TextView) view.findViewById(R.id.tv_myrank_content);
                            tvTime = (TextView) view.findViewById(R.id.tv_myrank_time);
                            tv_myrank_content.setText(myRank.list.get(i).integralMsg);
                            tvTime.setText(myRank.list.get(i).createTime);
                            return view;
                        }
                    });
                }
            }
        },false));

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
