/*
 * Wraps a single display position string, set once through the constructor.
 */
package com.demo.lijiang.entity.request;

public class CredentialsInfoRequest {
    /**
     * displayPosition : CONTACT
     *
     */
    public String displayPosition;
    public CredentialsInfoRequest(String displayPosition) {
        this.displayPosition = displayPosition;
    }
}
