/*
 * Base for activities: onCreate registers the activity with AppManager, passes any intent extras
 * to getBundle, sets the layout, binds views, optionally subscribes to RxBus, and calls init last.
 * onDestroy undoes the RxBus, ButterKnife and AppManager steps. The readyGo methods wrap starting
 * other activities, with an optional bundle, a result code, or finishing this one.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.tools.application.AppManager;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;

/**
 * Description : activity基类, the twin of BaseFragment: content layout, Butterknife, RxBus events,
 * the intent's bundle, then init.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 上下文
     */
    public Context mContext = null;

    /**
     * Returns the view's text with leading and trailing spaces removed, so input made only of
     * spaces comes back empty.
     */
    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added here and removed in onDestroy, so AppManager holds the activity only while it
        // lives.
        AppManager.getAppManager().addActivity(this);
        // getBundle runs before setContentView, so it must not touch views; it is skipped when the
        // intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundle(extras);
        }
        setContentView(getContentLayoutId());
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);
        if (isBindEventBus()) {
            Observable<EventCenter> observable = RxBus.getDefault().register(this);
            // Events are delivered on the main thread, so onEventComming may update views.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
                @Override
                public void call(EventCenter eventCenter) {
                    onEventComming(eventCenter);
                }
            });
        }
        // init runs last, after the extras, views and event subscription are ready.
        init();
    }

    //--------------------------------------------抽象方法-------------------------------------------

    /**
     * 获取布局ID
     */
    protected abstract int getContentLayoutId();

    /**
     * 获取传递过来的bundle数据
     */
    protected abstract void getBundle(Bundle extras);

    /**
     * 初始化函数
     */
    protected abstract void init();

    /**
     * 是否注册eventbus
     */
    protected abstract boolean isBindEventBus();

    /**
     * 事件中心的事件
     */
    protected abstract void onEventComming(EventCenter eventCenter);

    //--------------------------------------------跳转相关-------------------------------------------

    protected void readyGo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前页面
     */
    protected void readyGoThenKill(Class<?> clz) {
        // The next activity is started before this one finishes, so the back key does not return
        // here.
        readyGo(clz);
        finish();
    }

    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isBindEventBus is asked again here, so it must return the same value as in onCreate for
        // the unregister to match the register.
        if (isBindEventBus()) {
            RxBus.getDefault().unregister(this);
        }
        // Unbinds the views bound in onCreate.
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
    }
}
