/*
 * Holds a cellphone number, password and auth code, each stored exactly as passed to the
 * constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class RegistRequest implements Serializable {
    public RegistRequest(String cellphone, String password, String authCode) {
        this.cellphone = cellphone;
        this.password = password;
        this.authCode = authCode;
    }

    public String cellphone;
    public String password;
    public String authCode;
}
