/*
 * Wraps one platform type string, set by the constructor in a public field.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class NoReadMessageRequest  implements Serializable {
    public NoReadMessageRequest(String platformType) {
        this.platformType = platformType;
    }
    public String platformType;
}
