/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface IMatchDetailHeaderView {

}
