/*
 * Backs the system-message screen. loadData fetches a page of messages for the logged-in customer
 * into mData, the adapter from initAdapter renders that shared list as chat-style rows, and delAll
 * empties it after a server-side delete. The adapter is built over the same mData instance, so the
 * callbacks change that list in place and then call notifyDataSetChanged if the adapter exists.
 * Paging values come from the view, and page "1" is treated as a refresh that replaces earlier
 * results.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.SystemMessageList;
import ixrovik.qiutiaozhan.mvp.view.ISystemMessageView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class SystemMessagePresenter {
    private ISystemMessageView iSystemMessageView;
    /**
     * This is one list instance shared with the adapter. It is cleared and refilled in place and
     * never reassigned, so the adapter keeps seeing the current rows.
     */
    private ArrayList<SystemMessageList.SystemMessage> mData = new ArrayList<>();
    private CommonAdapter<SystemMessageList.SystemMessage> commonAdapter;

    public SystemMessagePresenter(ISystemMessageView iSystemMessageView) {
        this.iSystemMessageView = iSystemMessageView;
    }

    /**
     * Results only show up at once if this has been called first, because until then commonAdapter
     * is null and the network callbacks skip the refresh. Each row reuses the incoming-chat layout
     * with the image and voice parts hidden, leaving avatar, text and time.
     */
    public CommonAdapter<SystemMessageList.SystemMessage> initAdapter() {
        commonAdapter = new CommonAdapter<SystemMessageList.SystemMessage>(
                iSystemMessageView.getContext(),
                R.layout.chat_from_msg, mData) {
            @Override
            protected void convert(ViewHolder holder, SystemMessageList.SystemMessage systemMessage, int position) {
                ImageView ivHeader = holder.getView(R.id.chatfrom_icon);
                GlideUtils.getInstance().initCircleImage(iSystemMessageView.getContext(),
                        systemMessage.accountHeadimg, ivHeader);
                ExpandTextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(systemMessage.sysMessage);
                // The time text drops the last two characters of createTime, so "abcdef" would
                // display as "abcd". When StringUtils.isEmpty reports the time empty, blank text
                // is shown instead.
                holder.setText(R.id.chat_time, !StringUtils.isEmpty(systemMessage.createTime) ? systemMessage.createTime.substring(0,
                        systemMessage.createTime.length() - 2) : "")
                        .setVisible(R.id.iv_content, false).setVisible(R.id.fl_voice, false);
            }
        };
        return commonAdapter;
    }

    /**
     * Builds a full-size placeholder view with the empty-system-message image and its caption.
     */
    private View initEmpty() {
        View view = View.inflate(iSystemMessageView.getContext(), R.layout.empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText("暂无系统消息");
        iv.setImageResource(R.mipmap.iv_empty_system_message);
        return view;
    }

    /**
     * Sends customerId, page and rows as strings. Replies are handled in onNext, while transport
     * errors only end the pull-to-refresh as failed and leave mData untouched.
     */
    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("page", iSystemMessageView.getPage());
        map.put("rows", iSystemMessageView.getRows());
        ProgressSubscriber<SystemMessageList> systemMessageListProgressSubscriber = new ProgressSubscriber<>(iSystemMessageView.getContext(),
                new ProgressSubscriber.SubscriberOnNextListener<SystemMessageList>() {
                    @Override
                    public void onNext(SystemMessageList systemMessageList) {
                        if (systemMessageList.code.equals("1")) {
                            if (systemMessageList.list != null && systemMessageList.list.size() != 0) {
                                // Page "1" means a fresh load, so old rows are dropped; any other
                                // page appends. For example, page 2 with 10 rows after page 1 with
                                // 10 rows leaves 20 items.
                                if (iSystemMessageView.getPage().equals("1")) {
                                    mData.clear();
                                }
                                mData.addAll(systemMessageList.list);
                                iSystemMessageView.pullToRefreshSuccess();
                            } else {
                                // An empty or missing list counts as a failed refresh and leaves
                                // mData as it was, though the adapter is still told to redraw.
                                iSystemMessageView.pullToRefreshFail();
                            }
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A code other than "1" shows the server's msg and ends the refresh as
                            // failed without changing mData.
                            iSystemMessageView.showError(systemMessageList.msg);
                            iSystemMessageView.pullToRefreshFail();
                        }
                    }
                }, false);
        systemMessageListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                iSystemMessageView.pullToRefreshFail();
            }
        });
        HttpMethods.getInstance().appSysMessageList(map, systemMessageListProgressSubscriber);
    }

    public ArrayList<SystemMessageList.SystemMessage> getData() {
        return mData;
    }

    /**
     * Deletes all system messages for the customer on the server. Only a "1" reply clears the
     * local list and shows the success text through showError; any other reply is ignored.
     */
    public void delAll() {
        HttpMethods.getInstance().appDelSysMessageList(InfoUtils.getID(), new ProgressSubscriber<>(iSystemMessageView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    iSystemMessageView.showError("删除成功");
                    mData.clear();
                    if (commonAdapter != null) {
                        commonAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, false));
    }
}
