/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class PersonalEvent {
    public String content;

    public PersonalEvent(String content) {
        this.content = content;
    }
}
