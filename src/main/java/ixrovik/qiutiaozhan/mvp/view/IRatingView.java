/*
 * Rating callbacks: a single float rating, a dismiss signal, and a pair of float ratings for
 * evaluation.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface IRatingView {
        void getRating(float rating);
        void dismis();
        void evaLuate(float rating, float secondRating);
}
