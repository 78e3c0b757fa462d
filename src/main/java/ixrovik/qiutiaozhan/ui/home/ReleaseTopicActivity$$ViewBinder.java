/*
 * Binds the topic-release screen's layout to its activity. bind looks up each required view in the
 * source by id, casts it into the matching field of the target, and gives seven of the views a
 * debouncing click listener that forwards every tap to target.click. The activity's code uses
 * those fields, so bind must run before them. unbind later sets every bound field back to null so
 * the target stops holding the views.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

import sj.keyboard.widget.EmoticonsEditText;

public class ReleaseTopicActivity$$ViewBinder<T extends ReleaseTopicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so all 18 ids must exist in the source layout; if
   * one is missing, binding fails with the quoted field or method text in its message. The cast
   * then checks that the view's class fits the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.et_topic_context, "field 'etTopicContext'");
    target.etTopicContext = finder.castView(view, R.id.et_topic_context, "field 'etTopicContext'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.iv_topic_delete, "field 'ivTopicDelete' and method 'click'");
    target.ivTopicDelete = finder.castView(view, R.id.iv_topic_delete, "field 'ivTopicDelete'");
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat taps. All seven
    // listeners call the same target.click, and that method tells the taps apart by view id, so a
    // new clickable id also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.emotion_button, "field 'emotionButton' and method 'click'");
    target.emotionButton = finder.castView(view, R.id.emotion_button, "field 'emotionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_topic, "field 'ivTopic' and method 'click'");
    target.ivTopic = finder.castView(view, R.id.iv_topic, "field 'ivTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'click'");
    target.ivCamera = finder.castView(view, R.id.iv_camera, "field 'ivCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pictrue, "field 'ivPictrue' and method 'click'");
    target.ivPictrue = finder.castView(view, R.id.iv_pictrue, "field 'ivPictrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_match_delete, "field 'ivMatchDel' and method 'click'");
    target.ivMatchDel = finder.castView(view, R.id.iv_match_delete, "field 'ivMatchDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft'");
    target.ivHeaderLeft = finder.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'");
    view = finder.findRequiredView(source, R.id.iv_header_right, "field 'ivHeaderRight'");
    target.ivHeaderRight = finder.castView(view, R.id.iv_header_right, "field 'ivHeaderRight'");
    view = finder.findRequiredView(source, R.id.rl_match, "field 'rlMatch'");
    target.rlMatch = finder.castView(view, R.id.rl_match, "field 'rlMatch'");
    // iv_match is the only view that gets a click listener but no field. The target keeps no
    // reference to it, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_match, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the 17 fields are cleared here. The click listeners set in bind stay attached to their
   * views, and a listener still calls target.click if its view is tapped after this.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.etTopicContext = null;
    target.tvTopic = null;
    target.ivTopicDelete = null;
    target.gvImage = null;
    target.emotionButton = null;
    target.ivTopic = null;
    target.ivCamera = null;
    target.ivPictrue = null;
    target.ivMatchDel = null;
    target.recyclerView = null;
    target.llMain = null;
    target.ivHeaderLeft = null;
    target.ivHeaderRight = null;
    target.rlMatch = null;
  }
}
