/*
 * Base view plus one callback that receives a CoachInfo.Arena for navigation.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CoachInfo;

public interface IAddressListView extends IBaseView {
    void clickNavigation(CoachInfo.Arena arena);
}
