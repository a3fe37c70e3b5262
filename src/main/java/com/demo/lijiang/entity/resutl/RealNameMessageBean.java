/*
 * Carries one person's details as five strings (face image URL, name, id, certificate type id and
 * phone number) and moves them across Android components as a Parcelable. The bean can be built
 * directly from the five values or rebuilt from a Parcel through CREATOR. writeToParcel writes the
 * five strings in the same order the Parcel constructor reads them.
 */
package com.demo.lijiang.entity.resutl;

import android.os.Parcel;
import android.os.Parcelable;

public class RealNameMessageBean implements Parcelable  {
    private String faceUrl;
    private String Name;
    private String Id;
    private String certificateTypeId;//证件类型id

    /**
     * Public, so code outside CREATOR can also rebuild the bean from a parcel; the phone number is
     * read fifth, matching writeToParcel.
     */
    public RealNameMessageBean(Parcel in) {
        faceUrl = in.readString();
        Name = in.readString();
        Id = in.readString();
        certificateTypeId = in.readString();
        phoneNumber = in.readString();
    }

    public static final Creator<RealNameMessageBean> CREATOR = new Creator<RealNameMessageBean>() {
        @Override
        public RealNameMessageBean createFromParcel(Parcel in) {
            return new RealNameMessageBean(in);
        }

        @Override
        public RealNameMessageBean[] newArray(int size) {
            return new RealNameMessageBean[size];
        }
    };

    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Declared below the methods that use it, which Java allows; it is still the fifth value in
     * the parcel.
     */
    private String phoneNumber;
    /**
     * Takes the values in the same order they are parcelled, and stores each reference as given
     * without checks.
     */
    public RealNameMessageBean(String faceUrl, String name, String id, String certificateTypeId, String phoneNumber) {
        this.faceUrl = faceUrl;
        Name = name;
        Id = id;
        this.certificateTypeId = certificateTypeId;
        this.phoneNumber = phoneNumber;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.faceUrl);
        dest.writeString(this.Name);
        dest.writeString(this.Id);
        dest.writeString(this.certificateTypeId);
        dest.writeString(this.phoneNumber);
    }
}
