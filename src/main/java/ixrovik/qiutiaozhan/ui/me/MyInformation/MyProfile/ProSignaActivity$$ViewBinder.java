/*
 * Looks up ProSignaActivity's title, signature input, save icon and counter label by resource id
 * and casts each into its field. unbind nulls the same four fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class ProSignaActivity$$ViewBinder<T extends ProSignaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so every id must exist in the layout or bind fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_profile_signa, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_profile_signa, "field 'editText'");
    view = finder.findRequiredView(source, R.id.iv_profile_baocun, "field 'ivBaocun'");
    target.ivBaocun = finder.castView(view, R.id.iv_profile_baocun, "field 'ivBaocun'");
    view = finder.findRequiredView(source, R.id.tv_opinion, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_opinion, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.editText = null;
    target.ivBaocun = null;
    target.textView = null;
  }
}
