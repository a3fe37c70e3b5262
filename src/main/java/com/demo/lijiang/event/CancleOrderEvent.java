/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class CancleOrderEvent {
    public String content;

    public CancleOrderEvent(String content) {
        this.content = content;
    }
}
