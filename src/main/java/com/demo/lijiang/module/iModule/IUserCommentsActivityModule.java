/*
 * One void user-comment query by travel id, filter strings and orderBy.
 */
package com.demo.lijiang.module.iModule;

public interface IUserCommentsActivityModule {
    void getUserComment(String travelId,String status, String position, String check_point, String orderBy);
}
