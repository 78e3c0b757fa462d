/*
 * Extends IBaseView: supplies a ceId and receives a CourseDtBean through show.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;

public interface ICourseDtView extends IBaseView {

    String getCeId();

    void show(CourseDtBean bean);
}
