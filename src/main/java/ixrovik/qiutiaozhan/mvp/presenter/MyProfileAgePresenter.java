/*
 * Supplies ages 16 to 75 for a picker, tracks the selected one and passes it to the view on ok;
 * getAgeData must run before changeAge because it builds the list.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.view.IProfileAgeView;

public class MyProfileAgePresenter {
    private IProfileAgeView iProfileAgeView;
    private ArrayList<String> strings;
    private String age;

    public MyProfileAgePresenter(IProfileAgeView iProfileAgeView) {
        this.iProfileAgeView = iProfileAgeView;
    }

    public String[] getAgeData() {
        strings = new ArrayList<>();
        // Gives 60 entries, with index n holding the age 16 + n, so index 0 is "16" and index 59
        // is "75".
        for (int i = 16; i < 76; i++) {
            strings.add(i + "");
        }
        String[] s = new String[strings.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = strings.get(i);
        }
        // The picker starts on the first entry, so that is the age until the wheel turns.
        age = s[0];
        return s;
    }

    public void changeAge(int newValue) {
        age = strings.get(newValue);
    }

    public void ok() {
        iProfileAgeView.setAge(age);
    }
}
