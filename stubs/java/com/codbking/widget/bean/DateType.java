// Stand-in for codbking DatePickDialog's DateType (not served by any registry): which fields the
// dialog lets the user pick; the app only picks year, month and day.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
