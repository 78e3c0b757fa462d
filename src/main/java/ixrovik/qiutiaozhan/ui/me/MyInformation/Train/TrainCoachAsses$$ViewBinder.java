/*
 * Connects TrainCoachAsses to its layout by looking up each of seven view ids in the source,
 * casting it to the matching field's type and storing it; unbind nulls the same seven fields.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class TrainCoachAsses$$ViewBinder<T extends TrainCoachAsses>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_opinion, "field 'etOpinion'");
    target.etOpinion = finder.castView(view, R.id.edit_opinion, "field 'etOpinion'");
    view = finder.findRequiredView(source, R.id.coach_rb, "field 'coachRb'");
    target.coachRb = finder.castView(view, R.id.coach_rb, "field 'coachRb'");
    view = finder.findRequiredView(source, R.id.iv_issue, "field 'ivIssue'");
    target.ivIssue = finder.castView(view, R.id.iv_issue, "field 'ivIssue'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
    target.tvRating = finder.castView(view, R.id.tv_rating, "field 'tvRating'");
  }

  /**
   * Clears the references so the activity no longer holds its views after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etOpinion = null;
    target.coachRb = null;
    target.ivIssue = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvRating = null;
  }
}
