/*
 * Drives a booking screen made of a strip of the next 15 days and a grid of time slots fetched for
 * a chosen theme. The state of each slot is held in its status string: "1" is blocked by the
 * coach, "2" is taken by someone else, "3" is selected here, and only "0" or "3" can be tapped.
 * Taps build one contiguous range, and index holds its start while the range is open. submit turns
 * the selected slots and the chosen date into a DateBean. initDate must run before
 * initDateAdapter, because list is created there.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.DateBean;
import ixrovik.qiutiaozhan.mvp.model.TimeBean;
import ixrovik.qiutiaozhan.mvp.view.IChooseTimeView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;

public class ChooseTimePresenter {
    private ArrayList<TimeBean> mData = new ArrayList<>();
    /**
     * Position of the open range start, or -1 when no range is open; a date tap and a completed
     * range both reset it.
     */
    private int index = -1;
    private IChooseTimeView iChooseTimeView;
    private CommonAdapter<TimeBean> timeCommonAdapter;
    private CommonAdapter<DateBean> commonAdapter;
    /**
     * Chosen day as yyyy-MM-dd. It starts as tomorrow, follows date taps, and submit puts it in
     * front of the slot times.
     */
    private String date;
    private ArrayList<DateBean> list;

    public ChooseTimePresenter(IChooseTimeView iChooseTimeView) {
        this.iChooseTimeView = iChooseTimeView;
    }

    public void initDate() {
        date = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, 1);
        list = new ArrayList<>();
        // Entry i is the day i+1 days ahead, so position 0 is tomorrow; the date tap handler uses
        // the same position+1 offset to recompute date.
        for (int i = 0; i < 15; i++) {
            String currentDate = DateUtils.getCurrentDateByOffset("MM-dd", Calendar.DAY_OF_MONTH, i + 1);
            DateBean dateBean = new DateBean();
            dateBean.date = currentDate;

            // Only the first entry starts checked, which matches the initial value of date.
            if (i == 0) {
                dateBean.describe = "明天";
                dateBean.isCheck = true;
            } else if (i == 1) {
                dateBean.isCheck = false;
                dateBean.describe = "后天";
            } else {
                dateBean.isCheck = false;
                String currentDate1 = DateUtils
                        .getCurrentDateByOffset("yyyy-MM-dd HH:mm:ss", Calendar.DAY_OF_MONTH, i + 1);
                dateBean.describe = DateUtils.getWeekOfDateStr(currentDate1, "yyyy-MM-dd HH:mm:ss");
            }
            list.add(dateBean);
        }
    }


    /**
     * Asks for slots using the friend, time and theme the view supplies. A reply with code "1" and
     * a non-empty list goes to setTimeList, an empty list is reported as a network error, and any
     * other code shows the server msg.
     */
    public void initTime() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", iChooseTimeView.getFriendId());
        map.put("coTime", iChooseTimeView.getTime());
        map.put("coCoachThemeId", iChooseTimeView.getThemeId());

        HttpMethods.getInstance().appCoachTime(map, new ProgressSubscriber<BaseBean<List<TimeBean>>>(iChooseTimeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<TimeBean>>>() {
            @Override
            public void onNext(BaseBean<List<TimeBean>> timeBeanBaseBean) {
                if (timeBeanBaseBean.code.equals("1")) {
                    if (timeBeanBaseBean.list != null && timeBeanBaseBean.list.size() != 0) {
                        iChooseTimeView.setTimeList(timeBeanBaseBean.list);
                    } else {
                        iChooseTimeView.showError("网络异常");
                    }
                } else {
                    iChooseTimeView.showError(timeBeanBaseBean.msg);
                }
            }
        }, false));
    }

    public CommonAdapter<TimeBean> initTimeAdapter() {
        timeCommonAdapter = new CommonAdapter<TimeBean>(iChooseTimeView.getContext()
                , R.layout.choose_time_time_item, mData) {
            @Override
            public void convert(ViewHolder holder, TimeBean timeBean) {
                // "3" falls into the last branch, so selected slots get a background of their own.
                if (timeBean.status.equals("0")) {
                    holder.setBackgroundColor(R.id.tv_time, Color.parseColor("#ffffffff"));
                } else if (timeBean.status.equals("1")) {
                    holder.setBackgroundColor(R.id.tv_time, Color.parseColor("#ffd2d2d2"));
                } else if (timeBean.status.equals("2")) {
                    holder.setBackgroundColor(R.id.tv_time, Color.parseColor("#ff00c9ff"));
                } else {
                    holder.setBackgroundColor(R.id.tv_time, Color.parseColor("#ffffb72f"));
                }
                holder.setText(R.id.tv_time, timeBean.coTime);
            }
        };
        timeCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                TimeBean timeBean = mData.get(position);
                // Example with all slots free: tapping 2 opens a range at 2, and tapping 4 then
                // marks 2 to 4 and closes it. Tapping 1 while the range at 2 is open restarts the
                // range at 1. Tapping the start slot again closes a one-slot range.
                if (timeBean.status.equals("0") || timeBean.status.equals("3")) {
                    if (index == -1) {
                        chooseStartTime(position, timeBean);
                    } else if (index > position) {
                        chooseStartTime(position, timeBean);
                    } else {
                        chooseEndTime(position);
                    }
                    if (timeCommonAdapter != null)
                        timeCommonAdapter.notifyDataSetChanged();
                } else if (timeBean.status.equals("1")) {
                    iChooseTimeView.showError("教练禁止选择");
                } else if (timeBean.status.equals("2")) {
                    iChooseTimeView.showError("已有其他人选择");
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return timeCommonAdapter;
    }

    /**
     * Walks from index to position. Free slots become selected, and slots already selected stay
     * so. A blocked or taken slot in the span undoes the partial marking through returnData, shows
     * its error and leaves index open so another end can be picked. index goes back to -1 only
     * when the whole span was free.
     */
    private void chooseEndTime(int position) {
        for (int i = index; i <= position; i++) {
            TimeBean timeBean1 = mData.get(i);
            if (timeBean1.status.equals("0")) {
                timeBean1.status = "3";
                // Removing and then inserting at i writes the slot back at the same position, so
                // list order is kept.
                mData.remove(i);
                mData.add(i, timeBean1);
            } else if (timeBean1.status.equals("1")) {
                returnData();
                iChooseTimeView.showError("教练禁止选择");
                return;
            } else if (timeBean1.status.equals("2")) {
                returnData();
                iChooseTimeView.showError("已有其他人选择");
                return;
            }
        }
        index = -1;
    }

    /**
     * Sets every selected slot back to free, then marks only the range start at index again, so
     * index must be a valid position when this runs.
     */
    private void returnData() {
        for (int i = 0; i < mData.size(); i++) {
            TimeBean timeBean1 = mData.get(i);
            if (timeBean1.status.equals("0") || timeBean1.status.equals("3")) {
                timeBean1.status = "0";
                mData.remove(i);
                mData.add(i, timeBean1);
            }
        }
        TimeBean timeBean1 = mData.get(index);
        timeBean1.status = "3";
        mData.remove(index);
        mData.add(index, timeBean1);
    }

    /**
     * Clears any earlier selection first, so a new start always discards the previous range.
     */
    private void chooseStartTime(int position, TimeBean timeBean) {
        for (int i = 0; i < mData.size(); i++) {
            TimeBean timeBean1 = mData.get(i);
            if (timeBean1.status.equals("3")) {
                timeBean1.status = "0";
            }
            mData.remove(i);
            mData.add(i, timeBean1);
        }
        if (timeBean.status.equals("0")) {
            timeBean.status = "3";
            mData.remove(position);
            mData.add(position, timeBean);
            index = position;
        } else if (timeBean.status.equals("1")) {
            returnData();
            iChooseTimeView.showError("教练禁止选择");
        } else if (timeBean.status.equals("2")) {
            returnData();
            iChooseTimeView.showError("已有其他人选择");
        }
    }

    /**
     * Each row shows the day label above its MM-dd date, and the indicator view is visible only on
     * the checked day.
     */
    public CommonAdapter<DateBean> initDateAdapter() {
        commonAdapter = new CommonAdapter<DateBean>(iChooseTimeView.getContext()
                , R.layout.choose_time_date_item, list) {

            @Override
            public void convert(ViewHolder holder, DateBean dateBean) {
                TextView tvDate = holder.getView(R.id.tv_date);
                String s = dateBean.describe + "\n" + dateBean.date;
                tvDate.setText(s);
                if (dateBean.isCheck) {
                    holder.setVisible(R.id.view, true);
                } else {
                    holder.setVisible(R.id.view, false);
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                date = DateUtils.getCurrentDateByOffset("yyyy-MM-dd", Calendar.DAY_OF_MONTH, position + 1);
                DateBean dateBean = list.get(position);
                // Unchecks every day before checking the tapped one, so exactly one day stays
                // checked.
                for (int i = 0; i < list.size(); i++) {
                    DateBean dateBean1 = list.get(i);
                    list.remove(i);
                    dateBean1.isCheck = false;
                    list.add(i, dateBean1);
                }
                dateBean.isCheck = true;
                list.remove(position);
                list.add(position, dateBean);
                if (commonAdapter != null)
                    commonAdapter.notifyDataSetChanged();
                iChooseTimeView.changeDate(position);
                // An open slot range belonged to the previous day, so it is dropped.
                index = -1;
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    /**
     * Refills mData in place, the list handed to the time adapter, and then refreshes that
     * adapter.
     */
    public void changeList(List<TimeBean> data) {
        mData.clear();
        mData.addAll(data);
        if (timeCommonAdapter != null)
            timeCommonAdapter.notifyDataSetChanged();

    }

    /**
     * Selected slots are taken in list order. The start comes from the first slot's coTime before
     * "~", and the end from the last slot's coTime after it. For example, "09:00~10:00" and
     * "10:00~11:00" give startTime "09:00" and endTime "11:00", and startDate is date, a space,
     * then "09:00". With nothing selected, an empty DateBean is still passed to checkTimeSuccess.
     */
    public void submit() {
        DateBean dateBean = new DateBean();
        ArrayList<TimeBean> timeBeen = new ArrayList<>();
        for (TimeBean timeBean : mData) {
            if (timeBean.status.equals("3")) {
                timeBeen.add(timeBean);
            }
        }

        if (timeBeen.size() > 0) {
            TimeBean timeBean = timeBeen.get(0);
            if (timeBeen.size() > 1) {
                dateBean.startDate = date + " " + timeBean.coTime.split("~")[0];
                dateBean.startTime = timeBean.coTime.split("~")[0];
                TimeBean timeBean1 = timeBeen.get(timeBeen.size() - 1);
                dateBean.endDate = date + " " + timeBean1.coTime.split("~")[1];
                dateBean.endTime = timeBean1.coTime.split("~")[1];
            } else {
                dateBean.startDate = date + " " + timeBean.coTime.split("~")[0];
                dateBean.startTime = timeBean.coTime.split("~")[0];
                dateBean.endDate = date + " " + timeBean.coTime.split("~")[1];
                dateBean.endTime = timeBean.coTime.split("~")[1];
            }
            iChooseTimeView.checkTimeSuccess(dateBean);
        }else {
            iChooseTimeView.checkTimeSuccess(dateBean);
        }

    }
}
