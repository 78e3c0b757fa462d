/*
 * City search contract. It supplies the City list, a Window and a View, and receives the clicked
 * city as a plain String.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.City;

public interface ISearchCityView {

    void onItemClick(String data);

    Window getWindow();

    View getView();

    List<City> getData();

    Context getContext();
}
