/*
 * Stores the list view and the empty-state layout of a WithDrawFragment, found by id from the
 * source, in its fields, and clears both in unbind; if either id is missing, binding stops with an
 * error.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class WithDrawFragment$$ViewBinder<T extends WithDrawFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");

    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;

    target.iv = null;

  }
}
