// Stand-in for com.mcxtzhang.indexlib (IndexBar 1.x): not served by any registry here.
// An index item filed by the pinyin of its target text (getTarget); items that set their own tag
// (e.g. list headers) return false from isNeedToPinyin.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public boolean isNeedToPinyin() {
        return true;
    }

    public abstract String getTarget();
}
