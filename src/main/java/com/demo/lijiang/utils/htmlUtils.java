package com.demo.lijiang.utils;

/**
 * Turns an HTML fragment from the server (document, notice, scenic spot text) into a whole page
 * for WebView.loadDataWithBaseURL. (HtmlUtil does the other direction: plain text for lists.)
 */
public class htmlUtils {

    private htmlUtils() {
    }

    /**
     * Wraps body in a page sized to the device, whose pictures and tables shrink to the screen
     * width; null gives an empty page.
     */
    public static String turnHTML(String body) {
        // Without the viewport tag, WebView lays the page out wider than the screen.
        // max-width:100% shrinks wide images and tables to the screen, and height:auto keeps image
        // proportions.
        return "<html><head>"
                + "<meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img{max-width:100%;width:auto;height:auto;}"
                + "table{max-width:100%;}"
                + "</style>"
                + "</head><body>"
                + (body == null ? "" : body)
                + "</body></html>";
    }
}
