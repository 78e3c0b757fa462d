/*
 * Loads one purchased course order's detail for the logged-in user and builds the list adapter
 * that shows the order's history as rows, each with a label, a labelled time and a colour. showDt
 * sends the user to log in when there is no login; otherwise it fetches the detail and hands it to
 * the view, which is expected to pass the record list back into initAdapter. Each row's look is
 * chosen from the record's type code.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BuyCourseDt;
import ixrovik.qiutiaozhan.mvp.view.ICourseOrderDtView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class CourseOrderDtPresenter {
    private ICourseOrderDtView iCourseOrderDtView;

    public CourseOrderDtPresenter(ICourseOrderDtView iCourseOrderDtView) {
        this.iCourseOrderDtView=iCourseOrderDtView;
    }

    /**
     * Without a login no request is sent. The reply reaches the view only when its code is "1";
     * any other code leaves the screen unchanged.
     */
    public void showDt() {
        if (!InfoUtils.isLogin()){
            iCourseOrderDtView.goLogin();
        }else {
            HttpMethods.getInstance().appMyBuyCourseDetailsInfo(InfoUtils.getID(), iCourseOrderDtView.getBuyInfoId(), new ProgressSubscriber<BuyCourseDt>(iCourseOrderDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BuyCourseDt>() {
                @Override
                public void onNext(BuyCourseDt buyCourseDt) {
                    if (buyCourseDt.code.equals("1")){
                        iCourseOrderDtView.showData(buyCourseDt);
                    }
                }
            },false));
        }
    }

    public CommonAdapter<BuyCourseDt.infoVo.Type> initAdapter(final List<BuyCourseDt.infoVo.Type> mData) {
        // Logging the size means mData must not be null. The adapter is given this same list, so
        // later changes to it appear after a notify.
        Log.i("-----",mData.size()+"");
        CommonAdapter<BuyCourseDt.infoVo.Type> commonAdapter= new CommonAdapter<BuyCourseDt.infoVo.Type>(iCourseOrderDtView.getContext(),R.layout.join_ball_games_list_item,mData){
            @Override
            protected void convert(ViewHolder holder, BuyCourseDt.infoVo.Type type, int position) {
                // Rows whose type is empty are not bound at all.
                if (!StringUtils.isEmpty(type.type)){
                    String name="";
                    String time="";
                    // Drops the last two characters of createTime, so the value needs at least two
                    // characters; a 21-character value becomes its first 19.
                    String date=type.createTime.substring(0,type.createTime.length()-2);
                    String color="7ab770";
                    // Types 6, 8, 9 and 11 are refunds and type 3 is settlement, all in red. Types
                    // 5 and 13 are complaint and comment, in orange. Types 1, 4, 7 and 10 are
                    // green. A type not listed keeps an empty name and time with the green
                    // default.
                    switch (type.type){
                        case "1":
                            name="下单";
                            time="报名时间:"+date;
                            color="7ab770";
                            break;
                        case "10":
                            name="取消支付";
                            time="取消支付时间:"+date;
                            color="7ab770";
                            break;
                        case "9":
                            name="退款";
                            time="退款成功:"+date;
                            color="ff5555";
                            break;
                        case "13":
                            name="评论";
                            time="评论时间:"+date;
                            color="ffae28";
                            break;
                        case "3":
                            name="结算";
                            time="结算时间"+date;
                            color="ff5555";
                            break;
                        case "8":
                            name="退款";
                            time="退款时间:"+date;
                            color="ff5555";
                            break;
                        case "11":
                            name="退款";
                            time="退款时间:"+date;
                            color="ff5555";
                            break;
                        case "4":
                            name="报名";
                            time="报名时间:"+date;
                            color="7ab770";
                            break;
                        case "6":
                            name="退款";
                            time="退款时间:"+date;
                            color="ff5555";
                            break;
                        case "5":
                            name="投诉";
                            time="投诉时间:"+date;
                            color="ffae28";
                            break;
                        case "7":
                            name="支付";
                            time="支付时间:"+date;
                            color="7ab770";
                            break;
                    }
                    TextView textView=holder.getView(R.id.tv_name);
                    textView.setText(name);
                    // The stored colour has no "#", so it is added here: "ff5555" becomes
                    // "#ff5555", which Color.parseColor reads as an opaque RGB colour.
                    textView.setTextColor(Color.parseColor("#"+color));
                    holder.setText(R.id.tv_time,time);
                }

            }
        };
        return commonAdapter;
    }
}
