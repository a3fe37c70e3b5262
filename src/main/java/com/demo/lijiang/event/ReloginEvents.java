/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class ReloginEvents  {
    public String content;

    public ReloginEvents(String content) {
        this.content = content;
    }
}
