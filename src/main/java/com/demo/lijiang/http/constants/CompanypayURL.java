/*
 * Holds one static base URL for the order service; it isn't final, so any code may reassign it.
 */
package com.demo.lijiang.http.constants;

public class CompanypayURL {
    public static String BASE_URL = "https://mall-order.example/";
}
