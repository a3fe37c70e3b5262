/*
 * Describes an upload result as preview URLs, a per-file config list, an append flag and an error
 * value.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class FaceResponse implements Serializable{
    public List<String> initialPreview;
    public List<InitialPreviewConfigBean> initialPreviewConfig;
    /**
     * Wildcard element type, so items can be read only as Object.
     */
    public List<?> initialPreviewThumbTags;
    public boolean append;
    /**
     * Typed Object, so callers must check its type before using it.
     */
    public Object error;

    public static class InitialPreviewConfigBean implements Serializable {
        public String caption;
        public String width;
        public String url;
        public String key;
        public String extra;

    }
}
