/*
 * Builds the list of games for a screen: day-tab labels, a row adapter showing time range, place,
 * price, head count and distance from the user's point, and a paged loader that fills the shared
 * list. initAdapter should run before initData, because responses only trigger a redraw once the
 * adapter exists. Both share mData, so clearing or appending to it changes what the adapter draws.
 * Paging follows the view's page value: page "1" replaces the list, and any other page appends to
 * it.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.view.IBallGamesView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class BallGamesPresenter {

    private CommonAdapter<BallList.Ball> commonAdapter;
    private IBallGamesView iBallGamesView;
    /**
     * Backing list passed to the adapter; initData changes it in place rather than replacing it,
     * so the adapter keeps seeing it.
     */
    private ArrayList<BallList.Ball> mData = new ArrayList<>();

    public BallGamesPresenter(IBallGamesView iBallGamesView) {
        this.iBallGamesView = iBallGamesView;
    }

    /**
     * Returns four tab labels, for today and the next three days, each made of the month-day, a
     * newline and a Chinese day word; as a side effect it also pushes today's year-month to the
     * view.
     */
    public ArrayList<String> getText() {
        ArrayList<String> strings = new ArrayList<>();
        String dateFormatYm = DateUtils.getCurrentDateByOffset("yyyy-MM", Calendar.DATE, 0);
        iBallGamesView.setYear(dateFormatYm);
        String date1 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 0);
        String date2 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 1);
        String date3 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 2);
        String date4 = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DATE, 3);
        strings.add(date1 + "\n今天");
        strings.add(date2 + "\n明天");
        strings.add(date3 + "\n后天");
        strings.add(date4 + "\n两天后");
        return strings;
    }

    public CommonAdapter<BallList.Ball> initAdapter() {

        commonAdapter = new CommonAdapter<BallList.Ball>(iBallGamesView.getContext(), R.layout.ball_grams_list, mData) {
            @Override
            public void convert(ViewHolder holder, BallList.Ball ball) {
                // customerType "2" takes precedence; otherwise the badge depends on
                // realNameAuthStatus, and it is hidden explicitly so a recycled row does not keep
                // an old badge.
                if (ball.customerType.equals("2")) {
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg)
                            .setVisible(R.id.iv_attestation, true);
                } else {
                    if (ball.realNameAuthStatus.equals("2")) {
                        holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg)
                                .setVisible(R.id.iv_attestation, true);
                    } else {
                        holder.setVisible(R.id.iv_attestation, false);
                    }
                }
                ImageView ivHeader = holder.getView(R.id.iv_header);
                ImageView view = holder.getView(R.id.iv_type);
                GlideUtils.getInstance().initCircleImage(iBallGamesView.getContext(), ball.customerHeadImg, ivHeader);
                // The last two characters of each time string are dropped before parsing; the
                // start time supplies both the day and the start clock, the end time only its
                // clock.
                String stringByFormat = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "MM-dd");
                String startTime = DateUtils.getStringByFormat(ball.buStartTime.substring(0, ball.buStartTime.length() - 2), "HH:mm");
                String endTime = DateUtils.getStringByFormat(ball.buEndTime.substring(0, ball.buEndTime.length() - 2), "HH:mm");
                // Latitude comes first, then longitude; both strings are parsed on every bind.
                DPoint dPoint = new DPoint(Double.parseDouble(ball.buArenaLat), Double.parseDouble(ball.buArenaLng));
                float distance = CoordinateConverter.calculateLineDistance(iBallGamesView.getDPoint(), dPoint);
                StringBuffer stringBuffer = new StringBuffer();
                DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String format = decimalFormat.format(distance);
                String format1 = decimalFormat.format(distance / 1000);
                // Treating distance as meters: 1534.2 is over 1000, so it becomes 1.5342 and shows
                // as "1.53km"; 850 shows as "850.00m"; exactly 1000 is not over 1000 and shows as
                // "1000.00m"; zero or less shows "0m". The ".00" pattern has no integer digit, so
                // 0.5 shows as ".50m".
                if (distance > 1000) {
                    stringBuffer.append(format1 + "km");
                } else if (distance > 0) {
                    stringBuffer.append(format + "m");
                } else {
                    stringBuffer.append("0m");
                }
                // Splits the MM-dd text into month and day and builds the label as month, 月, day,
                // 日, then the start ~ end clock times.
                holder.setText(R.id.tv_time, stringByFormat.split("-")[0] + "月" + stringByFormat.split("-")[1] + "日" + "    " + startTime + " ~ " + endTime)
                        .setText(R.id.tv_address, ball.buArena)
                        .setText(R.id.tv_name, ball.buTitle)
                        .setText(R.id.tv_money, "¥" + ball.buMoney + "/人")
                        .setText(R.id.tv_people, ball.buJoinPeopleNum + "/" + ball.buPeopleNum + "人")
                        .setText(R.id.tv_distance, stringBuffer.toString());

            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Reads mData at click time, so the position maps into the list as last loaded.
                BallList.Ball ball = mData.get(position);
                iBallGamesView.onItemClick(ball);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });


        return commonAdapter;
    }

    public void initData() {

        HashMap<String, String> map = new HashMap<>();
        // A logged-out user is sent as customerId "0".
        if (InfoUtils.isLogin()) {
            map.put("customerId", InfoUtils.getID());
        } else {
            map.put("customerId", "0");
        }

        // The city and date filters are sent only when the view returns non-empty values.
        if (!StringUtils.isEmpty(iBallGamesView.getCity())) {
            map.put("buCity", iBallGamesView.getCity());

        }
        if (!StringUtils.isEmpty(iBallGamesView.getDate())) {
            map.put("buStartTime", iBallGamesView.getDate());
        }

        map.put("page", iBallGamesView.getPage());
        map.put("rows", iBallGamesView.getRows());
        ProgressSubscriber<BallList> ballListProgressSubscriber = new ProgressSubscriber<>(iBallGamesView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BallList>() {
            @Override
            public void onNext(BallList ballList) {
                if (ballList.code.equals("1")) {
                    // An empty or missing list on page "1" empties mData and reports a refresh
                    // failure; on a later page the list is kept and a load-more failure is
                    // reported.
                    if (ballList.list == null || ballList.list.size() == 0) {
                        if (iBallGamesView.getPage().equals("1")) {
                            mData.clear();
                            iBallGamesView.pullToRefreshFail();
                        }else {
                            iBallGamesView.loadMoreFail();
                        }
                        // The adapter may not exist yet if initAdapter has not been called; the
                        // list still changes either way.
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (iBallGamesView.getPage().equals("1")) {
                            mData.clear();
                            iBallGamesView.pullToRefreshSuccess();
                        } else {
                            // The view gets only the new page, before it is appended to mData.
                            iBallGamesView.loadMoreSuccess(ballList.list);
                        }
                        mData.addAll(ballList.list);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // A code other than "1" leaves mData untouched and only reports the failure
                    // matching the page kind.
                    if (iBallGamesView.getPage().equals("1")) {
                        iBallGamesView.pullToRefreshFail();
                    }else {
                        iBallGamesView.loadMoreFail();
                    }


                }
            }

        }, false);

        // Set before the request is issued, so request errors reach the view through showError
        // with the exception's message.
        ballListProgressSubscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                iBallGamesView.showError(e.getMessage());
            }
        });
        HttpMethods.getInstance().appBureauList(map,ballListProgressSubscriber);
    }
}
