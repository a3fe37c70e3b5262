/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ContactEvent {
    public String content;

    public ContactEvent(String content) {
        this.content = content;
    }
}
