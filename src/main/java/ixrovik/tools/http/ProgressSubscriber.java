package ixrovik.tools.http;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;
import rx.exceptions.OnErrorFailedException;

import ixrovik.tools.utils.MyLog;
import ixrovik.tools.widget.LoadingDialog;

/**
 * Subscriber
 *
 * @param <T>
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private ErrorListener errorListener;
    private Context context;
    private SubscriberOnNextListener subscriberOnNextListener;
    private SubscriberOnNextListener listener;
    /**
     * Created in the constructor even when flag suppresses showing it.
     */
    private final LoadingDialog loadingDialog;
    /**
     * 标志是否显示进度条
     */
    public boolean flag;


    public ProgressSubscriber(Context context, SubscriberOnNextListener mSubscriberOnNextListener, boolean flag) {
        this.context = context;
        // Only this listener receives results; subscriberOnNextListener is never assigned.
        this.listener = mSubscriberOnNextListener;
        loadingDialog = new LoadingDialog(context);
        this.flag = flag;

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!flag) {
            loadingDialog.show();
        }
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onCompleted() {
        if (!flag) {
            // Checked before dismissing in case the dialog was already closed elsewhere.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!flag) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Timeout and refused connection share the network message; other errors show their raw
        // message.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        }  else if (e instanceof OnErrorFailedException) {
            Toast.makeText(context, "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        MyLog.i(e.getMessage());
        // Called after the dialog is dismissed and the toast shown, so callers can add their own
        // handling.
        if (errorListener != null){
            errorListener.onError(e);
        }
    }


    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    public interface SubscriberOnNextListener<T> {
        void onNext(T t);
    }

}
