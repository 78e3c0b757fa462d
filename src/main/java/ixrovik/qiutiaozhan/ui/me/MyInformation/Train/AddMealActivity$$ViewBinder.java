/*
 * Connects the five view fields of AddMealActivity to their layout views on bind and clears them
 * on unbind. bind looks up each view by resource id in the given source with findRequiredView and
 * casts it to the field's type. unbind sets the same fields back to null so the activity no longer
 * holds the views.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class AddMealActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.me.MyInformation.Train.AddMealActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,
            final T target, Object source) {
        // One View variable is reused for every lookup. The description string passed with each id
        // names the target field for the error raised when that view is missing or has the wrong
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.iv_sure, "field 'ivSure'");
        target.ivSure = finder.castView(view, R.id.iv_sure, "field 'ivSure'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the five fields that bind assigned; their order here has no effect.
        target.tvTitle = null;
        target.etName = null;
        target.etNum = null;
        target.etPrice = null;
        target.ivSure = null;
    }
}
