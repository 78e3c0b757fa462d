/*
 * Loads one customer's profile from the server and exposes its fields to the profile screen as
 * strings, lists and numbers. userInfo sends the request and, on a "1" response code, replaces the
 * held User and passes its picture list to the view. Every getter reads from that held User's
 * info, so they are meant to be called after a successful load. getRecord returns the ratio cached
 * by getDescribe, so getDescribe has to run first for it to be current.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IUserView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class UserPresenter {
    private IUserView iUserView;
    private User user = new User();
    private double percent;
    private CommonAdapter<CircleNews.CircleNew> circleNewsCommonAdapter;
    private HeaderAndFooterWrapper<CircleNews.CircleNew> circleNewHeaderAndFooterWrapper;
    private ArrayList<CircleNews.CircleNew> mData;

    public UserPresenter(IUserView iUserView) {
        this.iUserView = iUserView;
    }

    public void userInfo() {
        ProgressSubscriber<User> subscriber = new ProgressSubscriber<User>(iUserView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
            @Override
            public void onNext(User user) {
                // Only response code "1" counts as success; any other code keeps the previously
                // held User and shows the server's message instead.
                if (user.code.equals("1")) {
                    UserPresenter.this.user = user;
                    iUserView.setImg(user.info.customerPicList);
                } else {
                    iUserView.showError(user.msg);
                }
            }
        }, false);
        // A guest sends "0" as the viewer id, while the second argument, taken from the view,
        // names the profile being viewed.
        String id = "0";
        if (InfoUtils.isLogin()) {
            id = InfoUtils.getID();
        }
        HttpMethods.getInstance().appCustomerDetailsInfo(id, iUserView.getCustomerId(), subscriber);
    }

    public String getDescribe() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("胜率  ");
        // A total of zero takes the else branch, which avoids dividing by zero; a total that is
        // not an integer makes parseInt throw NumberFormatException.
        if (Integer.parseInt(user.info.customerTotalNum) > 0) {
            percent = Double.parseDouble(user.info.customerTotalVictoryNum)
                    / Double.parseDouble(user.info.customerTotalNum);//胜率
            // The percent format multiplies by 100 and keeps at least two fraction digits, so 7
            // victories out of 10 gives 0.7, formatted as 70.00% in an English locale, and the
            // string ends with the total 10.
            NumberFormat nt = NumberFormat.getPercentInstance();
            nt.setMinimumFractionDigits(2);
            stringBuffer.append(nt.format(percent));
        } else {
            stringBuffer.append("0%");
        }
        stringBuffer.append("   约战场 ");
        stringBuffer.append(user.info.customerTotalNum);
        return stringBuffer.toString();
    }

    public String getAddress() {
        return user.info.customerCity;
    }

    public String getSign() {
        return user.info.customerRemark;
    }

    public boolean isprofessional() {
        return false;
    }

    public String getAge() {
        return user.info.customerAge;
    }

    public String getLevel() {
        return user.info.customerLevel;
    }

    public String getNick() {
        return user.info.customerName;
    }

    public String getHeaderImg() {
        return user.info.customerHeadimg;
    }

    public String getGender() {
        return user.info.customerSex;
    }

    public String getIsFollow() {
        return user.info.isFollow;
    }

    public String getisFighting() {
        return user.info.customerModel;
    }

    public String getTypeName() {
        return user.info.typeName;
    }

    public String getRemark() {
        return user.info.customerRemark;
    }

    public String getFollow() {
        return user.info.customerFollowNum;
    }

    public String getFans() {
        return user.info.customerFansNum;
    }

    /**
     * Unlike getDescribe, the rate is appended as the server sent it, followed by a literal
     * percent sign, with no division or formatting.
     */
    public String getConsultDescribe() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("赴约率  ");
        stringBuffer.append(user.info.agreeRate);
        stringBuffer.append("%");
        stringBuffer.append("    请教场 ");
        stringBuffer.append(user.info.totalConsultNum);
        return stringBuffer.toString();
    }

    public String getTotalApplyNum() {
        return user.info.totalApplyNum;
    }

    public List<User.Label> getLabel() {
        return user.info.labelList;
    }

    public String getType() {
        return user.info.customerType;
    }

    public String getRealNameType() {
        return user.info.realNameAuthStatus;
    }

    public String getId() {
        return user.info.customerId;
    }

    public String getCustomerWorth() {
        return user.info.customerWorth;
    }

    public String getExplainNews() {
        return user.info.explainNews;
    }

    public List<User.honor> getHonorList() {
        return user.info.honorList;
    }

    /**
     * Holds the value from the last getDescribe call that had a positive total; it is 0 before any
     * such call and the zero-total branch does not reset it.
     */
    public double getRecord() {
        return percent;
    }

    /**
     * Parses the same agreeRate text that getConsultDescribe shows, so text that is not a number
     * throws NumberFormatException.
     */
    public double getConsult() {
        return Double.parseDouble(user.info.agreeRate);
    }

    public String getBallNum() {
        return user.info.buNum;
    }
}
