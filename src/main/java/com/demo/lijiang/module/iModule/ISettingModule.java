/*
 * Declares the settings calls: an argument-free document call and an image upload that takes a
 * File.
 */
package com.demo.lijiang.module.iModule;

import java.io.File;

/**
 * 设置界面的interface类
 */
public interface ISettingModule {

	//关于我们的文档
	void Document();

	void uploadIma(File file);
}
