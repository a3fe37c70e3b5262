/*
 * Holds one base web address in a static field.
 */
package com.demo.lijiang.view.company.H5URL;

public class URLS {

	/**
	 * The field is not final, so any code can reassign it at runtime.
	 */
	public static String BASE_URL = "https://shop.example/app/"; //外网

}
