/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ImpressionDetailEvent {
    public String content;

    public ImpressionDetailEvent(String content) {
        this.content = content;
    }
}
