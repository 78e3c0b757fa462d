/*
 * Single-method callback interface that receives an int count.
 */
package ixrovik.qiutiaozhan.mvp.view;

/**
 * 带参数的view的回调接口
 */
public interface IChangeCoutCallback {

    void change(int count);

}
