/*
 * Declares one void browse report carrying the user, content type, id, and enter and exit times as
 * strings.
 */
package com.demo.lijiang.module.iModule;

public interface IEnteringLijiangModule {
	void browseStatistics(String userID,String contentType, String id,String enterTime,String exitTime);
}
