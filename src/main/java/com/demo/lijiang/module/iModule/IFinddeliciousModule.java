/*
 * Declares a product detail query and a forwardCollection call that takes a bundled
 * HotelWebRequest rather than separate strings.
 */
package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.HotelWebRequest;

public interface IFinddeliciousModule {
	void Productdetails(String type, String productId, String userId, String token, String step);
	
	void forwardCollection(HotelWebRequest request);
}
