/*
 * Declares paged fetching of the token holder's comments and deleting one comment by its id.
 */
package com.demo.lijiang.module.iModule;

public interface IMyCommentModule {
	void getMyComment(String token, String pageNumber);
	
	void deleteComment(String id);
}
