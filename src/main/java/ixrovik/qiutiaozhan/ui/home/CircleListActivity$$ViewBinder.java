/*
 * Wires CircleListActivity to its layout: bind looks up each view by id in source, casts it into
 * the activity's fields and attaches click handlers that call clickTopic and clickRelease, and
 * unbind later drops the field references. Every lookup uses findRequiredView, so the layout must
 * contain each of these ids.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class CircleListActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.CircleListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleieft'");
        target.ivTitleieft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleieft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // iv_topic is both a field and a click target, so the same view is cast and then wired;
        // the debouncing listener ignores a click that comes right after another.
        view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'clickTopic'");
        target.ivTopic = finder.castView(view, R.id.iv_topic, "field 'ivTopic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTopic();
            }
        });
        view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
        // iv_release has no field, only a click handler, which is why unbind clears five fields
        // rather than six.
        view = finder.findRequiredView(source, R.id.iv_release, "method 'clickRelease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRelease();
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.ivTitleieft = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.ivTopic = null;
        target.xRefreshView = null;
    }
}
