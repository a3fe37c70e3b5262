/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ReloginEventss  {
    public String content;

    public ReloginEventss(String content) {
        this.content = content;
    }
}
