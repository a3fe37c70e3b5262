/*
 * Holds the product, hotel, supplier and distributor ids and the stay dates for a hotel booking,
 * each behind a plain getter and setter. The fields are also public, so they can be set either
 * directly or through the accessors. Nothing is validated or derived, and any field never set
 * stays null.
 */
package com.demo.lijiang.entity.request;

public class HotelReservationRequest {
    /**
     *orderNetType : MOBIL
     * hotelId : 0
     * supplierBusinessOrgId : 0
     * distributorBusinessOrgId : 0
     * moveInDate : 2017-07-18 00:00:00
     * moveOutDate : 2017-07-20 00:00:00
     */
    public String productOnlyNO;
    public String orderNetType;
    public String hotelId;
    public String supplierBusinessOrgId;
    public String distributorBusinessOrgId;
    /**
     * Stay dates as text; the sample shows a date with a time. The class never compares them, so
     * the caller must make sure the out date follows the in date.
     */
    public String moveInDate;
    public String moveOutDate;

    public String getOrderNetType() {
        return orderNetType;
    }

    public void setOrderNetType(String orderNetType) {
        this.orderNetType = orderNetType;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getSupplierBusinessOrgId() {
        return supplierBusinessOrgId;
    }

    public void setSupplierBusinessOrgId(String supplierBusinessOrgId) {
        this.supplierBusinessOrgId = supplierBusinessOrgId;
    }

    public String getDistributorBusinessOrgId() {
        return distributorBusinessOrgId;
    }

    public void setDistributorBusinessOrgId(String distributorBusinessOrgId) {
        this.distributorBusinessOrgId = distributorBusinessOrgId;
    }

    public String getMoveInDate() {
        return moveInDate;
    }

    public void setMoveInDate(String moveInDate) {
        this.moveInDate = moveInDate;
    }

    public String getMoveOutDate() {
        return moveOutDate;
    }

    public void setMoveOutDate(String moveOutDate) {
        this.moveOutDate = moveOutDate;
    }

    public String getProductOnlyNO() {
        return productOnlyNO;
    }

    public void setProductOnlyNO(String productOnlyNO) {
        this.productOnlyNO = productOnlyNO;
    }

}
