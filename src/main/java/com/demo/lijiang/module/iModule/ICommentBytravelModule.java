/*
 * Declares paging through a travel entry's comments and adding a comment to it, both keyed by
 * travelId.
 */
package com.demo.lijiang.module.iModule;

public interface ICommentBytravelModule {
	//浏览评论
	void findCommentBytravelId(String travelId, String pageNo, String pageSize);
	
	//增加评论
	void addTravelsComment(String travelId, String comment);
}
