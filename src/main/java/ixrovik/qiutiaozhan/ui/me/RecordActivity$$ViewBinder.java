/*
 * Binds the five views RecordActivity declares to its fields and clears them again: bind looks
 * each id up in the source through the ButterKnife finder and casts it to the field's type, and
 * unbind nulls the same five fields so the activity no longer holds those views.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class RecordActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.RecordActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws instead of returning null when an id is missing, so after bind
		// every field is set; the quoted text names the field in that error.
		View view;
		view = finder.findRequiredView(source, R.id.et, "field 'et'");
		target.et = (EditText)finder.castView(view, R.id.et, "field 'et'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
		target.ivTitleRight = (ImageView)finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
		view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
		target.etMoney = (EditText)finder.castView(view, R.id.et_money, "field 'etMoney'");
		view = finder.findRequiredView(source, R.id.iv_save, "field 'ivSave'");
		target.ivSave = (ImageView)finder.castView(view, R.id.iv_save, "field 'ivSave'");
	}

	@Override
	public void unbind(T target) {
		target.et = null;
		target.tvTitle = null;
		target.ivTitleRight = null;
		target.etMoney = null;
		target.ivSave = null;
	}
}
