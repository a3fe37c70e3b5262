package com.demo.lijiang.module;

/**
 * Element type of CompanyOrderActivity's mInventories list, which nothing fills or reads. The
 * entries that list actually shows (InventoryAdapter) are entity.resutl.RealNameMessageBean.
 */
public class Inventory {
}
