package ixrovik.qiutiaozhan.mvp.model;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A section of cities above the list (location, recent, hot): its cities, its title and the
 * letter the index bar shows for it.
 */
public class CityHeader extends BaseIndexPinyinBean {

    public List<String> cityList;
    public String title;
    public String suspensionTag;

    public CityHeader(List<String> cityList, String title, String suspensionTag) {
        this.cityList = cityList;
        this.title = title;
        this.suspensionTag = suspensionTag;
    }

    /**
     * The title doubles as the sort target, and no pinyin conversion is done on it.
     */
    @Override
    public String getTarget() {
        return title;
    }

    /**
     * The index bar uses suspensionTag exactly as given, so callers must pass the letter or label
     * they want shown.
     */
    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
