/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ReloginEvent {
    public String content;

    public ReloginEvent(String content) {
        this.content = content;
    }
}
