/*
 * Runs one chat conversation with the partner named by the "username" extra. It shows stored
 * messages, loads older pages on pull-down, and sends text, emoji, images and voice clips. init
 * builds the list through MsgPresenter, loads the first page from ChatMsgDao, marks the
 * conversation read, and wires the input widgets. The presenters call back through the IMsgView,
 * IVoiceView and IEmojiView getters to read the text, image path, voice file and duration. click
 * switches the input bar between keyboard, voice button, emoji panel and more panel, and
 * funcLayout holds whichever panel is shown.
 */
package ixrovik.qiutiaozhan.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.sj.emoji.EmojiBean;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.functions.Action1;

import ixrovik.emoji.Constants;
import ixrovik.emoji.SimpleCommonUtils;
import ixrovik.emoji.widget.QqEmoticonsToolBarView;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.db.ChatMsgDao;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.Msg;
import ixrovik.qiutiaozhan.mvp.presenter.EmojiPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.MsgPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.VoicePresenter;
import ixrovik.qiutiaozhan.mvp.view.IEmojiView;
import ixrovik.qiutiaozhan.mvp.view.IMsgView;
import ixrovik.qiutiaozhan.mvp.view.IVoiceView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.MediaManager;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.AudioRecordButton;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

public class ChatActivity extends BaseActivity implements IVoiceView, EmoticonsEditText.OnBackKeyClickListener, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, IEmojiView, IMsgView {
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_chat_voice)
    ImageView ivChatVoice;
    @Bind(R.id.et_chat)
    EmoticonsEditText etChat;
    @Bind(R.id.audioRecordButton)
    AudioRecordButton audioRecordButton;
    @Bind(R.id.iv_emoji)
    ImageView ivEmoji;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.funcLayout)
    LinearLayout funcLayout;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    /**
     * Toggle states for the voice, emoji and more buttons. click flips each one after acting on
     * it. Opening voice clears isShowEmoji, opening emoji clears isShowVoice, and opening more
     * clears both. isMore changes only when the more button itself is tapped.
     */
    private boolean isShowVoice, isShowEmoji, isMore;
    private MsgPresenter msgPresenter;
    private String username, headerImg, nickName;
    /**
     * Image path returned by ChoicePicActivity; msgPresenter reads it through getImgPath when
     * sendImg runs.
     */
    private String path;
    /**
     * Panels inflated once and then reused each time funcLayout swaps between them.
     */
    private View emotionView, moreView;
    private EmojiPresenter emojiPresenter;
    /**
     * Permission results collected across the separate requestEach emissions; both must be true
     * before the picker opens.
     */
    private boolean camera, writeExternalStorage;
    /**
     * Number of messages already loaded. It is passed to queryMsg as the start of the next page
     * and grows by each page's size, for example 0, then 20 after a 20-message page.
     */
    private int count = 0;
    public static final int CHOOSE_IMG = 1001;
    private String voicePath;
    /**
     * Whole seconds of the last recording, as computed in onFinished.
     */
    private int voiceSeconds;
    private VoicePresenter voicePresenter;
    private RxPermissions rxPermissions;

    @Override
    protected void init() {
        tvTitle.setText(nickName);
        xRefreshView.setPullLoadEnable(false);
        msgPresenter = new MsgPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(msgPresenter.initAdapter());
        // final so the pull-down listener below can reuse the same DAO and read further pages.
        final ChatMsgDao chatMsgDao = new ChatMsgDao(this);
        SessionDao sessionDao = new SessionDao(this);
        // Marks the session read, then reads the first page with count still 0, then marks that
        // conversation's messages read.
        sessionDao.updateMsgForRead(InfoUtils.getID(), username);
        ArrayList<Msg> msgs = chatMsgDao.queryMsg(InfoUtils.getID(), username, count);
        chatMsgDao.updateMsgToRead(InfoUtils.getID(), username);
        count = count + msgs.size();
        msgPresenter.setImageList(msgs, true);
        rxPermissions = new RxPermissions(this);

        voicePresenter = new VoicePresenter(this);
        emojiPresenter = new EmojiPresenter(this);
        audioRecordButton.setVisibility(View.GONE);
        audioRecordButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                voicePath = filePath;
                // Rounds seconds plus a half. For example, 2.2 s gives round(2.7) = 3, 1.6 s gives
                // round(2.1) = 2, and exactly 2.0 s gives round(2.5) = 3.
                voiceSeconds = Math.round(0.5f + seconds);
                // sendVoice runs after voicePath and voiceSeconds are set, so getVoice and
                // getVoiceSeconds return this recording.
                msgPresenter.sendVoice();
            }
        });
        audioRecordButton.setPermissionListener(new AudioRecordButton.PermissionListener() {
            @Override
            public void check() {
                // checkPermissionSuccess is the callback that turns on the button's permission
                // state once recording is allowed.
                voicePresenter.checkPermission();
            }
        });
        etChat.setOnBackKeyClickListener(this);
        // A touch on the field while it lacks focus makes it focusable again and closes the panel.
        // Returning false lets the field still handle the touch to place the cursor and raise the
        // keyboard.
        etChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!etChat.isFocused()) {
                    etChat.setFocusable(true);
                    etChat.setFocusableInTouchMode(true);
                    funcLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly one of ivMore and ivSend is visible: more while the text is empty, send
                // once any text is typed.
                if (StringUtils.isEmpty(charSequence.toString())) {
                    ivMore.setVisibility(View.VISIBLE);
                    ivSend.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.GONE);
                    ivSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Each pull-down asks for the page that starts at count. An empty page turns
                // pull-down off for the rest of this screen. stopRefresh runs either way, so the
                // spinner always ends.
                ArrayList<Msg> msgs = chatMsgDao.queryMsg(InfoUtils.getID(), username, count);
                if (msgs.size() == 0)
                    xRefreshView.setPullRefreshEnable(false);
                else {
                    count = count + msgs.size();
                    msgPresenter.setImageListForRefresh(msgs, false);
                }
                xRefreshView.stopRefresh();
            }
        });
        // Puts the emoji panel in funcLayout first and sets the m* fields that setAdapter below
        // needs, so this call must come before setAdapter.
        funcLayout.addView(inflateFunc());
        SimpleCommonUtils.initEmoticonsEditText(etChat);
        // Limits the field to 100 characters. setFilters replaces the field's whole list of input
        // filters.
        etChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
    }

    /**
     * Built on first use. rl_1 opens the picker with fromCamra false and rl_2 with true; both use
     * CHOOSE_IMG, so onActivityResult handles either the same way.
     */
    protected View inflateMoreView() {
        if (moreView == null) {
            moreView = View.inflate(this, R.layout.chat_more_view, null);
            RelativeLayout rl1 = (RelativeLayout) moreView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) moreView.findViewById(R.id.rl_2);
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPermission(false, CHOOSE_IMG);
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkPermission(true, CHOOSE_IMG);
                }
            });
        }
        return moreView;
    }

    /**
     * The flags are reset on every call, and requestEach emits one result per permission.
     * openCamra runs only on the emission that finds both permissions granted, so it runs once. If
     * either permission is denied, nothing opens and no message is shown.
     */
    private void checkPermission(final boolean fromCamra, final int requestCode) {
        camera = false;
        writeExternalStorage = false;
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.name.equals(Manifest.permission.CAMERA) && permission.granted)
                            camera = true;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permission.granted) {
                            writeExternalStorage = true;
                        }
                        if (camera && writeExternalStorage)
                            openCamra(fromCamra, requestCode);
                    }
                });
    }

    /**
     * The result returns to onActivityResult with requestCode, where only
     * ChoicePicActivity.RESULT_PIC is acted on.
     */
    public void openCamra(boolean fromCamra, int requestCode) {
        Intent intent = new Intent(this, ChoicePicActivity.class);
        intent.putExtra("from_camra", fromCamra);
        intent.putExtra("need_zoom", false);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the cached panel on later calls. The first call also sets mEmoticonsFuncView,
     * mEmoticonsIndicatorView and mEmoticonsToolBarView and links the pager and toolbar back to
     * this activity.
     */
    protected View inflateFunc() {
        if (emotionView == null) {
            emotionView = View.inflate(this, R.layout.view_func_emoticon_userdef, null);
            mEmoticonsFuncView = (EmoticonsFuncView) emotionView.findViewById(R.id.view_epv);
            mEmoticonsIndicatorView = (EmoticonsIndicatorView) emotionView.findViewById(R.id.view_eiv);
            mEmoticonsToolBarView = (QqEmoticonsToolBarView) emotionView.findViewById(R.id.view_etv);
            ImageView ivEmojiSend = (ImageView) emotionView.findViewById(R.id.iv_emoji_send);
            ivEmojiSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgPresenter.sendText();
                }
            });
            mEmoticonsFuncView.setOnIndicatorListener(this);
            mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        }
        return emotionView;
    }

    @OnClick({R.id.iv_chat_voice, R.id.iv_emoji, R.id.iv_more, R.id.iv_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_chat_voice:
                // Leaving voice mode brings back the text field and the keyboard and hides the
                // record button.
                if (isShowVoice) {
                    etChat.setVisibility(View.VISIBLE);
                    etChat.setFocusable(true);
                    etChat.setFocusableInTouchMode(true);
                    ivChatVoice.setImageResource(R.mipmap.iv_chat_voice);
                    audioRecordButton.setVisibility(View.GONE);
                    emojiPresenter.showSoftInput();
                } else {
                    // Entering voice mode closes the emoji panel and keyboard and clears typed
                    // text before hiding the field.
                    ivChatVoice.setImageResource(R.mipmap.iv_chat_emoji_soft_input);
                    ivEmoji.setImageResource(R.mipmap.iv_emoji);
                    isShowEmoji = false;
                    emojiPresenter.hideSoftInput();
                    funcLayout.setVisibility(View.GONE);
                    etChat.setText("");
                    etChat.setVisibility(View.INVISIBLE);
                    audioRecordButton.setVisibility(View.VISIBLE);
                }
                isShowVoice = !isShowVoice;
                break;
            case R.id.iv_emoji:
                if (isShowEmoji) {
                    ivEmoji.setImageResource(R.mipmap.iv_emoji);
                    funcLayout.setVisibility(View.GONE);
                    emojiPresenter.showSoftInput();
                } else {
                    // funcLayout may still hold the more panel, so its content is swapped for the
                    // emoji panel before it is shown.
                    funcLayout.removeAllViews();
                    funcLayout.addView(emotionView);
                    isShowVoice = false;
                    emojiPresenter.hideSoftInput();
                    audioRecordButton.setVisibility(View.GONE);
                    etChat.setVisibility(View.VISIBLE);
                    ivEmoji.setImageResource(R.mipmap.iv_chat_emoji_soft_input);
                    ivChatVoice.setImageResource(R.mipmap.iv_chat_voice);
                    funcLayout.setVisibility(View.VISIBLE);
                }
                isShowEmoji = !isShowEmoji;
                break;
            case R.id.iv_more:
                // Hiding only collapses funcLayout; icons and the other flags stay as they are.
                if (isMore)
                    funcLayout.setVisibility(View.GONE);
                else {
                    // Clears typed text, resets both icons and the emoji and voice flags, then
                    // shows the more panel in funcLayout.
                    funcLayout.removeAllViews();
                    funcLayout.addView(inflateMoreView());
                    etChat.setText("");
                    ivEmoji.setImageResource(R.mipmap.iv_emoji);
                    ivChatVoice.setImageResource(R.mipmap.iv_chat_voice);
                    emojiPresenter.hideSoftInput();
                    funcLayout.setVisibility(View.VISIBLE);
                    etChat.setVisibility(View.VISIBLE);
                    audioRecordButton.setVisibility(View.GONE);
                    isShowEmoji = false;
                    isShowVoice = false;
                    emojiPresenter.hideSoftInput();
                }
                isMore = !isMore;
                break;
            case R.id.iv_send:
                msgPresenter.sendText();
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        username = bundle.getString("username");
        headerImg = bundle.getString("headerImg");
        nickName = bundle.getString("nickName");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event code 64 carries a Msg, which is added to the current list.
            case 64:
                Msg msg = (Msg) eventCenter.getData();
                msgPresenter.setMsg(msg);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the screen is in the background, resumed on return, and
        // released in onDestroy.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void sendMessageSuccess(String type, Chat chat) {
        // Type "1" clears the input after sending; every type then refreshes the list through
        // checkData(true).
        switch (type) {
            case "1":
                etChat.setText("");
                break;
        }
        msgPresenter.checkData(true);
    }

    @Override
    public String getImgPath() {
        return path;
    }

    @Override
    public String getVoice() {
        return voicePath;
    }

    @Override
    public String getVoiceSeconds() {
        // Converts the stored int to text, for example 3 becomes "3".
        return voiceSeconds + "";
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerView;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getHeaderImg() {
        return headerImg;
    }

    @Override
    public void clickHeader(boolean isMe) {
        Bundle bundle = new Bundle();
        if (!isMe)
            bundle.putString("customerId", username);
        else
            bundle.putString("customerId", InfoUtils.getID());
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    public void checkPermissionSuccess() {
        audioRecordButton.changePermissionState(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // path must be stored before sendImg, because the presenter reads it through getImgPath.
        if (requestCode == CHOOSE_IMG && resultCode == ChoicePicActivity.RESULT_PIC) {
            path = data.getStringExtra("pic_path");
            msgPresenter.sendImg();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackKeyClick() {
    }

    protected QqEmoticonsToolBarView mEmoticonsToolBarView;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;

    /**
     * Adds one toolbar item for each page set, then hands the adapter to the pager. A null adapter
     * adds no toolbar items but is still passed to setAdapter.
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    /**
     * This callback and onToolBarItemClick keep the toolbar and pager in step. Swiping to another
     * set selects its toolbar button, and tapping a toolbar button moves the pager to that set.
     */
    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getUserName() {
        return username;
    }

    @Override
    public String getContent() {
        // The text is trimmed, so "  hi " is sent as "hi" and spaces alone count as empty.
        return etChat.getText().toString().trim();
    }

    @Override
    public EditText getEditText() {
        return etChat;
    }

    /**
     * A delete key removes text through delClick. A null object or a big-image emoticon inserts
     * nothing. Any other emoji or emoticon with non-empty content is inserted into the field.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(etChat);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {

                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // insert the emoticon text at the cursor position
                    int index = etChat.getSelectionStart();
                    Editable editable = etChat.getText();
                    editable.insert(index, content);
                }
            }
        }
    };
}
