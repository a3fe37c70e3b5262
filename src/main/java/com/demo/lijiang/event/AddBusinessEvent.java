/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class AddBusinessEvent {
    public String content;

    public AddBusinessEvent(String content) {
        this.content = content;
    }
}
