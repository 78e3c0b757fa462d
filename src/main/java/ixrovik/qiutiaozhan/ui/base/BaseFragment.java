/*
 * Base class for fragments. It inflates a content layout, optionally places a child layout into
 * the content's FrameLayout with id fl, binds views with ButterKnife, and, when a subclass opts
 * in, subscribes to the shared RxBus so events reach onEventComming on the main thread.
 * onCreateView fixes the order subclasses depend on: initView sees only the raw root view, binding
 * happens after the child layout is attached, and init runs last. mContext is set in onAttach and
 * used for inflation and toasts. onDestroy unregisters from the bus and releases the bindings.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.R;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.ToastUtils;

/**
 * Description : fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 上下文
     */
    public Context mContext = null;

    /**
     * Returns the text with leading and trailing whitespace removed, so "  abc " gives "abc". The
     * view must not be null.
     */
    public String getText(TextView view) {
        String text = view.getText().toString().trim();
        if (text == null) {
            text = null;
        }
        return text;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attaching activity becomes mContext, which onCreateView and showToast rely on.
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentLayoutId(), container, false);
        // initView runs before the child layout is added and before ButterKnife.bind. It may only
        // look up views in the content layout itself and must not use bound fields.
        initView(rootView);
        if (getChildLayoutId() != 0) {
            // A nonzero child id requires the content layout to contain a FrameLayout with id fl,
            // or this lookup and cast fail.
            FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl);
            fl.addView(View.inflate(mContext, getChildLayoutId(), null));
        }
        // Binding after the child layout is attached lets @Bind fields point into either layout.
        ButterKnife.bind(this, rootView);
        if (isBindEventBus()) {
            // isBindEventBus is asked again in onDestroy, so it must return the same answer both
            // times for registration and unregistration to pair up.
            Observable<EventCenter> observable = RxBus.getDefault().register(this);
            // observeOn moves delivery to the main thread, so onEventComming may touch views even
            // when an event is posted from another thread.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
                @Override
                public void call(EventCenter eventCenter) {
                    onEventComming(eventCenter);
                }
            });
        }
        // init runs last, after views are bound and the bus subscription exists.
        init();
        return rootView;
    }

    /**
     * 可以在该方法里创建onRefreshListener
     *
     * @param view view
     */
    protected void initView(View view) {

    }


    //--------------------------------------------抽象方法-------------------------------------------

    /**
     * 获取带自动生成findviewbyid()方法的布局ID
     *
     * @return 布局文件ID
     */
    protected abstract int getContentLayoutId();

    /**
     * 获取需要添加的子布局id
     *
     * @return layout id
     */
    protected abstract int getChildLayoutId();

    /**
     * 获取传递过来的bundle数据，用来初始化function中使用的参数
     *
     * @param bundle 传递过来的bundle
     */
    protected abstract void getBundle(Bundle bundle);

    /**
     * 初始化函数，相当于全部的在activity中的oncreate中使用
     */
    protected abstract void init();

    //--------------------------------------------跳转相关-------------------------------------------

    /**
     * 跳转到 clz 类 Activity 不携带数据
     *
     * @param clz 目标 Activity
     */
    protected void readyGo(Class<?> clz) {
        Intent intent = new Intent(getActivity(), clz);
        startActivity(intent);
    }

    /**
     * 跳转到 clz 类 Activity 携带Bundle数据
     *
     * @param clz    目标 Activity
     * @param bundle 需要携带的数据
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 从 clz 类 Activity 跳转返回携带指定 requestCode 值的数据，无 Bundle 数据携带，如果前后页面依赖数据，
     *
     * @param clz         目标 Activity，建议传递 Class 对象
     * @param requestCode 指定返回引用标识码，其目的是对应返回数据的来源
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        // This uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到 clz 类 Activity 携带 requestCode 值及 Bundle 数据
     *
     * @param clz         目标 Activity，建议传递 Class 对象
     * @param requestCode 指定返回引用标识码，其目的是对应返回数据的来源
     * @param bundle      需要携带的数据
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    //---------------------------------------------eventbus spectial----------------------------------------
    protected int width, height;


    /**
     * 是否注册eventbus
     *
     * @return true or false
     */
    protected abstract boolean isBindEventBus();

    /**
     * 请在对应的方法上添加@Override注解
     *
     * @param eventCenter 事件中心
     */
    protected abstract void onEventComming(EventCenter eventCenter);

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBus()) {
            RxBus.getDefault().unregister(this);
        }
        // Clears the fields bound in onCreateView.
        ButterKnife.unbind(this);
    }

    //--------------------------------------------常用方法-------------------------------------------
    protected void showToast(String msg){
        ToastUtils.show(mContext, msg);
    }
}
