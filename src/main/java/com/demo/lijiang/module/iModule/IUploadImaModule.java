/*
 * Declares one void upload that takes a single java.io.File.
 */
package com.demo.lijiang.module.iModule;

import java.io.File;

public interface IUploadImaModule {
    void uploadIma(File file);
}
