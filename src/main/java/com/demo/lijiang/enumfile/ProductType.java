/*
 * Five constants whose declared order fixes their ordinal() values, 0 to 4.
 */
package com.demo.lijiang.enumfile;

public enum ProductType {
    JQMP,
    CYMS,
    JDKZ,
    LYXL,
    ZHTC;
}
