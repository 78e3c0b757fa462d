/*
 * Maps bracketed emoticon names such as "[微笑]" to mipmap drawable ids in one static HashMap,
 * filled once by the static initializer when the class is first loaded. Callers look up a name to
 * get the image to draw.
 */
package ixrovik.emoji.filter;

import java.util.HashMap;

import ixrovik.emoji.R;

public class DefQqEmoticons {

    /**
     * Public, static and mutable, so every caller shares this one map and any later put or remove
     * is seen by all of them. Keys include the square brackets, so lookups must use the full
     * bracketed name. A name that is not present gives null from get().
     */
    public static final HashMap<String, Integer> sQqEmoticonHashMap;

    /**
     * 数据类型 <String emotionName, Integer emotionResId>
     */
    static {
        // The block runs 40 put calls. Putting a key that is already present would replace the
        // earlier resource id rather than add a second entry.
        sQqEmoticonHashMap = new HashMap<String, Integer>();
        sQqEmoticonHashMap.put("[微笑]", R.mipmap.ecf);
        sQqEmoticonHashMap.put("[撇嘴]", R.mipmap.ecv);
        sQqEmoticonHashMap.put("[色]", R.mipmap.ecb);
        sQqEmoticonHashMap.put("[发呆]", R.mipmap.ecy);
        sQqEmoticonHashMap.put("[酷]", R.mipmap.ebu);
        sQqEmoticonHashMap.put("[流泪]", R.mipmap.ebr);
        sQqEmoticonHashMap.put("[害羞]", R.mipmap.ecc);
        sQqEmoticonHashMap.put("[闭嘴]", R.mipmap.eft);
        sQqEmoticonHashMap.put("[睡]", R.mipmap.ecr);
        sQqEmoticonHashMap.put("[大哭]", R.mipmap.ebs);
        sQqEmoticonHashMap.put("[尴尬]", R.mipmap.ech);
        sQqEmoticonHashMap.put("[发怒]", R.mipmap.ecg);
        sQqEmoticonHashMap.put("[调皮]", R.mipmap.ebh);
        sQqEmoticonHashMap.put("[呲牙]", R.mipmap.ebg);
        sQqEmoticonHashMap.put("[惊讶]", R.mipmap.ecp);
        sQqEmoticonHashMap.put("[难过]", R.mipmap.deg);
        sQqEmoticonHashMap.put("[得意]", R.mipmap.ecd);
        sQqEmoticonHashMap.put("[冷汗]", R.mipmap.ecj);
        sQqEmoticonHashMap.put("[抓狂]", R.mipmap.ebv);
        sQqEmoticonHashMap.put("[吐]", R.mipmap.ece);
        sQqEmoticonHashMap.put("[偷笑]", R.mipmap.ebl);
        sQqEmoticonHashMap.put("[可爱]", R.mipmap.eca);
        sQqEmoticonHashMap.put("[白眼]", R.mipmap.ecn);
        sQqEmoticonHashMap.put("[傲慢]", R.mipmap.eco);
        sQqEmoticonHashMap.put("[饥饿]", R.mipmap.eeo);
        sQqEmoticonHashMap.put("[困]", R.mipmap.eep);
        sQqEmoticonHashMap.put("[惊恐]", R.mipmap.eci);
        sQqEmoticonHashMap.put("[流汗]", R.mipmap.ebj);
        sQqEmoticonHashMap.put("[折磨]", R.mipmap.eer);
        sQqEmoticonHashMap.put("[大兵]", R.mipmap.edi);
        sQqEmoticonHashMap.put("[擦汗]", R.mipmap.ebq);
        sQqEmoticonHashMap.put("[咒骂]", R.mipmap.eeq);
        sQqEmoticonHashMap.put("[疑问]", R.mipmap.ecq);
        sQqEmoticonHashMap.put("[嘘]", R.mipmap.ebt);
        sQqEmoticonHashMap.put("[晕]", R.mipmap.ede);
        sQqEmoticonHashMap.put("[糗大了]", R.mipmap.eew);
        sQqEmoticonHashMap.put("[左哼哼]", R.mipmap.eex);
        sQqEmoticonHashMap.put("[骷髅]", R.mipmap.dga);
        sQqEmoticonHashMap.put("[敲打]", R.mipmap.ebp);
        sQqEmoticonHashMap.put("[再见]", R.mipmap.ebo);
    }

}
