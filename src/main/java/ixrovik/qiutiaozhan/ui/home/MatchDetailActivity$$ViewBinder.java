/*
 * Copies views from a layout source into the annotated fields of a MatchDetailActivity, and later
 * releases them. bind looks up each required view by its resource id and casts it to the field's
 * type. unbind sets the same fields back to null. bind has to run before the activity touches any
 * of these fields, and unbind clears them so the activity no longer holds the views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;

public class MatchDetailActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.home.MatchDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls handles one field: findRequiredView finds the view by id in source and
     * fails with the quoted field description if it is absent, then castView converts it to the
     * field's declared type. The view local is reused for all eleven fields.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
        target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_agree_match, "field 'ivAgreeMatch'");
        target.ivAgreeMatch = finder.castView(view, R.id.iv_agree_match, "field 'ivAgreeMatch'");
        view = finder.findRequiredView(source, R.id.iv_unagree_match, "field 'ivUnagreeMatch'");
        target.ivUnagreeMatch = finder.castView(view, R.id.iv_unagree_match, "field 'ivUnagreeMatch'");
        view = finder.findRequiredView(source, R.id.rl_match, "field 'rlMatch'");
        target.rlMatch = finder.castView(view, R.id.rl_match, "field 'rlMatch'");
        view = finder.findRequiredView(source, R.id.bt_match_ok, "field 'btMatchOk'");
        target.btMatchOk = finder.castView(view, R.id.bt_match_ok, "field 'btMatchOk'");
        view = finder.findRequiredView(source, R.id.circleEt, "field 'circleEt'");
        target.circleEt = finder.castView(view, R.id.circleEt, "field 'circleEt'");
        view = finder.findRequiredView(source, R.id.editTextBodyLl, "field 'editTextBodyLl'");
        target.editTextBodyLl = finder.castView(view, R.id.editTextBodyLl, "field 'editTextBodyLl'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    }

    /**
     * Clears exactly the eleven fields that bind assigned. A field added to bind must also be
     * nulled here, or the activity keeps a reference to that view.
     */
    public void unbind(T target) {
        target.backView = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.recyclerView = null;
        target.ivAgreeMatch = null;
        target.ivUnagreeMatch = null;
        target.rlMatch = null;
        target.btMatchOk = null;
        target.circleEt = null;
        target.editTextBodyLl = null;
        target.tvSend = null;
    }
}
