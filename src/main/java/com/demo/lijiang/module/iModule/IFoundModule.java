package com.demo.lijiang.module.iModule;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 玩转发布页的field类的interface类
 */
public interface IFoundModule {

	//上传图片
	void uploadingCommentImg(List<LocalMedia> list);

	//上传发布的媒体信息
	void saveGovTopic(String topic, String content, String topicId);
}
