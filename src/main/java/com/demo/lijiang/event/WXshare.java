/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class WXshare {
    public String content;

    public WXshare(String content) {
        this.content = content;
    }
}
