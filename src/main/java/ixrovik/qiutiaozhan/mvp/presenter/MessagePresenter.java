/*
 * Fills the view's ConvenientBanner with message pages. setMessage gives the banner a factory for
 * MessageHolderView along with the view's message data. Each holder inflates one message layout,
 * shows the message title, and forwards a click, with that message's customerId, to IMessageView.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Message;
import ixrovik.qiutiaozhan.mvp.view.IMessageView;

public class MessagePresenter {
    private IMessageView iMessageView;
    public MessagePresenter(IMessageView iMessageView) {
        this.iMessageView = iMessageView;
    }

    public void setMessage() {
        ConvenientBanner banner = iMessageView.getMessage();
        banner.setPages(new CBViewHolderCreator<MessageHolderView>() {
            @Override
            public MessageHolderView createHolder() {
                return new MessageHolderView();
            }
        }, iMessageView.getMessageData());

    }

    /**
     * One holder serves one banner page. createView must run before UpdateUI, because UpdateUI
     * looks up its views inside rlMain.
     */
    public class MessageHolderView implements CBPageAdapter.Holder<Message> {
        private RelativeLayout rlMain;

        @Override
        public View createView(Context context) {
            // Inflates with no parent and returns the rl_main layout found inside it, which
            // becomes the page view.
            rlMain = ((RelativeLayout) LayoutInflater.from(context).inflate(R.layout.message_view, null).findViewById(R.id.rl_main));
            return rlMain;
        }

        @Override
        public void UpdateUI(Context context, int position, final Message data) {
            TextView textView = ((TextView) rlMain.findViewById(R.id.tv_content));
            // The title is padded with trailing spaces before display.
            textView.setText(data.title + "             ");
            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iMessageView.clickMessage(data.customerId);
                }
            });
        }
    }

}
