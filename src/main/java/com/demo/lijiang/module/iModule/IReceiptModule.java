/*
 * Declares an invoice record query by user id and rows string, plus a batch lookup.
 */
package com.demo.lijiang.module.iModule;

/**
 * 发票界面的interface
 */
public interface IReceiptModule {
    void InvoiceRecord(String userid, String rows);

    //按批次查询卡券
    void findBatchOrder(String flowNumber);
}
