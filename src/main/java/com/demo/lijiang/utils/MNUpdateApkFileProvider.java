/*
 * A plain FileProvider under its own class name, so it can be declared as a separate provider.
 */
package com.demo.lijiang.utils;

import androidx.core.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {
}
