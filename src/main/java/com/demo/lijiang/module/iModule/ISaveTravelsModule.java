package com.demo.lijiang.module.iModule;

import com.demo.lijiang.entity.request.SaveTravelsRequest;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 游玩趣事的文本，图片上传界面
 */
public interface ISaveTravelsModule {

	//上传图片
	void uploadingCommentImg(List<LocalMedia> list);

	//上传发布的媒体信息
	void uploadingComment(SaveTravelsRequest saveTravelsRequest);
}
