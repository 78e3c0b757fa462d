// Stand-in for com.mcxtzhang.indexlib (IndexBar 1.x): not served by any registry here.
// A list item with an index tag (the letter it is filed under); the sticky title shows the same tag
// unless a subclass says otherwise.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexBean {
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public boolean isShowSuspension() {
        return true;
    }
}
