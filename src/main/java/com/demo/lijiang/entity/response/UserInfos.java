/*
 * Holds a logged-in user's identity, organization and terminal details together with a list of
 * permitted actions, each with its own ID and parent ID.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：  用户基本信息
 */
public class UserInfos implements Serializable {

 public String interfaceKey;
 public String userRealName;
 public String userName;
 public String userId;
 public String businessOrgId;
 public String businessOrgAllName;
 public String checkTerminalNo;
 public String terminalName;
 public String orgTypeStr;

 public List<ActionBizBeanListBean> actionBizBeanList;

 public static class ActionBizBeanListBean implements Serializable {
  public long actionId;
  public String actionName;
  public String actionNo;
  /**
   * Both action IDs are longs that default to 0 when unset.
   */
  public long actionPid;
  public String actionUrl;
  public int page;
  public int pagesize;
  public String actonIconName;//图标的url
  public String actionCategory;

 }
}
