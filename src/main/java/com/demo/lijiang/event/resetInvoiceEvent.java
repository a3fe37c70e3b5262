/*
 * Wraps one public String, content, given to the constructor and writable afterward.
 */
package com.demo.lijiang.event;

public class resetInvoiceEvent {
    public String content;

    public resetInvoiceEvent(String content) {
        this.content = content;
    }
}
