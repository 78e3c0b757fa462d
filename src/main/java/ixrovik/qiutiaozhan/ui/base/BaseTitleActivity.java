/*
 * Base activity that supplies a shared title-bar layout and requires each subclass to place its
 * own layout in the frame below it. The title-bar views are fields bound from activity_base_title.
 * init inflates the child layout into fl, then hands control to initChild.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.widget.TitleBackView;

/**
 * Description : 继承Activit_title基类
 */
public abstract class BaseTitleActivity extends BaseActivity {

    @Bind(R.id.back_view)
    TitleBackView backView;
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title_left)
    TextView tvTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_solid)
    ImageView ivSolid;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.title_bg)
    RelativeLayout titleBg;
    @Bind(R.id.fl)
    FrameLayout fl;

   @Override
    protected int getContentLayoutId() {
        return R.layout.activity_base_title;
    }


    @Override
    protected void init() {
        // A child id of 0 is rejected with IllegalArgumentException, so every subclass must return
        // a real layout id.
        if (getChildLayoutId() != 0) {
            View inflate = View.inflate(mContext, getChildLayoutId(), null);
            // fl must already be bound when init runs, because it is used here.
            fl.addView(inflate);
            ButterKnife.bind(inflate);
            // initChild runs only after the child views are in the hierarchy.
            initChild();
        } else {
            throw new IllegalArgumentException("Child Layout Id Can Not Be Empty");
        }
    }

    public void hideLeftIV() {
        // GONE also removes the icon's space from the title-bar layout.
        ivTitleLeft.setVisibility(View.GONE);
    }

    protected abstract void initChild();

    /**
     * 获取子布局ID
     *
     * @return 返回子布局ID
     */
    protected abstract int getChildLayoutId();


}
