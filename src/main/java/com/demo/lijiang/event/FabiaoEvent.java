/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class FabiaoEvent {
    public String content;

    public FabiaoEvent(String content) {
        this.content = content;
    }
}
