/*
 * Handles JPush broadcasts: registration, custom messages, notification opens, rich-push callbacks
 * and connection changes are only logged, while a received notification is parsed and turned into
 * RxBus events. For a notification, the JSON in the extra bundle entry supplies a "type" string,
 * and several independent checks on that value may each post an EventCenter code, so one
 * notification can produce up to four events. Subscribers tell events apart by these integer
 * codes. Codes 134217728 and 268435456 can also carry an id string read from the same JSON.
 */
package ixrovik.qiutiaozhan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.MyLog;
import ixrovik.tools.utils.StringUtils;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only one branch runs per broadcast, chosen by comparing the intent action with a JPush
        // action constant.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            MyLog.d("[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            MyLog.d("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            MyLog.d("[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the id is absent, so a logged id of 0 can mean no id
            // was sent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            MyLog.d("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                // Malformed JSON or a missing "type" key jumps straight to the catch below, so no
                // event is posted at all.
                JSONObject jsonObject = new JSONObject(extra);
                MyLog.i("对象：" + jsonObject.toString());
                String type = jsonObject.getString("type");
                int types;
                // types is used only for the numeric threshold test. A non-numeric type such as
                // "abc" becomes 0 and skips that test, but the string comparisons below still use
                // the raw text.
                try {
                    types = Integer.parseInt(type);
                } catch (NumberFormatException e) {
                    types = 0;
                }
                MyLog.i("得到的type:" + type);

                // Any numeric type above 6 except 16 and 17 posts 524288. For example, "12" passes
                // because 12 > 6, while "5" and "16" do not.
                if (!StringUtils.isEmpty(type) && types > 6 && types!= 16 && types != 17) {
                    RxBus.getDefault().post(new EventCenter<>(524288));

                }

                // At most one branch of this else-if chain posts, chosen by an exact string match.
                // Several types share a code: "12" and "13" both post 4096, and "18", "27" and
                // "50" all post 262144.
                if (!StringUtils.isEmpty(type) && type.equals("10")) {
                    RxBus.getDefault().post(new EventCenter<>(1024));

                } else if (!StringUtils.isEmpty(type) && type.equals("12")) {
                    RxBus.getDefault().post(new EventCenter<>(4096));
                } else if (!StringUtils.isEmpty(type) && type.equals("13")) {
                    RxBus.getDefault().post(new EventCenter<>(4096));
                } else if (!StringUtils.isEmpty(type) && type.equals("14")) {
                    RxBus.getDefault().post(new EventCenter<>(16384));
                } else if (!StringUtils.isEmpty(type) && type.equals("18") || type.equals("27")) {
                    RxBus.getDefault().post(new EventCenter<>(262144));
                } else if (!StringUtils.isEmpty(type) && type.equals("28")) {
                    RxBus.getDefault().post(new EventCenter<>(268435456));
                } else if (!StringUtils.isEmpty(type) && type.equals("29")) {
                    RxBus.getDefault().post(new EventCenter<>(536870912));
                } else if (!StringUtils.isEmpty(type) && type.equals("30")) {
                    RxBus.getDefault().post(new EventCenter<>(1073741824));
                } else if (!StringUtils.isEmpty(type) && type.equals("31")) {
                    // Each code in this chain is a single set bit, for example 1024 = 1 << 10 and
                    // Integer.MIN_VALUE = 1 << 31.
                    RxBus.getDefault().post(new EventCenter<>(Integer.MIN_VALUE));
                }else if (!StringUtils.isEmpty(type) && type.equals("32")) {
                    RxBus.getDefault().post(new EventCenter<>(1));
                } else if (!StringUtils.isEmpty(type) && type.equals("33")) {
                    RxBus.getDefault().post(new EventCenter<>(2));
                } else if (!StringUtils.isEmpty(type) && type.equals("34")) {
                    RxBus.getDefault().post(new EventCenter<>(4));
                } else if (!StringUtils.isEmpty(type) && type.equals("35")) {
                    RxBus.getDefault().post(new EventCenter<>(8));
                }
                else if (!StringUtils.isEmpty(type) && type.equals("50")) {
                    RxBus.getDefault().post(new EventCenter<>(262144));
                }
                else if (!StringUtils.isEmpty(type) && type.equals("51")) {
                    RxBus.getDefault().post(new EventCenter<>(524288));
                }
                else if (!StringUtils.isEmpty(type) && type.equals("52")) {
                    RxBus.getDefault().post(new EventCenter<>(1048576));
                }else if (!StringUtils.isEmpty(type) && type.equals("53")) {
                    RxBus.getDefault().post(new EventCenter<>(2097152));
                }else if (!StringUtils.isEmpty(type) && type.equals("54")) {
                    RxBus.getDefault().post(new EventCenter<>(4194304));
                }else if (!StringUtils.isEmpty(type) && type.equals("55")) {
                    RxBus.getDefault().post(new EventCenter<>(8388608));
                }else if (!StringUtils.isEmpty(type) && type.equals("56")) {
                    RxBus.getDefault().post(new EventCenter<>(16777216));
                }else if (!StringUtils.isEmpty(type) && type.equals("57")) {
                    RxBus.getDefault().post(new EventCenter<>(33554432));
                }else if (!StringUtils.isEmpty(type) && type.equals("58")) {
                    RxBus.getDefault().post(new EventCenter<>(67108864));
                }

                // Every non-empty type except 5, 6, 16 and 17 also posts 2048, independently of
                // the chain above. Worked example: type "12" posts 524288, then 4096, then 2048,
                // in that order.
                if (!StringUtils.isEmpty(type) && ! type.equals("5") && ! type.equals("6") && ! type.equals("16")&& ! type.equals("17") ) {
                    RxBus.getDefault().post(new EventCenter<>(2048));
                }
                // This block runs when type is "80" through "89". It then reads "coId", and a missing key
                // throws JSONException.
                if (!StringUtils.isEmpty(type) && (type.equals("80")||type.equals("81")||type.equals("82")||type.equals("83")||type.equals("84")
                         ||type.equals("85")||type.equals("86")||type.equals("87") ||type.equals("88") ||type.equals("89"))){
                          String coId = jsonObject.getString("coId");
                    RxBus.getDefault().post(new EventCenter<>(134217728,coId));
                }
                // This block runs for types "54", "55" and "64" through "69". It then reads "ceId" in the same way.
                if (!StringUtils.isEmpty(type) && (type.equals("54")||type.equals("55")||type.equals("64")||type.equals("65")
                        ||type.equals("66")||type.equals("67")  ||type.equals("68") ||type.equals("69"))){
                    String ceId = jsonObject.getString("ceId");
                    // Code 268435456 is also posted without an id by type "28" above, so its
                    // subscribers may receive it with or without a ceId.
                    RxBus.getDefault().post(new EventCenter<>(268435456,ceId));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            MyLog.d("[MyReceiver] 用户点击打开了通知");

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            MyLog.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connected flag defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            MyLog.w("[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
        } else {
            // Any other action is logged and otherwise ignored.
            MyLog.d("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
