package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;

//修改用户信息
public class UpdateUserResponse implements Serializable {

}
