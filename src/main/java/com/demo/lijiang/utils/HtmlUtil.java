package com.demo.lijiang.utils;

import androidx.core.text.HtmlCompat;

/**
 * Plain text out of the HTML that travel notes and strategies are stored as, for list items.
 * (htmlUtils does the other direction: it wraps HTML for a WebView.)
 */
public class HtmlUtil {

    private HtmlUtil() {
    }

    /**
     * Drops the tags, turns entities such as "&amp;nbsp;" and "&amp;lt;" into their characters,
     * leaves out pictures and trims; null gives "".
     */
    public static String htmlDecode(String html) {
        if (html == null) {
            return "";
        }
        // Legacy mode separates block elements such as paragraphs with blank lines.
        String text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
        // Each <img> becomes an object-replacement character; a list item has no picture to show.
        return text.replace("\uFFFC", "").replace('\u00A0', ' ').trim();
    }
}
