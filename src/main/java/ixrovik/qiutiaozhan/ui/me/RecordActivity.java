/*
 * Lets the user edit a coach profile: a free-text explanation in et, a worth in etMoney, and a
 * title-bar toggle between two customer modes. init creates a RecordPresenter and asks it to load
 * the data, which comes back through getExplainSuccess or getExplainFail. The save icon hands off
 * to the presenter, and the view interface exposes the field values and isChange. Two dirty flags,
 * set by text watchers and cleared on a successful save, feed isChange. The mode toggle calls
 * HttpMethods directly rather than going through the presenter.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.pedant.SweetAlert.SweetAlertDialog;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Explain;
import ixrovik.qiutiaozhan.mvp.presenter.RecordPresenter;
import ixrovik.qiutiaozhan.mvp.view.IRecordView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class RecordActivity extends BaseActivity implements IRecordView {
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.et_money)
    EditText etMoney;


    /**
     * Set by any edit to et and cleared in addExplainSuccess; one half of isChange.
     */
    private boolean flag;
    private RecordPresenter recordPresenter;
    /**
     * Same role as flag, but for etMoney.
     */
    private boolean isMoney;
    /**
     * Upper bound for etMoney, parsed from the loaded data; it stays null until getExplainSuccess
     * runs, and the watcher skips its clamp while it is null.
     */
    private Double sysWorth;
    @Bind(R.id.iv_save)
    ImageView ivSave;

    @Override
    protected void init() {
        recordPresenter = new RecordPresenter(this);
        // Starts the load whose result arrives in getExplainSuccess or getExplainFail.
        recordPresenter.checkExplain();
        ivTitleRight.setVisibility(View.VISIBLE);
        tvTitle.setText("修改教练信息");
        et();
        save();
    }

    private void save() {
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is left to the presenter; this view offers getExplainNews,
                // getCustomerWorth and isChange for reading the current state.
                recordPresenter.saveExplain();
            }
        });
    }

    private void et() {

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change marks the text as edited; nothing checks whether it returned to its
                // earlier value.
                flag = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getExplainNews() {
        return et.getText().toString();
    }

    @Override
    public void addExplainFail(BaseBean baseBean) {
        // Shows the message carried by the failed response.
        ToastUtils.show(this, baseBean.msg);
    }

    @Override
    public void addExplainSuccess() {
        // Clearing both flags keeps isChange false until the next edit.
        flag = false;
        isMoney = false;
        ToastUtils.show(this, "保存成功");
    }

    @Override
    public void getExplainFail() {
        ToastUtils.show(this, "网络异常，请稍后再试");
        // Without loaded data the screen is closed rather than left empty.
        finish();
    }

    @Override
    public void getExplainSuccess(final Explain explain) {


        // customerModel "0" shows yes_invite and anything else no_invite, matching what the toggle
        // writes after a successful request; both branches install the same click handler.
        if (explain.info != null) {
            if (explain.info.customerModel.equals("0")) {
                ivTitleRight.setImageResource(R.mipmap.yes_invite);
                model(explain);
            } else {
                ivTitleRight.setImageResource(R.mipmap.no_invite);
                model(explain);
            }
        }


        if (explain.info != null) {
            et.setText(explain.info.explainNews);
            et.setSelection(explain.info.explainNews.length());
            etMoney.setHint("身价最高" + explain.info.sysWorth);
            if (!StringUtils.isEmpty(explain.info.customerWorth)) {
                etMoney.setText(explain.info.customerWorth);
                etMoney.setSelection(explain.info.customerWorth.length());
            }
            // Kept so the etMoney watcher can compare each edit against it.
            sysWorth = Double.parseDouble(explain.info.sysWorth);
        }

        // Registered after the initial setText above, so loading the saved worth does not set
        // isMoney.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isMoney = true;
                // Example: sysWorth is 500.0 and the user types 600; 600 > 500, so the field is
                // reset to "500.0" with the cursor at its end. That setText fires this watcher
                // again, but 500.0 is not greater, so it stops. Empty text skips the check, and
                // unparsable text such as "." becomes negative infinity and is never clamped.
                if (!StringUtils.isEmpty(s.toString()) && sysWorth != null && parseWorth(s.toString()) > sysWorth) {
                    ToastUtils.show(RecordActivity.this, "您身价已到最大");
                    etMoney.setText("" + String.valueOf(sysWorth));
                    etMoney.setSelection(sysWorth.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns negative infinity for text Double cannot parse, so the caller's greater-than test
     * fails and partial input is left alone.
     */
    private static double parseWorth(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * A tap asks for confirmation, then sends appCustomerModel with the user id; customerModel and
     * the icon flip only in onNext, once the request succeeds. The dialog closes as soon as the
     * request is sent, not when it returns.
     */
    private void model(final Explain explain) {
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (explain.info.customerModel.equals("0")) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("提示")
                            .setContentText("隐身后其他人将无法看到你的信息").setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    HttpMethods.getInstance().appCustomerModel(InfoUtils.getID(), new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            //隐身
                                            explain.info.customerModel = "1";
                                            ivTitleRight.setImageResource(R.mipmap.no_invite);
                                        }
                                    }, false));
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                } else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("提示")
                            .setContentText("确定开启可邀约模式吗？").setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    HttpMethods.getInstance().appCustomerModel(InfoUtils.getID(), new ProgressSubscriber<BaseBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean baseBean) {
                                            //非隐身
                                            explain.info.customerModel = "0";
                                            ivTitleRight.setImageResource(R.mipmap.yes_invite);
                                        }
                                    }, false));
                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }

            }
        });
    }

    @Override
    public boolean isChange() {

        // True after any edit to either field since the last successful save.
        return flag || isMoney;
    }

    @Override
    public String getCustomerWorth() {
        // Returned as typed and possibly empty; only the on-screen clamp limits it.
        return etMoney.getText().toString();
    }
}
