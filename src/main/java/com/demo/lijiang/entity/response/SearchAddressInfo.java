package com.demo.lijiang.entity.response;

/**
 * 地址选择列表的一行 (AddressAdapter): place name, address line and whether it is the chosen one.
 */
public class SearchAddressInfo {
    public String title;
    public String addressName;
    /**
     * isChoose marks the chosen row. Nothing here keeps other rows unmarked.
     */
    public boolean isChoose;
}
