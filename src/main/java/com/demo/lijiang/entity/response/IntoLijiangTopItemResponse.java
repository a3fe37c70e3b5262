/*
 * Holds one category record as a mutable bean: an id, a parent id, several name strings, a number
 * string, a sort value, a level value and a remark, plus page and page-size numbers. Each field
 * has a plain getter and setter pair with no checks. It implements Serializable without a declared
 * serialVersionUID, so the default one is computed from the class shape and changes whenever
 * members change.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class IntoLijiangTopItemResponse implements Serializable {
    /**
     * Primitive fields (this id, parentId, page, pagesize, sort and level) read as 0 until set, so
     * 0 cannot be told apart from a missing value; the String fields read as null instead.
     */
    private long documentCatagoryId;
    private int page;
    private String documentCatagoryName;
    private String documentCatagoryNameEn;
    private String documentCatagoryNameOt;
    private String documentCatagoryNo;
    private int documentCatagorySort;
    /**
     * Links this record to another category by id; nothing here checks that the parent exists or
     * that it differs from documentCatagoryId.
     */
    private long parentId;
    private int documentCatagoryLever;
    private String remark;
    private int pagesize;

    public String getDocumentCatagoryNameEn() {
        return documentCatagoryNameEn;
    }

    public void setDocumentCatagoryNameEn(String documentCatagoryNameEn) {
        this.documentCatagoryNameEn = documentCatagoryNameEn;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getDocumentCatagoryLever() {
        return documentCatagoryLever;
    }

    public void setDocumentCatagoryLever(int documentCatagoryLever) {
        this.documentCatagoryLever = documentCatagoryLever;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getDocumentCatagoryId() {
        return documentCatagoryId;
    }

    public void setDocumentCatagoryId(long documentCatagoryId) {
        this.documentCatagoryId = documentCatagoryId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDocumentCatagoryName() {
        return documentCatagoryName;
    }

    public void setDocumentCatagoryName(String documentCatagoryName) {
        this.documentCatagoryName = documentCatagoryName;
    }

    public String getDocumentCatagoryNo() {
        return documentCatagoryNo;
    }

    public void setDocumentCatagoryNo(String documentCatagoryNo) {
        this.documentCatagoryNo = documentCatagoryNo;
    }

    public int getDocumentCatagorySort() {
        return documentCatagorySort;
    }

    public void setDocumentCatagorySort(int documentCatagorySort) {
        this.documentCatagorySort = documentCatagorySort;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getDocumentCatagoryNameOt() {
        return documentCatagoryNameOt;
    }

    public void setDocumentCatagoryNameOt(String documentCatagoryNameOt) {
        this.documentCatagoryNameOt = documentCatagoryNameOt;
    }
}
