/*
 * Builds the RecyclerView adapter for the theme list. Each row shows a theme's name and its
 * coMoney with a per-hour suffix, and a tap hands the tapped Theme to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.IChooseThemeView;

public class ChooseThemePresenter {
    private IChooseThemeView iChooseThemeView;

    public ChooseThemePresenter(IChooseThemeView iChooseThemeView) {
        this.iChooseThemeView = iChooseThemeView;
    }

    public CommonAdapter<Theme> initAdapter(List<Theme> data) {
        final CommonAdapter<Theme> commonAdapter = new CommonAdapter<Theme>(iChooseThemeView.getContext(), R.layout.choose_theme_item, data) {
            @Override
            protected void convert(ViewHolder holder, Theme theme, int position) {
                // Price text is coMoney followed by "/小时", so 50 is shown as "50/小时".
                holder.setText(R.id.tv_name, theme.themeName)
                        .setText(R.id.tv_money, theme.coMoney + "/小时");
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the theme up by position in the adapter's data, the same list the rows are
                // bound from.
                Theme theme = commonAdapter.getDatas().get(position);
                iChooseThemeView.clickItem(theme);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return commonAdapter;
    }
}
