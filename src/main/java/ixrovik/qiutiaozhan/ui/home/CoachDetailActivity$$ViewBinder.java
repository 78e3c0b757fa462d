/*
 * Connects each view in CoachDetailActivity's layout to its matching field and sets up click
 * handling. bind looks up every view by resource id in source through the Finder, casts it to the
 * field's type and stores it on target. Seven views also get a debouncing listener that forwards
 * to target.onViewClicked, which then tells them apart by id. unbind clears the same 29 fields so
 * the activity no longer holds those views, but it leaves the listeners in place. None of the
 * fields is set until bind has run.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.TextSwitcherView;

/**
 * T is bounded by CoachDetailActivity so that target's package-visible fields and onViewClicked
 * can be assigned and called directly. That access works only because this class is in the same
 * package as the activity.
 */
public class CoachDetailActivity$$ViewBinder<T extends CoachDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. The string passed with each id only
        // labels the error raised when a required view is absent or has the wrong type.
        View view;
        // findRequiredView throws if the id is not found in source, so every id bound here must
        // exist in the inflated layout, and binding stops at the first one that is missing.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread post, so a fast double tap reaches onViewClicked once. target is declared
        // final so this anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
        target.llLabel = finder.castView(view, R.id.ll_label, "field 'llLabel'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
        target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
        target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.bt_voice, "field 'btVoice'");
        target.btVoice = finder.castView(view, R.id.bt_voice, "field 'btVoice'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
        target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
        view = finder.findRequiredView(source, R.id.tv_explainNews, "field 'tvExplainNews'");
        target.tvExplainNews = finder.castView(view, R.id.tv_explainNews, "field 'tvExplainNews'");
        view = finder.findRequiredView(source, R.id.tv_address_num, "field 'tvAddressNum'");
        target.tvAddressNum = finder.castView(view, R.id.tv_address_num, "field 'tvAddressNum'");
        // The id tv_address maps to the textSwitcherView field. castView casts to
        // TextSwitcherView, so the layout element with this id must be that widget or binding
        // fails here.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'textSwitcherView'");
        target.textSwitcherView = finder.castView(view, R.id.tv_address, "field 'textSwitcherView'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
        target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
        view = finder.findRequiredView(source, R.id.iv_comment_header, "field 'ivCommentHeader'");
        target.ivCommentHeader = finder.castView(view, R.id.iv_comment_header, "field 'ivCommentHeader'");
        view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
        target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
        view = finder.findRequiredView(source, R.id.tv_comment_num_2, "field 'tvCommentNum2'");
        target.tvCommentNum2 = finder.castView(view, R.id.tv_comment_num_2, "field 'tvCommentNum2'");
        view = finder.findRequiredView(source, R.id.ratingbar_comment, "field 'ratingbarComment'");
        target.ratingbarComment = finder.castView(view, R.id.ratingbar_comment, "field 'ratingbarComment'");
        view = finder.findRequiredView(source, R.id.tv_theme_num, "field 'tvThemeNum'");
        target.tvThemeNum = finder.castView(view, R.id.tv_theme_num, "field 'tvThemeNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.bt_comment, "field 'btComment' and method 'onViewClicked'");
        target.btComment = finder.castView(view, R.id.bt_comment, "field 'btComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'");
        target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
        view = finder.findRequiredView(source, R.id.rl_comment_1, "field 'rlComment1'");
        target.rlComment1 = finder.castView(view, R.id.rl_comment_1, "field 'rlComment1'");
        // rlAddress gets the shared onViewClicked listener here, but onViewClicked has no case for
        // rl_address. The activity's setData later replaces this listener with its own, because a
        // view keeps only one OnClickListener.
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        // These four views are needed only for clicks, so they are looked up but never stored.
        // They are still required, so a missing id fails binding just as it does for the fields.
        view = finder.findRequiredView(source, R.id.rl_attenttion, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_chat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind. Views that only received listeners have no field to
        // clear.
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.ivHeader = null;
        target.tvName = null;
        target.llLabel = null;
        target.ivAttention = null;
        target.tvAttention = null;
        target.convenientBanner = null;
        target.btVoice = null;
        target.ratingbar = null;
        target.tvGrade = null;
        target.tvExplainNews = null;
        target.tvAddressNum = null;
        target.textSwitcherView = null;
        target.tvCommentNum = null;
        target.ivCommentHeader = null;
        target.tvCommentName = null;
        target.tvCommentNum2 = null;
        target.ratingbarComment = null;
        target.tvThemeNum = null;
        target.tvTime = null;
        target.tvComment = null;
        target.btComment = null;
        target.recyclerView = null;
        target.rlComment = null;
        target.rlComment1 = null;
        target.rlAddress = null;
        target.tvEmpty = null;
        target.tvNum = null;
    }
}
