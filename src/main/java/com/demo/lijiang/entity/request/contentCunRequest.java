package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * 游记正文草稿, saved under "contents" by SaveTravelsActivity while the text is typed.
 */
public class contentCunRequest implements Serializable {
    /**
     * Only the body text is kept, so this draft has no title or pictures.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
