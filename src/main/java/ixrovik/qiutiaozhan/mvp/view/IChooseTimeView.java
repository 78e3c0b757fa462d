/*
 * Base view that supplies theme id, time and friend id. It receives a TimeBean list, a changeDate
 * page int and a DateBean on checkTimeSuccess.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.DateBean;
import ixrovik.qiutiaozhan.mvp.model.TimeBean;

public interface IChooseTimeView extends IBaseView {
	void setTimeList(List<TimeBean> list);
	String getThemeId();
	String getTime();
	String getFriendId();
	void changeDate(int page);
	void checkTimeSuccess(DateBean date);


}
