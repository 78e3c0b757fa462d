/*
 * Loads the selectable avatar pictures for the logged-in customer and shows them in a list whose
 * item taps are reported back to the view. The first successful response builds the adapter, hands
 * it to the view and makes the response's list the backing mData. Later responses only trigger a
 * redraw and register the click listener again.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.SystemPic;
import ixrovik.qiutiaozhan.mvp.view.ISystemView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class SystemPresenter {
    private ISystemView iSystemView;
    private ArrayList<SystemPic.Pic> mData = new ArrayList<>();
    private CommonAdapter<SystemPic.Pic> commonAdapter;

    public SystemPresenter(ISystemView iSystemView) {
        this.iSystemView = iSystemView;
    }

    public void showPic() {
        HttpMethods.getInstance().appChooseCustomerHeading(InfoUtils.getID(), new ProgressSubscriber<>(iSystemView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<SystemPic>() {
            @Override
            public void onNext(SystemPic systemPic) {
                if (systemPic.code.equals("1")) {
                    if (commonAdapter == null) {
                        // From here on, mData and the adapter share the first response's list;
                        // later responses do not replace it.
                        mData = (ArrayList<SystemPic.Pic>) systemPic.list;
                        commonAdapter = new CommonAdapter<SystemPic.Pic>(iSystemView.getContext(), R.layout.item_pic, mData) {
                            @Override
                            protected void convert(ViewHolder holder, SystemPic.Pic pic, int position) {
                                ImageView ivPic = holder.getView(R.id.iv_pic);
                                // The image URL is read by position from the captured first
                                // response's list, which is the same list object as mData.
                                GlideUtils.getInstance().initCircleImage(iSystemView.getContext(), systemPic.list.get(position).value, ivPic);
                            }
                        };
                        iSystemView.setAdapter(commonAdapter);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // This is registered on every successful response. A tap's position is looked
                    // up in mData, and that Pic is forwarded to the view.
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            SystemPic.Pic pic = mData.get(position);
                            iSystemView.clickItem(pic);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Long presses are not consumed.
                            return false;
                        }
                    });
                }
            }
        }, false));
    }

}
