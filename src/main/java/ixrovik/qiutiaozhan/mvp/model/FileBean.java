/*
 * Holds one File in base64image. The field is typed as a File, not as encoded text.
 */
package ixrovik.qiutiaozhan.mvp.model;

import java.io.File;

//图片base64化实体类
public class FileBean {

    public File base64image;
}
