/*
 * Shows a list of User.info entries, each with an avatar, a name and a delete button. The adapter
 * is handed to the view in initAdapter, and the view removes an entry when its delete button is
 * tapped. setDate and notifyDataSetChanged replace userList.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IAssistantView;
import ixrovik.tools.utils.GlideUtils;

public class AssistantPresenter {


    public List<String> list = new ArrayList<>();

    private CommonAdapter<User.info> infoCommonAdapter;

    public List<User.info> userList = new ArrayList<>();

    private IAssistantView IAssistantView;

    public AssistantPresenter(IAssistantView IAssistantView) {

        this.IAssistantView = IAssistantView ;

    }

    /**
     * Must run before initAdapter for the adapter to be built over this list.
     */
    public void  setDate(List<User.info> list) {

        userList = list ;

    };

    public void initAdapter() {

        infoCommonAdapter = new CommonAdapter<User.info>(IAssistantView.getContext(), R.layout.assistant_item, userList) {

            @Override
            protected void convert(ViewHolder holder, final User.info info, final int position) {

                ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
                ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                // An avatar load starts only when the view exists and the image path is non-empty.
                if(ivHead != null && !TextUtils.isEmpty(userList.get(position).customerHeadimg)) {

                    GlideUtils.getInstance().initCircleImage(mContext,info.customerHeadimg,ivHead);

                }

                if(!TextUtils.isEmpty(userList.get(position).customerName)) {

                    tvName.setText(info.customerName);

                }

                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The view removes the tapped user from its own data, and then the adapter
                        // redraws.
                        IAssistantView.deleteArrayList(userList.get(position));

                        infoCommonAdapter.notifyDataSetChanged();
                    }
                });

            }
        };

        IAssistantView.setAdapter(infoCommonAdapter);

    }
    /**
     * infoCommonAdapter must already exist, so initAdapter has to have run first, or this throws
     * NullPointerException.
     */
    public void notifyDataSetChanged(List<User.info> infos){
        userList=infos;
        infoCommonAdapter.notifyDataSetChanged();
    }


}
