package ixrovik.tools.bean;

import java.io.Serializable;

/**
 * What a share carries; ShareDialog only holds it (its share2* methods read nothing from it yet).
 */
public class ShareBean implements Serializable {
}
