/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class AddCommentEvents {
    public String content;

    public AddCommentEvents(String content) {
        this.content = content;
    }
}
