/*
 * Declares a customer service fetch and an unpaid-order query by user id and login token.
 */
package com.demo.lijiang.module.iModule;

public interface IHot_Remendetailmodule {

	void getCustomServer();

	void queryUnpaidOrder(String userId,String loginToken);
}
