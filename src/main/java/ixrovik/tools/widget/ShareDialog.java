/*
 * Shows a share panel as a dialog with up to four image buttons, each reporting a fixed index (1
 * to 4) to a ClickListener. onCreate looks up the views and loads one slide-in and one slide-out
 * animation per row, so setImage and the animations only work once the dialog has been created.
 * Each time the dialog starts, listener.start() fires and the rows slide in one after another. The
 * back key or a tap on ll_bottom or re_share slides the rows out in reverse order and fades rlBg,
 * and the dialog is dismissed when the fade ends. isShowFour, set by setImage, decides whether
 * ll_qzone takes part in both sequences.
 */
package ixrovik.tools.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixrovik.tools.R;
import ixrovik.tools.bean.ShareBean;

/**
 * 描述：分享的统一部分
 */
@SuppressLint("NewApi")
public class ShareDialog extends Dialog {

	/**
	 * Stays null until setListener is called, and every callback checks it, so clicks and start
	 * events are dropped while it is null.
	 */
	private ClickListener listener;
	private LinearLayout ll_wechat,ll_wechat0,ll_sina,ll_qzone;
    private ImageButton ibtn_wechat,ibtn_sina,ibtn_qzone,ibtn_wechat_friends;
    private RelativeLayout rlBg;
    private TextView tv_1,tv_2,tv_3,tv_4;
    /**
     * Holds the mode last passed to setImage; only the value 4 makes setUpAnim and setDownAnim
     * also move ll_qzone.
     */
    public int isShowFour;
    /*
	 * 分享成功
	 */
	private static final int SHARE_SUCCESS = 1;
	/*
	 * 分享失败
	 */
	private static final int SHARE_ERROR = 0;
	/*
	 * 取消分享
	 */
	private static final int SHARE_CANCEL = 3;

	/**
	 * Each row has its own AnimationSet loaded separately in onCreate, so rows started at
	 * different delays do not share one animation instance.
	 */
	private AnimationSet UPSet_wechat,UPSet_wechat0,UPSet_sina,UPSet_qzone;
    private AnimationSet DownSet_wechat,DownSet_wechat0,DownSet_sina,DownSet_qzone;

    private Activity activity;
	/**
	 * The activity is kept for loading animations in onCreate and for reading display metrics in
	 * setParams.
	 */
	public ShareDialog(Activity context) {
		super(context);
		this.activity = context;
	}

	public ShareDialog(Activity context, int theme) {
		super(context, theme);
		this.activity = context;
	}

    //设置图片
    public void setImage(int which,String[] arrtxt,int[] arrint){
        // Views are only looked up in onCreate, so this needs the dialog to be created first, and
        // each array needs at least `which` entries. For example, which=3 with labels
        // {"a","b","c"} and images {x,y,z} sets tv_1..tv_3 to a,b,c and ibtn_sina, ibtn_wechat,
        // ibtn_wechat_friends to x,y,z, leaving tv_4 and ibtn_qzone as laid out. With 4 only
        // images change, with 2 the labels are fixed strings and arrtxt is ignored, and any other
        // value changes nothing.
        this.isShowFour = which;
        if(isShowFour == 4){
            ibtn_sina.setImageResource(arrint[0]);
            ibtn_wechat.setImageResource(arrint[1]);
            ibtn_wechat_friends.setImageResource(arrint[2]);
            ibtn_qzone.setImageResource(arrint[3]);
        }
        else if(isShowFour == 3){
            tv_1.setText(arrtxt[0]);
            tv_2.setText(arrtxt[1]);
            tv_3.setText(arrtxt[2]);
            ibtn_sina.setImageResource(arrint[0]);
            ibtn_wechat.setImageResource(arrint[1]);
            ibtn_wechat_friends.setImageResource(arrint[2]);
        }
        else if(isShowFour == 2){
            tv_1.setText("微信朋友圈");
            tv_2.setText("微信好友");
            ibtn_sina.setImageResource(arrint[0]);
            ibtn_wechat.setImageResource(arrint[1]);
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they all return null.
        setContentView(R.layout.ppw_issue);
        ll_wechat=(LinearLayout)findViewById(R.id.ll_wechat);
        ll_wechat0=(LinearLayout)findViewById(R.id.ll_wechat0);
        ll_sina=(LinearLayout)findViewById(R.id.ll_sina);
        ll_qzone=(LinearLayout)findViewById(R.id.ll_qzone);

        tv_1=(TextView)findViewById(R.id.tv_1);
        tv_2=(TextView)findViewById(R.id.tv_2);
        tv_3=(TextView)findViewById(R.id.tv_3);
        tv_4=(TextView)findViewById(R.id.tv_4);

		// Click indices are positional: ibtn_sina sends 1, ibtn_wechat 2, ibtn_wechat_friends 3,
		// ibtn_qzone 4.
		ibtn_sina = (ImageButton) findViewById(R.id.ibtn_sina) ;
        ibtn_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.click(1);
                }
            }
        });

        ibtn_wechat=(ImageButton)findViewById(R.id.ibtn_wechat);
        ibtn_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.click(2);
                }
            }
        });
        // The field ibtn_wechat_friends is bound to the view id ibtn_wechat0, which sits in row
        // ll_wechat0.
        ibtn_wechat_friends=(ImageButton)findViewById(R.id.ibtn_wechat0);
        ibtn_wechat_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.click(3);
                }
            }
        });
        ibtn_qzone=(ImageButton)findViewById(R.id.ibtn_qzone);
        ibtn_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.click(4);
                }
            }
        });
        rlBg = (RelativeLayout) findViewById(R.id.rlBg);

        UPSet_wechat = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_in);
        UPSet_wechat0 = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_in);
        UPSet_sina = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_in);
        UPSet_qzone = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_in);
        DownSet_wechat = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_out);
        DownSet_wechat0 = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_out);
        DownSet_sina = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_out);
        DownSet_qzone = (AnimationSet) AnimationUtils.loadAnimation(activity,R.anim.translate_bottom_out);
        // Tapping ll_bottom or re_share takes the same exit path as the back key: rows slide out,
        // then the fade of rlBg dismisses the dialog.
        findViewById(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDownAnim();
                hideAnim();
            }
        });
        findViewById(R.id.re_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDownAnim();
                hideAnim();
            }
        });
        // Runs after setContentView, once the dialog window exists.
        setParams(activity, this);

	}

    /**
     * 设置监听
     *
     * @param listener
     *            事件监听器
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        public void click(int whichView);
        public void start();
    }

	private Handler handler_request;
	private String type, Code;
	private String source;
	private int cid, newsId, score, shareType;

	@Override
	public void show() {
		super.show();
	}

	/**
	 * Stores the share data and then shows the dialog, which leads to onStart and the slide-in
	 * sequence.
	 */
	public void show(ShareBean shareInfo) {
		this.shareInfo = shareInfo;
		show();
	}
    
    @Override
    protected void onStart() {
    	super.onStart();
        // listener.start() runs on every start, before the row animations are scheduled.
        if (listener != null) {
            listener.start();
        }

        setUpAnim();
    }

    private void setUpAnim(){
        // Rows appear at 0, 100, 200 and 300 ms, in the order ll_sina, ll_wechat, ll_wechat0, then
        // ll_qzone only in mode 4. Each new Handler() posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_sina.setAnimation(UPSet_sina);
                ll_sina.setVisibility(View.VISIBLE);
            }
        }, 00);

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_wechat.setAnimation(UPSet_wechat);
                ll_wechat.setVisibility(View.VISIBLE);
            }
        }, 100);

        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_wechat0.setAnimation(UPSet_wechat0);
                ll_wechat0.setVisibility(View.VISIBLE);
            }
        }, 200);
        if (isShowFour == 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_qzone.setAnimation(UPSet_qzone);
                    ll_qzone.setVisibility(View.VISIBLE);
                }
            }, 300);
        }

        // All four sets are started here, including UPSet_qzone whether or not ll_qzone was
        // scheduled.
        UPSet_sina.start();UPSet_wechat.start();UPSet_wechat0.start();UPSet_qzone.start();
    }
    private void setDownAnim(){
        // The delays run in reverse of setUpAnim (ll_qzone 0, ll_wechat0 100, ll_wechat 200,
        // ll_sina 300 ms). INVISIBLE keeps each row's space in the layout.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_sina.setAnimation(DownSet_sina);
                ll_sina.setVisibility(View.INVISIBLE);
            }
        }, 300);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_wechat.setAnimation(DownSet_wechat);
                ll_wechat.setVisibility(View.INVISIBLE);
            }
        }, 200);
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ll_wechat0.setAnimation(DownSet_wechat0);
                ll_wechat0.setVisibility(View.INVISIBLE);
            }
        }, 100);
        if (isShowFour == 4) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_qzone.setAnimation(DownSet_qzone);
                    ll_qzone.setVisibility(View.INVISIBLE);
                }
            }, 0);
        }
        DownSet_qzone.start();DownSet_wechat0.start();DownSet_wechat.start();DownSet_sina.start();
    }

    private static void setParams(Activity activity1, Dialog dlg) {
        // Writes height -1 (match parent) and width equal to the display width in pixels into the
        // window's attribute object.
        android.view.WindowManager.LayoutParams lay = dlg.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect rect = new Rect();
        View view = activity1.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        lay.height = -1;
        lay.width = dm.widthPixels;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean flag = false;
    	// Back runs the exit animation instead of the default handling, and returns false. Other
    	// keys fall through to Dialog.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
            setDownAnim();
            hideAnim();
    	} else {
    		flag = super.onKeyDown(keyCode, event);
    	}
    	
    	return flag;
    }

	/**
	 * Set to true on the first SHARE_SUCCESS message and never reset in this class.
	 */
	private boolean isShare = false;
    /**
     * Same as show(ShareBean), but also stores the request handler and the type and Code strings
     * for later use.
     */
    public void show(ShareBean shareInfo, Handler handler_request, String type,
                     String Code) {
        this.shareInfo = shareInfo;
        this.handler_request = handler_request;
        this.type = type;
        this.Code = Code;
        show();
    }

	/**
	 * Created without an explicit looper, so it binds to the thread that builds the dialog.
	 * SHARE_SUCCESS (1), SHARE_ERROR (0) and SHARE_CANCEL (3) each dismiss the dialog, and other
	 * what values are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHARE_SUCCESS:
				Log.v("请求信息","分享成功");
				if (isShare) {

				} else {
					isShare = true;
				}
				dismiss();
				break;
			case SHARE_ERROR:
				Log.v("请求信息","分享失败");
				if (msg.obj != null) {
				}
				dismiss();
				break;
			case SHARE_CANCEL:
				dismiss();
				break;
			}
		}

	};

	/**
	 * Each share method returns at once when shareInfo is null.
	 */
	private void share2WeChat() {
		if (shareInfo == null) {
			return;
		}
	}

	private void share2WeChatFriends() {
		if (shareInfo == null) {
			return;
		}
	}

	private void share2QZone() {
		if (shareInfo == null) {
			return;
		}
	}

	private void shareQQ() {
		if (shareInfo == null) {
			return;
		}
	}

	private void share2Sina() {
		if (shareInfo == null) {
			return;
		}
	}

	public ShareBean getShareInfo() {
		return shareInfo;
	}

	public void setShareInfo(ShareBean shareInfo) {
		this.shareInfo = shareInfo;
	}

	/**
	 * Set by either show overload with a ShareBean, or by setShareInfo.
	 */
	private ShareBean shareInfo;

	private void showAnim() {
		// Fades rlBg from transparent to opaque over 500 ms.
		ObjectAnimator anim = ObjectAnimator.ofFloat(rlBg, "alpha", 0, 1)
				.setDuration(500);
		anim.start();
	}

	@SuppressLint("NewApi")
	private void hideAnim() {
		// The dialog stays open until this 500 ms fade ends, so the row slide-outs started by
		// setDownAnim at 0 to 300 ms can play before dismiss() runs in onAnimationEnd.
		ObjectAnimator anim = ObjectAnimator.ofFloat(rlBg, "alpha", 1, 0)
				.setDuration(500);
		anim.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				dismiss();
			}
		});
		anim.start();
	}
}
