/*
 * Offers twelve period choices, "1个月" through "12个月", keeps the one picked by index and hands it
 * to the view when confirmed.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.view.ICycleView;

public class CyclePresenter {
    private String cycle;
    private ArrayList<String> strings;
    private ICycleView iCycleView;

    public CyclePresenter(ICycleView iCycleView) {
        this.iCycleView=iCycleView;
    }
    public String[] getAgeData() {
        strings = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            strings.add(i+"个月");
        }
        String[] s = new String[strings.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = strings.get(i);
        }
        return s;
    }
    /**
     * newValue is a 0-based index into the list built by getAgeData, so that method must run
     * first; index 0 gives "1个月".
     */
    public void changeAge(int newValue) {
        cycle=strings.get(newValue);

    }

    public void ok() {
        iCycleView.setCycle(cycle);
    }
}
