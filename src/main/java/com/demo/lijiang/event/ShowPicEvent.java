/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ShowPicEvent {
    public String content;

    public ShowPicEvent(String content) {
        this.content = content;
    }
}
