package ixrovik.tools.bean;

import ixrovik.tools.utils.PinYinUtils;

public class ContactsBean implements Comparable<ContactsBean> {
    public String type;
    //汉语名称
    public String name;
    //拼音
    public String pinyin;
    public String province;

    public ContactsBean() {
    }

    public ContactsBean(String name) {
        this.name = name;
        this.pinyin = PinYinUtils.getPinYin(name);
    }

    @Override
    public int compareTo(ContactsBean another) {
        // Orders by pinyin; pinyin is set only by the one-argument constructor, so the no-argument
        // constructor leaves it null and comparing fails.
        return pinyin.compareTo(another.pinyin);
    }

}
