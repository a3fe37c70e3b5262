/*
 * Declares one void call fetching a column's data by id, page number, page size and user id.
 */
package com.demo.lijiang.module.iModule;

public interface IColumentModule {
	void getColumentData(String columnId,String pageNo,String pageSize,String userId);

}
