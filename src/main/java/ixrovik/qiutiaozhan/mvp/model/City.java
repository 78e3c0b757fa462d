/*
 * City entry for the indexed pinyin list. getTarget supplies the city name as the text to index.
 */
package ixrovik.qiutiaozhan.mvp.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class City extends BaseIndexPinyinBean {

    public String city;

    @Override
    public String getTarget() {
        return city;
    }
}
