/*
 * Wires IntotalActivity's title, its three count TextViews and its IntotalPrograbar to their
 * layout ids. bind finds each required view in source, failing with the quoted field name when one
 * is absent, and castView assigns it as the field's type. unbind nulls all five fields so the
 * activity drops the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.IntotalPrograbar;

public class IntotalActivity$$ViewBinder<T extends IntotalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_win, "field 'tvWin'");
        target.tvWin = finder.castView(view, R.id.tv_win, "field 'tvWin'");
        view = finder.findRequiredView(source, R.id.tv_lose, "field 'tvLose'");
        target.tvLose = finder.castView(view, R.id.tv_lose, "field 'tvLose'");
        view = finder.findRequiredView(source, R.id.intotalprograbar, "field 'intotalPrograbar'");
        // castView converts to IntotalPrograbar, so the view under intotalprograbar in the layout
        // must be of that type or the cast fails.
        target.intotalPrograbar = finder.castView(view, R.id.intotalprograbar, "field 'intotalPrograbar'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvNum = null;
        target.tvWin = null;
        target.tvLose = null;
        target.intotalPrograbar = null;
    }
}
