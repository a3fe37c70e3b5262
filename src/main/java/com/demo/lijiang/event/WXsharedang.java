/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class WXsharedang {
    public String content;

    public WXsharedang(String content) {
        this.content = content;
    }
}
