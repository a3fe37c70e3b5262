/*
 * Declares a single void image upload that takes a File.
 */
package com.demo.lijiang.module.iModule;

import java.io.File;

public interface IShowPicModule {
	//上传图片
    void uploadImaface(File file);
}
