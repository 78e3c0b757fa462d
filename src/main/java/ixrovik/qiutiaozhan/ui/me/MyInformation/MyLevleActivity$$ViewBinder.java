/*
 * Binds the four views of the level screen into MyLevleActivity's fields and clears them again.
 * bind looks up each id in source through the ButterKnife finder, which requires the view to
 * exist, and casts it to the field's type. unbind nulls the same four fields so the activity drops
 * its view references.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.UserView;

public class MyLevleActivity$$ViewBinder<T extends MyLevleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.uv, "field 'uv'");
    target.uv = finder.castView(view, R.id.uv, "field 'uv'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_integar, "field 'tvIntegar'");
    target.tvIntegar = finder.castView(view, R.id.tv_integar, "field 'tvIntegar'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.uv = null;
    target.tvLevel = null;
    target.tvIntegar = null;
  }
}
