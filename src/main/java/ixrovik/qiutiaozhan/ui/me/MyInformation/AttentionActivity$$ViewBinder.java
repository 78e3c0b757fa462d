/*
 * Binds five views of AttentionActivity by id, casts each to its field's type, and sets them back
 * to null in unbind. bind has to finish before init or setAdapter use the fields. A missing or
 * wrongly typed view fails with a message that names the field.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class AttentionActivity$$ViewBinder<T extends AttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
    // iv and tv are the empty-state image and text that setAdapter either fills or hides.
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
  }

  /**
   * Sets to null the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.iv = null;
    target.tv = null;
  }
}
