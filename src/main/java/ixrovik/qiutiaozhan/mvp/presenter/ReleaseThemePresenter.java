/*
 * Drives the training-theme release screen. It loads the list of theme types from the server into
 * mData, builds a list adapter over mData that highlights the checked theme, and submits the
 * chosen theme with its price, head count and time. initThemeData and initThemeAdapter can run in
 * either order, because the load refreshes the adapter only once the adapter exists. A click on a
 * theme makes it the only checked one and reports it to the view through setTheme; submit then
 * validates the view's fields before posting.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.IReleaseThemeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class ReleaseThemePresenter {
    private IReleaseThemeView iReleaseThemeView;
    private CommonAdapter<Theme> commonAdapter;
    /**
     * Holds the theme list. It is passed to the adapter, filled by initThemeData, and indexed by
     * adapter position when an item is clicked.
     */
    private ArrayList<Theme> mData = new ArrayList<>();

    public ReleaseThemePresenter(IReleaseThemeView iReleaseThemeView) {
        this.iReleaseThemeView = iReleaseThemeView;
    }

    public void initThemeData() {
        HttpMethods.getInstance().appThemeTypeList(new ProgressSubscriber<BaseBean<List<Theme>>>(iReleaseThemeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Theme>>>() {
            @Override
            public void onNext(BaseBean<List<Theme>> data) {
                if (data.code.equals("1")) {
                    // Appends without clearing, so each successful call adds the returned themes
                    // after any already present.
                    mData.addAll(data.list);
                    // The adapter is null until initThemeAdapter runs; in that case the themes
                    // wait in mData for the adapter to be built.
                    if (commonAdapter != null)
                        commonAdapter.notifyDataSetChanged();
                }
            }
        }, false));
    }

    public CommonAdapter<Theme> initThemeAdapter() {
        commonAdapter = new CommonAdapter<Theme>(iReleaseThemeView.getContext(), R.layout.train_item, mData) {


            @Override
            public void convert(ViewHolder holder, Theme theme) {
                holder.setText(R.id.tv_name, theme.name);
                // A checked theme gets the selected background and white text; any other gets the
                // normal background and grey text. Both branches set both properties, so a reused
                // row carries over no look from its earlier theme.
                if (theme.isCheck) {
                    holder.setBackgroundRes(R.id.tv_name, R.mipmap.iv_release_theme_bg_check).
                            setTextColor(R.id.tv_name, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.tv_name, R.mipmap.iv_release_theme_bg_normal).
                            setTextColor(R.id.tv_name, Color.parseColor("#bdbdbd"));
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Keeps a single selection: the clicked theme is flagged and taken out, every
                // remaining theme is unflagged, and the clicked one is put back at the same index.
                // Taking it out first stops the loop from clearing its own flag. For example, with
                // [A, B checked, C] and a click at position 2, C becomes checked, A and B are
                // cleared, and the order stays A, B, C.
                Theme theme = mData.get(position);
                theme.isCheck = true;
                mData.remove(position);
                Iterator<Theme> iterator = mData.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isCheck = false;
                }
                mData.add(position, theme);
                if (commonAdapter != null)
                    commonAdapter.notifyDataSetChanged();
                iReleaseThemeView.setTheme(theme);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return commonAdapter;

    }

    public void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // The checks run in this order and only the first empty field is reported. Nothing is sent
        // until all four fields are filled.
        if (StringUtils.isEmpty(iReleaseThemeView.getThemeId()))
            iReleaseThemeView.showError("训练主题不能为空");
        else if (StringUtils.isEmpty(iReleaseThemeView.getEtMoney()))
            iReleaseThemeView.showError("价格不能为空");
        else if (StringUtils.isEmpty(iReleaseThemeView.getPeopleNum()))
            iReleaseThemeView.showError("人数不能为空");
        else if (StringUtils.isEmpty(iReleaseThemeView.getTime()))
            iReleaseThemeView.showError("时间不能为空");
        else {
            map.put("coCoachThemeTypeId", iReleaseThemeView.getThemeId());
            map.put("coMoney", iReleaseThemeView.getEtMoney());
            map.put("coPeople", iReleaseThemeView.getPeopleNum());
            map.put("coTime", iReleaseThemeView.getTime());
            HttpMethods.getInstance().appAddTheme(map, new ProgressSubscriber<BaseBean<Theme>>(iReleaseThemeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<Theme>>() {
                @Override
                public void onNext(BaseBean<Theme> data) {
                    if (data.code.equals("1")) {
                        // On code "1" the created theme from data.info goes to the view; otherwise
                        // the server msg is shown.
                        iReleaseThemeView.submitThemeSuccess(data.info);
                    } else {
                        iReleaseThemeView.showError(data.msg);
                    }
                }
            }, false));
        }
    }
}
