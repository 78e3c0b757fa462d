/*
 * Finds the balance list and the view with id iv in the given source and stores them in the
 * fragment, failing with the quoted description if either is missing; unbind drops both
 * references.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class BlanceFragment$$ViewBinder<T extends BlanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.iv = null;
  }
}
