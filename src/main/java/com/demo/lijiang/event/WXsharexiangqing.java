/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class WXsharexiangqing {
    public String content;

    public WXsharexiangqing(String content) {
        this.content = content;
    }
}
