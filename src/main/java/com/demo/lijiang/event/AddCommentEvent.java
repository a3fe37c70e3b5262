/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class AddCommentEvent {
    public String content;

    public AddCommentEvent(String content) {
        this.content = content;
    }
}
