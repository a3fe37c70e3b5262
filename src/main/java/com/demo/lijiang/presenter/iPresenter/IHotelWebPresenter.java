/*
 * Declares two operations, each with success and error callbacks. forwardCollection passes eight
 * separate Strings, where other presenters pass a HotelWebRequest. The other operation is an
 * unpaid-order check.
 */
package com.demo.lijiang.presenter.iPresenter;

public interface IHotelWebPresenter {

    void forwardCollectionSuccess(String msg);
    void forwardCollectionError(String msg);
    void forwardCollection(String productId,String addr,String name,String imgUrl,String userid,String checkin,String checkout,String productType);

    void queryUnpaidOrderSuccess(String flag);
    void queryUnpaidOrderError(String msg);
    void queryUnpaidOrder(String userId, String productId);
}
