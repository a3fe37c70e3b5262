/*
 * Describes a single certificate type (id, name, number, a system-default flag and a display
 * position) together with paging values and a flag string, and makes it Parcelable. writeToParcel
 * and the protected constructor handle the same eight fields in the same mixed order of ints and
 * strings. CREATOR connects that constructor to the platform.
 */
package com.demo.lijiang.entity.resutl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description ：证件类型实体类
 */

public class findCertificateTypeResultBean implements Parcelable {

    /**
     * The paging fields sit beside the certificate fields, so each parcelled bean carries its own
     * copy of pagesize and page.
     */
    private int pagesize;
    private int page;
    private String flag;
    private int certificateTypeId;
    private String certificateTypeName;
    private String certificateTypeNo;
    private String systemDefaultFlag;
    private String displayPosition;

    /**
     * Reads int, int, string, int and then four strings. Because ints and strings are interleaved,
     * moving any one read corrupts every later field, not just that one.
     */
    protected findCertificateTypeResultBean(Parcel in) {
        pagesize = in.readInt();
        page = in.readInt();
        flag = in.readString();
        // This is the third int read, after the flag string, and it must stay between flag and
        // certificateTypeName on both sides.
        certificateTypeId = in.readInt();
        certificateTypeName = in.readString();
        certificateTypeNo = in.readString();
        systemDefaultFlag = in.readString();
        displayPosition = in.readString();
    }

    public static final Creator<findCertificateTypeResultBean> CREATOR = new Creator<findCertificateTypeResultBean>() {
        @Override
        public findCertificateTypeResultBean createFromParcel(Parcel in) {
            return new findCertificateTypeResultBean(in);
        }

        @Override
        public findCertificateTypeResultBean[] newArray(int size) {
            return new findCertificateTypeResultBean[size];
        }
    };

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(int certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public String getCertificateTypeNo() {
        return certificateTypeNo;
    }

    public void setCertificateTypeNo(String certificateTypeNo) {
        this.certificateTypeNo = certificateTypeNo;
    }

    public String getSystemDefaultFlag() {
        return systemDefaultFlag;
    }

    public void setSystemDefaultFlag(String systemDefaultFlag) {
        this.systemDefaultFlag = systemDefaultFlag;
    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: pagesize 20, page 1, flag null and id 7 are written as int, int, null string,
        // int. The constructor reads them back in that sequence, so flag returns as null and the
        // ints as 20, 1 and 7.
        dest.writeInt(this.pagesize);
        dest.writeInt(this.page);
        dest.writeString(this.flag);
        dest.writeInt(this.certificateTypeId);
        dest.writeString(this.certificateTypeName);
        dest.writeString(this.certificateTypeNo);
        dest.writeString(this.systemDefaultFlag);
        dest.writeString(this.displayPosition);
    }
}
