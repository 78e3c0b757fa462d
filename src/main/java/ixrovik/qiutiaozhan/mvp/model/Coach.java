/*
 * Empty class with no fields or methods, so it provides nothing beyond the Coach type itself.
 */
package ixrovik.qiutiaozhan.mvp.model;

public class Coach {
}
