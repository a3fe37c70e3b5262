package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.EditCommentRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 修改评论的interface
 */
public interface IEditCommentModule {
	//上传修改的评论
	void uploadingComment(EditCommentRequest editCommentRequest);
	
	//上传评论图片
	void uploadingCommentImg(List<LocalMedia> list);
}
