/*
 * Base view with one clickItem callback carrying a Theme.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Theme;

public interface IChooseThemeView extends IBaseView {
	void clickItem(Theme theme);
}
