/*
 * Holds one advertising-tip record as a private-field bean. It has audit fields (creator, updater,
 * dates, version, delete mark), the tip's picture path, content, URL, text, validity window,
 * platform string and a frequency number, plus page numbers. Every getter and setter passes values
 * through unchanged, and toString renders all fields. It does not implement Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException.
 */
package com.demo.lijiang.entity.response;


public class NewAdvertisingTipsResult {
    /**
     * The int fields here (pagesize, page, the two user ids, versionId, frequencyNum) default to 0
     * when never set, so a reader cannot tell 0 from absent; String fields default to null.
     */
    private int pagesize;
    private int page;
    private String flag;
    private String createdDate;
    private String createdUser;
    /**
     * The creator id is createdUserId but the updater id is updateUserId, without the d; the
     * getter and setter names follow each field, so use them as spelled.
     */
    private int createdUserId;
    private String updatedDate;
    private String updatedUser;
    private int updateUserId;
    /**
     * Stored as given; nothing here increments it on update or compares it, so any versioning
     * check lies with the caller.
     */
    private int versionId;
    /**
     * A String rather than a boolean, so the delete mark holds whatever text was set and is null
     * until set; compare it as text.
     */
    private String markDelete;
    private String remark;
    /**
     * A long, unlike the int user ids, so ids above Integer.MAX_VALUE (2147483647) fit here but
     * not in createdUserId or updateUserId.
     */
    private long advertisingTipsId;
    private String advertisingPicturePath;
    private String advertisingContent;
    private String destinationType;
    /**
     * Validity start and end are unparsed Strings; nothing checks that start precedes end or that
     * either is a valid date.
     */
    private String validStartTime;
    private String validEndTime;
    private String advertisingURL;
    private String advertisingTips;
    /**
     * Held as a single String, so any splitting into separate values must be done by the caller.
     */
    private String platformTypeStr;
    /**
     * An int that reads 0 when unset; nothing here bounds it, so negative values are stored too.
     */
    private int frequencyNum;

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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public int getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(int createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedUser() {
        return updatedUser;
    }

    public void setUpdatedUser(String updatedUser) {
        this.updatedUser = updatedUser;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getMarkDelete() {
        return markDelete;
    }

    public void setMarkDelete(String markDelete) {
        this.markDelete = markDelete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAdvertisingTipsId() {
        return advertisingTipsId;
    }

    public void setAdvertisingTipsId(long advertisingTipsId) {
        this.advertisingTipsId = advertisingTipsId;
    }

    public String getAdvertisingPicturePath() {
        return advertisingPicturePath;
    }

    public void setAdvertisingPicturePath(String advertisingPicturePath) {
        this.advertisingPicturePath = advertisingPicturePath;
    }

    public String getAdvertisingContent() {
        return advertisingContent;
    }

    public void setAdvertisingContent(String advertisingContent) {
        this.advertisingContent = advertisingContent;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(String destinationType) {
        this.destinationType = destinationType;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getAdvertisingURL() {
        return advertisingURL;
    }

    public void setAdvertisingURL(String advertisingURL) {
        this.advertisingURL = advertisingURL;
    }

    public String getAdvertisingTips() {
        return advertisingTips;
    }

    public void setAdvertisingTips(String advertisingTips) {
        this.advertisingTips = advertisingTips;
    }

    public String getPlatformTypeStr() {
        return platformTypeStr;
    }

    public void setPlatformTypeStr(String platformTypeStr) {
        this.platformTypeStr = platformTypeStr;
    }

    public int getFrequencyNum() {
        return frequencyNum;
    }

    public void setFrequencyNum(int frequencyNum) {
        this.frequencyNum = frequencyNum;
    }

    /**
     * Builds the string field by field in declaration order, wrapping Strings in single quotes but
     * not ints or the long; an unset instance starts NewAdvertisingTipsResult{pagesize=0, page=0,
     * flag='null', so a null String shows as 'null' inside quotes.
     */
    @Override public String toString() {
        return "NewAdvertisingTipsResult{"
            + "pagesize="
            + pagesize
            + ", page="
            + page
            + ", flag='"
            + flag
            + '\''
            + ", createdDate='"
            + createdDate
            + '\''
            + ", createdUser='"
            + createdUser
            + '\''
            + ", createdUserId="
            + createdUserId
            + ", updatedDate='"
            + updatedDate
            + '\''
            + ", updatedUser='"
            + updatedUser
            + '\''
            + ", updateUserId="
            + updateUserId
            + ", versionId="
            + versionId
            + ", markDelete='"
            + markDelete
            + '\''
            + ", remark='"
            + remark
            + '\''
            + ", advertisingTipsId="
            + advertisingTipsId
            + ", advertisingPicturePath='"
            + advertisingPicturePath
            + '\''
            + ", advertisingContent='"
            + advertisingContent
            + '\''
            + ", destinationType='"
            + destinationType
            + '\''
            + ", validStartTime='"
            + validStartTime
            + '\''
            + ", validEndTime='"
            + validEndTime
            + '\''
            + ", advertisingURL='"
            + advertisingURL
            + '\''
            + ", advertisingTips='"
            + advertisingTips
            + '\''
            + ", platformTypeStr='"
            + platformTypeStr
            + '\''
            + ", frequencyNum="
            + frequencyNum
            + '}';
    }
}
