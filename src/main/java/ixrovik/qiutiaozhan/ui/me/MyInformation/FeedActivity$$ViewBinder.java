/*
 * Connects FeedActivity's view fields to its layout. bind looks up each of four ids in source with
 * findRequiredView, which fails with the quoted field name when an id is absent, and castView then
 * assigns the view to the matching field. unbind sets the same four fields back to null so the
 * views are no longer held after teardown.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;

import ixrovik.qiutiaozhan.R;

public class FeedActivity$$ViewBinder<T extends FeedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup pairs an id with the field it fills, and the text names that field in the
        // error when the view cannot be found or cast.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.recycler_feed, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_feed, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    }

    @Override
    public void unbind(T target) {
        // This must clear the same fields bind filled; a field added to bind but left out here
        // stays referenced.
        target.tvTitle = null;
        target.recyclerView = null;
        target.xRefreshView = null;
        target.iv = null;
    }
}
