/*
 * Connects a ChatActivity's view fields to the views in its layout and sends taps on four of those
 * views to its click method. bind finds each required view in the source by id, casts it into the
 * matching field of the target, and gives the voice, emoji, more and send icons a listener that
 * passes the tapped view to target.click. unbind sets every one of those fields back to null. bind
 * needs a source whose layout holds every id listed here.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ixrovik.qiutiaozhan.R;

public class ChatActivity$$ViewBinder<T extends ixrovik.qiutiaozhan.ui.chat.ChatActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field through the description string, when an id is
   * missing from source; castView uses the same string if the view has the wrong type. So removing
   * any of these ids from the layout breaks binding for the whole screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The description names both the field and the click method, because this one lookup serves
    // the ivChatVoice field and the click handler.
    view = finder.findRequiredView(source, R.id.iv_chat_voice, "field 'ivChatVoice' and method 'click'");
    target.ivChatVoice = finder.castView(view, R.id.iv_chat_voice, "field 'ivChatVoice'");
    // The debouncing listener ignores repeated taps that come in quick succession, so a fast
    // double tap does not toggle a panel twice. ivEmoji, ivMore and ivSend repeat the same
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_chat, "field 'etChat'");
    target.etChat = finder.castView(view, R.id.et_chat, "field 'etChat'");
    view = finder.findRequiredView(source, R.id.audioRecordButton, "field 'audioRecordButton'");
    target.audioRecordButton = finder.castView(view, R.id.audioRecordButton, "field 'audioRecordButton'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'click'");
    target.ivEmoji = finder.castView(view, R.id.iv_emoji, "field 'ivEmoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'click'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.funcLayout, "field 'funcLayout'");
    target.funcLayout = finder.castView(view, R.id.funcLayout, "field 'funcLayout'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'click'");
    target.ivSend = finder.castView(view, R.id.iv_send, "field 'ivSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * unbind clears all twelve fields that bind set but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.recyclerView = null;
    target.ivChatVoice = null;
    target.etChat = null;
    target.audioRecordButton = null;
    target.ivEmoji = null;
    target.ivMore = null;
    target.funcLayout = null;
    target.xRefreshView = null;
    target.ivSend = null;
  }
}
