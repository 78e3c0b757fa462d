/*
 * Base view with two callbacks, addArenaSuccess and delAddress, each receiving an Address.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Address;

public interface IAppointView extends IBaseView {
    void addArenaSuccess(Address address);
    void delAddress(Address address);
}
