/*
 * Declares a single void upload that takes the picture as a File.
 */
package com.demo.lijiang.module.iModule;

import java.io.File;

public interface IEditContactPicModule {
    //上传图片
    void uploadImgface(File file);
}
