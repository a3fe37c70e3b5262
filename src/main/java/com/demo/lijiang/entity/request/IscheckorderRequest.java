/*
 * Carries a single certificate number, fixed by the constructor and exposed as a public field.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class IscheckorderRequest implements Serializable {
    public IscheckorderRequest(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String certificateNo;
}
