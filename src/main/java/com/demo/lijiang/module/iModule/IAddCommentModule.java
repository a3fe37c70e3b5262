package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.AddCommentRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 发表评论页的model类接口
 */
public interface IAddCommentModule {
	//上传评论
	void uploadingComment(AddCommentRequest addCommentRequest);
	
	//上传评论图片
	void uploadingCommentImg(List<LocalMedia> list);
}
