/*
 * Offers ages as strings from 16 through 75, records the picked index and reports the current age
 * to the view on ok. getAgeData has to run before changeAge, because it fills the list that
 * changeAge reads. The default "16" matches index 0.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.view.IChooseAgeView;

public class ChooseAgePresenter {

    private IChooseAgeView iChooseAgeView;
    private String age = "16";
    private ArrayList<String> strings;

    public ChooseAgePresenter(IChooseAgeView iChooseAgeView) {
        this.iChooseAgeView = iChooseAgeView;
    }

    public String[] getAgeData() {
        strings = new ArrayList<>();
        // Runs 60 times, from "16" to "75". Index 10, for example, maps to "26".
        for (int i = 16; i < 76; i++) {
            strings.add(i + "");
        }
        String[] s = new String[strings.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = strings.get(i);
        }
        return s;
    }

    public void changeAge(int newValue) {
        age = strings.get(newValue);
    }

    public void ok() {
        iChooseAgeView.setAge(age);
    }
}
