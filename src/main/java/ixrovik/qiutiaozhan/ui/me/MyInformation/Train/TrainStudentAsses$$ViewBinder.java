/*
 * Binds the rating screen's title, comment field, star bar and publish icon to the
 * TrainStudentAsses fields by id, and unbind clears those four fields. Every lookup is required,
 * so binding fails if the layout lacks an id or holds a view of another type.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.RatingBar;

public class TrainStudentAsses$$ViewBinder<T extends TrainStudentAsses>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.edit_opinion, "field 'etOpinion'");
        target.etOpinion = finder.castView(view, R.id.edit_opinion, "field 'etOpinion'");
        view = finder.findRequiredView(source, R.id.studen_rb, "field 'studenRb'");
        target.studenRb = finder.castView(view, R.id.studen_rb, "field 'studenRb'");
        view = finder.findRequiredView(source, R.id.iv_issue, "field 'ivIssue'");
        target.ivIssue = finder.castView(view, R.id.iv_issue, "field 'ivIssue'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.etOpinion = null;
        target.studenRb = null;
        target.ivIssue = null;
    }
}
