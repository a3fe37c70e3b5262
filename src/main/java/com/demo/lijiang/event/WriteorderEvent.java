/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class WriteorderEvent {
    public String content;

    public WriteorderEvent(String content) {
        this.content = content;
    }
}
