/*
 * Keeps a reference to the match-detail header view; its only method, addHeader, has an empty body
 * and does nothing.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ixrovik.qiutiaozhan.mvp.view.IMatchDetailHeaderView;

public class MatchDetailHeaderPresenter {

    private IMatchDetailHeaderView iMatchDetailHeaderView;

    public MatchDetailHeaderPresenter(IMatchDetailHeaderView iMatchDetailHeaderView) {
        this.iMatchDetailHeaderView = iMatchDetailHeaderView;
    }

    public void addHeader() {
    }


}
