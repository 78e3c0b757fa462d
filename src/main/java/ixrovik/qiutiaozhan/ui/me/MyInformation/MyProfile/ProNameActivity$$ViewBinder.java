/*
 * Looks up ProNameActivity's title, name input and save icon by resource id and casts each into
 * its field; unbind nulls those three fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class ProNameActivity$$ViewBinder<T extends ProNameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout lacking one of these ids makes bind fail with the quoted
   * field name in its error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_profile_name, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_profile_name, "field 'editText'");
    view = finder.findRequiredView(source, R.id.iv_profile_baocun, "field 'ivBaocun'");
    target.ivBaocun = finder.castView(view, R.id.iv_profile_baocun, "field 'ivBaocun'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.editText = null;
    target.ivBaocun = null;
  }
}
