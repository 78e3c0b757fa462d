/*
 * Composes and publishes a post made of text with emoji, an optional topic, an optional match and
 * up to nine images. init wires the emoji panel and creates the image-list and release presenters.
 * The send button either uploads images first, in which case the presenter calls back setCircleImg
 * to publish, or it publishes at once. The release presenter reads the post data back through the
 * getters here. Picks from other screens come back through onActivityResult and overwrite the
 * topic, match and image fields that those getters return.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sj.emoji.EmojiBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;

import ixrovik.emoji.Constants;
import ixrovik.emoji.SimpleCommonUtils;
import ixrovik.emoji.widget.QqEmoticonsToolBarView;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.Image;
import ixrovik.qiutiaozhan.mvp.presenter.ChooseImageListPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.EmojiPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ReleaseTopicPresenter;
import ixrovik.qiutiaozhan.mvp.view.IChooseImageListView;
import ixrovik.qiutiaozhan.mvp.view.IEmojiView;
import ixrovik.qiutiaozhan.mvp.view.IReleaseTopicView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;

/***
 * 发布新闻界面
 */
public class ReleaseTopicActivity extends BaseActivity implements IChooseImageListView, IReleaseTopicView, IEmojiView, EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener {

    /**
     * Request codes for the match and topic pickers and the image selector. onActivityResult
     * checks REQUEST_CODE first and the presenter's camera code second, so a camera code equal to
     * one of these would be routed to the wrong branch.
     */
    private static final int CHOOSE_MATCH = 1000;
    private static final int CHOOSE_TOPIC = 1001;
    private static final int REQUEST_CODE = 0x2dc;

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;

    @Bind(R.id.et_topic_context)
    EmoticonsEditText etTopicContext;
    @Bind(R.id.tv_topic)
    TextView tvTopic;
    @Bind(R.id.iv_topic_delete)
    ImageView ivTopicDelete;

    @Bind(R.id.gv_image)
    GridView gvImage;
    @Bind(R.id.emotion_button)
    ImageView emotionButton;
    @Bind(R.id.iv_topic)
    ImageView ivTopic;
    @Bind(R.id.iv_camera)
    ImageView ivCamera;
    @Bind(R.id.iv_pictrue)
    ImageView ivPictrue;
    @Bind(R.id.iv_match_delete)
    ImageView ivMatchDel;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @Bind(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @Bind(R.id.rl_match)
    RelativeLayout rlMatch;

    private String topicId;
    private String topicTitle;
    private String matchType;
    private String matchId;
    private String circlePic;

    private RxPermissions rxPermissions;
    private ChooseImageListPresenter chooseImageListPresenter;
    private ReleaseTopicPresenter releaseTopicPresenter;
    private EmojiPresenter emojiPresenter;
    /**
     * Paths of the chosen images. The selector result replaces this list, camera shots are
     * appended to it, and removeImg deletes from it; each change is pushed to
     * chooseImageListPresenter.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    protected QqEmoticonsToolBarView mEmoticonsToolBarView;
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    /**
     * Emoji panel root. inflateFunc creates it once, and the emotion button re-adds it to llMain
     * on each tap.
     */
    private View emotionView;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // A key missing from the bundle leaves its field null. A non-empty topicId here makes init
        // show the preset topic.
        topicId = bundle.getString("topicId");
        topicTitle = bundle.getString("topicTitle");
        matchId = bundle.getString("matchId");
        matchType = bundle.getString("matchType");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_topic;
    }

    /**
     * Order matters: inflateFunc must run before setAdapter, because setAdapter fills
     * mEmoticonsToolBarView and mEmoticonsFuncView, which inflateFunc creates.
     * chooseImageListPresenter is created after the send listener is set, which works only because
     * that listener runs on a later tap.
     */
    @Override
    protected void init() {
        rxPermissions = new RxPermissions(this);
        emojiPresenter = new EmojiPresenter(this);
        tvTitle.setText("发布");
        if (!StringUtils.isEmpty(topicId)) {
            tvTopic.setText(topicTitle);
            tvTopic.setVisibility(View.VISIBLE);
            ivTopicDelete.setVisibility(View.VISIBLE);
        }

        inflateFunc();

        SimpleCommonUtils.initEmoticonsEditText(etTopicContext);
        // Caps the post text at 1500 characters. Longer pastes are cut to the first 1500.
        etTopicContext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1500)});
        setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        // The first touch on an unfocused text field makes it focusable and hides llMain, so the
        // emoji panel gives way to typing. Returning false lets the field still handle the touch
        // itself, placing the cursor and taking focus.
        etTopicContext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!etTopicContext.isFocused()) {
                    etTopicContext.setFocusable(true);
                    etTopicContext.setFocusableInTouchMode(true);
                    llMain.setVisibility(View.GONE);
                }
                return false;
            }
        });

        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivTitleRight.setImageResource(R.mipmap.iv_release);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is trimmed before the check, so text made only of spaces counts as empty
                // and nothing is sent.
                if (StringUtils.isEmpty(etTopicContext.getText().toString().trim())) {
                    showError("内容不能为空");
                    return;
                }
                // Cleared on every send so a path from an earlier attempt is not reused.
                // setCircleImg fills it again after an upload.
                circlePic = "";
                // With more than one entry in the presenter's image list, images are uploaded
                // first and publishing continues from setCircleImg. Otherwise the post goes out at
                // once with circlePic empty.
                if (chooseImageListPresenter.getImgList().size() > 1) {
                    chooseImageListPresenter.updateImage();
                } else {
                    releaseTopicPresenter.releaseTopic();
                }
            }
        });


        chooseImageListPresenter = new ChooseImageListPresenter(this);
        releaseTopicPresenter = new ReleaseTopicPresenter(this);
        recyclerView.setLayoutManager(chooseImageListPresenter.initManager());
        recyclerView.setAdapter(chooseImageListPresenter.initAdapter());
        chooseImageListPresenter.setAddImage();
    }

    /**
     * 初始化表情
     */
    protected View inflateFunc() {
        if (emotionView == null) {
            emotionView = View.inflate(this, R.layout.view_func_emoticon_userdef, null);
            mEmoticonsFuncView = ((EmoticonsFuncView) emotionView.findViewById(R.id.view_epv));
            mEmoticonsIndicatorView = ((EmoticonsIndicatorView) emotionView.findViewById(R.id.view_eiv));
            mEmoticonsToolBarView = ((QqEmoticonsToolBarView) emotionView.findViewById(R.id.view_etv));
            ImageView iv_emoji_send = (ImageView) emotionView.findViewById(R.id.iv_emoji_send);
            iv_emoji_send.setVisibility(View.GONE);
            mEmoticonsFuncView.setOnIndicatorListener(this);
            mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        }
        return emotionView;
    }

    /**
     * Handles taps on the emoji pages. The delete key removes through SimpleCommonUtils, a null
     * item or a big-image item does nothing, and any other emoji's text is inserted at the
     * cursor's start position.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(etTopicContext);
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        //点击大表情
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    // Covers both an item of an unknown type and an emoji with no text, so empty
                    // content is never inserted.
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = etTopicContext.getSelectionStart();
                    Editable editable = etTopicContext.getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Adds one toolbar button per page set so the toolbar and pager show the same sets. A null
     * adapter adds no buttons but is still passed to the pager.
     */
    public void setAdapter(PageSetAdapter adapter) {
        if (adapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * One handler for every clickable view bound to the activity, chosen by view id.
     */
    @OnClick({R.id.iv_topic, R.id.iv_topic_delete, R.id.iv_match_delete, R.id.emotion_button, R.id.iv_match, R.id.iv_camera, R.id.iv_pictrue})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_topic://选择话题
                Bundle bundle = new Bundle();
                bundle.putBoolean("forRelease", true);
                // The forRelease flag goes to the topic search screen, and its result comes back
                // in the CHOOSE_TOPIC branch of onActivityResult.
                readyGoForResult(SearchTopicActivity.class, CHOOSE_TOPIC, bundle);
                break;
            case R.id.iv_match://选择赛事
                readyGoForResult(SelectMatchActivity.class, CHOOSE_MATCH);
                break;
            case R.id.iv_topic_delete://删除话题
                tvTopic.setText("");
                tvTopic.setVisibility(View.GONE);
                ivTopicDelete.setVisibility(View.GONE);
                // Empty strings rather than null, so getTopicId and getTopicTItle return "" after
                // a delete.
                topicId = "";
                topicTitle = "";
                break;
            case R.id.iv_match_delete://删除赛事
                matchType = "";
                matchId = "";
                // INVISIBLE keeps the match row's space in the layout, while the delete icon is
                // removed entirely with GONE.
                rlMatch.setVisibility(View.INVISIBLE);
                ivMatchDel.setVisibility(View.GONE);
                break;
            case R.id.emotion_button://表情
                // Clears llMain before adding the panel, so repeated taps don't add the same view
                // twice. The soft keyboard is hidden so the panel takes its place.
                llMain.removeAllViews();
                llMain.addView(emotionView);
                emojiPresenter.hideSoftInput();
                llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_pictrue://图片
                chooseImg();
                break;
            case R.id.iv_camera://相机
                // Stops a tenth image from the camera. The gallery route limits itself through the
                // selector's maximum of 9.
                if (mResults.size() == 9) {
                    ToastUtils.show(mContext, "已选择9张图片，请删除后再试");
                    return;
                }
                chooseImageListPresenter.clickCamera();
                break;
        }
    }

    @Override
    public Context getContext() {
        return ReleaseTopicActivity.this;
    }

    @Override
    public EditText getEditText() {
        return etTopicContext;
    }

    @Override
    public int getNumColumns() {
        // The image grid uses 3 columns, so 9 images fill 3 full rows.
        return 3;
    }

    /**
     * Passes the current paths so the selector opens with them already selected. Its result then
     * replaces mResults as a whole in onActivityResult.
     */
    @Override
    public void chooseImg() {
        Intent intent = new Intent(ReleaseTopicActivity.this, ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", 9);
        intent.putExtra("selector_min_image_size", 100000);
        intent.putExtra("selector_show_camera", true);
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void getImageList(ArrayList<String> imgList, int position) {
        UIHelper.showPicInPhotoView(ReleaseTopicActivity.this, imgList, position);
    }

    @Override
    public void openCameraPermissionFail() {
        ToastUtils.show(ReleaseTopicActivity.this, "照相机权限未打开");
    }

    @Override
    public void openWriteExternalStorageFail() {
        ToastUtils.show(ReleaseTopicActivity.this, "读写机权限未打开");
    }

    @Override
    public void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(ReleaseTopicActivity.this, error);
    }

    /**
     * Removes the first entry with the same path, then gives the presenter the shortened list.
     */
    @Override
    public void removeImg(Image image) {
        mResults.remove(image.path);
        chooseImageListPresenter.setImgList(mResults);
    }

    @Override
    public void releaseTopicSuccess() {
        // Posts an EventCenter with code 128 on the default RxBus for other subscribers before the
        // screen closes.
        RxBus.getDefault().post(new EventCenter<>(128));
        ToastUtils.show(ReleaseTopicActivity.this, "发布成功");
        finish();
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public String getMatchType() {
        return matchType;
    }

    /**
     * Called back after an image upload. circlePic is set before releaseTopic runs, so the
     * presenter reads the new path through getCirclePic.
     */
    @Override
    public void setCircleImg(String path) {
        circlePic = path;
        releaseTopicPresenter.releaseTopic();
    }

    @Override
    public void changeFirstPic() {

    }

    @Override
    public void changeOtherPic() {

    }

    @Override
    public void setFirstImgPath(String imagePath) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The selector's list replaces mResults outright, which also drops any camera
                // shots that were appended to it.
                mResults = data.getStringArrayListExtra("selector_results");
                chooseImageListPresenter.setImgList(mResults);
            }
        } else if (requestCode == chooseImageListPresenter.getRequestCode()) {//拍照返回的图片
            if (resultCode == RESULT_OK) {
                // Asks the media scanner to index the new photo so the gallery shows it. The same
                // path is then added to both mResults and the presenter's list so the two stay in
                // step.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(chooseImageListPresenter.getTempImageFile())));
                mResults.add(chooseImageListPresenter.getTempImageFile().getAbsolutePath());
                chooseImageListPresenter.addImg(chooseImageListPresenter.getTempImageFile().getAbsolutePath());
            }
        } else if (requestCode == CHOOSE_TOPIC) {
            if (resultCode == RESULT_OK) {
                topicId = data.getStringExtra("topicId");
                topicTitle = data.getStringExtra("topicTitle");
                tvTopic.setText(topicTitle);
                tvTopic.setVisibility(View.VISIBLE);
                ivTopicDelete.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CHOOSE_MATCH) {
            if (resultCode == RESULT_OK) {
                rlMatch.setVisibility(View.VISIBLE);
                ivMatchDel.setVisibility(View.VISIBLE);
                // Shows the match row, loads both players' avatars as round images, and keeps the
                // match's type and id for the release request.
                CircleNews.CircleNew circleNew = (CircleNews.CircleNew) data.getSerializableExtra("circleNew");
                GlideUtils.getInstance().initCircleImage(ReleaseTopicActivity.this, circleNew.customerHeadimg, ivHeaderLeft);
                GlideUtils.getInstance().initCircleImage(ReleaseTopicActivity.this, circleNew.joinCustomerHeadimg, ivHeaderRight);
                matchType = circleNew.matchType;
                matchId = circleNew.id;
            }
        }
    }

    @Override
    public String getReleaseNews() {
        // Same trimmed text that the send check tested, so what is published has no leading or
        // trailing spaces.
        return etTopicContext.getText().toString().trim();
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String getCirclePic() {
        return circlePic;
    }

    @Override
    public String getTopicTItle() {
        return topicTitle;
    }

    /**
     * These four callbacks keep the toolbar selection, the page indicator and the emoji pager
     * pointing at the same page set as the user swipes or taps.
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
}
