/*
 * ButterKnife binder for MainActivity. bind looks up eleven views by id and assigns them to the
 * activity's package-visible fields. It then attaches click handlers on four tab containers
 * (rl_home, rl_chat, rl_fighting, rl_me) that forward to the activity's click methods. unbind
 * clears those same eleven fields.
 */
package ixrovik.qiutiaozhan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound T extends MainActivity lets the binder write MainActivity's non-private fields
 * and call its click methods directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source. The quoted text
    // names the member in that error message.
    view = finder.findRequiredView(source, R.id.fl_main, "field 'flMain'");
    // castView casts to the declared field type, here FrameLayout for flMain.
    target.flMain = finder.castView(view, R.id.fl_main, "field 'flMain'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, R.id.iv_chat_position, "field 'ivChatPosition'");
    target.ivChatPosition = finder.castView(view, R.id.iv_chat_position, "field 'ivChatPosition'");
    view = finder.findRequiredView(source, R.id.iv_me_position, "field 'ivMePosition'");
    target.ivMePosition = finder.castView(view, R.id.iv_me_position, "field 'ivMePosition'");
    view = finder.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tv_chat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.iv_fighting, "field 'ivFighting'");
    target.ivFighting = finder.castView(view, R.id.iv_fighting, "field 'ivFighting'");
    view = finder.findRequiredView(source, R.id.tv_fighting, "field 'tvFighting'");
    target.tvFighting = finder.castView(view, R.id.tv_fighting, "field 'tvFighting'");
    view = finder.findRequiredView(source, R.id.iv_me, "field 'ivMe'");
    target.ivMe = finder.castView(view, R.id.iv_me, "field 'ivMe'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
    target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    // The four rl_* containers are looked up only to receive listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.rl_home, "method 'clickHome'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
    // double tap runs clickHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHome();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat, "method 'clickChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChat();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fighting, "method 'clickFighting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFighting();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_me, "method 'clickMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMe();
      }
    });
  }

  /**
   * Only the eleven view fields are nulled. The click listeners set in bind stay on their views.
   * This is why MainActivity null-checks the badge views before touching them.
   */
  @Override public void unbind(T target) {
    target.flMain = null;
    target.ivHome = null;
    target.ivChat = null;
    target.ivChatPosition = null;
    target.ivMePosition = null;
    target.tvChat = null;
    target.ivFighting = null;
    target.tvFighting = null;
    target.ivMe = null;
    target.tvMe = null;
    target.tvHome = null;
  }
}
