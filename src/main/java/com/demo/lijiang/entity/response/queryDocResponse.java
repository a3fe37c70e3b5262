package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class queryDocResponse implements Serializable {

    /**
     * documentCatagoryId : 文档目录ID
     * documentCatagoryNo : 文档目录编号
     * documentCatagoryName :  文档目录名称
     * flag : true-已看相关信息 false-未看相关信息
     * documentContentId : 文档内容ID
     * documentContentNo : 文档内容编号
     * documentTitle : 文档标题
     * documentIntroduction : 文档简介
     * documentContentSort : 文档内容顺序
     * documentLanguage : 缩写 zh(中文简体),tw(中文繁体),en(英文)
     * browseCount : 浏览量
     * likeClickCount : 点赞数
     * dislikeClickCount : 取消点赞数
     * page : 当前页
     * pagesize : 每页数据
     * readFlag : true-已点赞 false-未点赞
     */

    public String documentCatagoryId;
    public String documentCatagoryNo;
    public String documentCatagoryName;
    /**
     * flag and readFlag are the strings "true" and "false", not booleans, so compare the text.
     */
    public String flag;
    public String documentContentId;
    public String documentContentNo;
    public String documentTitle;
    public String documentAuthor;
    public String documentIntroduction;
    public String documentContent;
    public String documentContentSort;
    public String documentLanguage;
    public String createdDate;
    public String mainPhotoURL;
    public String browseCount;
    public String likeClickCount;
    public String dislikeClickCount;
    /**
     * Paging values are strings here, unlike the int paging used in other responses.
     */
    public String page;
    public String pagesize;
    public String readFlag;
}
