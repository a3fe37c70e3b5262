/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class OrderdetailsEvent {
    public String content;

    public OrderdetailsEvent(String content) {
        this.content = content;
    }
}
