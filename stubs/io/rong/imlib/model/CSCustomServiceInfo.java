/*
 * Stand-in for the IM SDK's customer-service user info.
 */
package io.rong.imlib.model;

import java.io.Serializable;

public class CSCustomServiceInfo implements Serializable {

  public String province, city, nickName, name, loginName, mobileNo;

  public static class Builder {

    private final CSCustomServiceInfo info = new CSCustomServiceInfo();

    public Builder province(String province) {
      info.province = province;
      return this;
    }

    public Builder city(String city) {
      info.city = city;
      return this;
    }

    public Builder nickName(String nickName) {
      info.nickName = nickName;
      return this;
    }

    public Builder name(String name) {
      info.name = name;
      return this;
    }

    public Builder loginName(String loginName) {
      info.loginName = loginName;
      return this;
    }

    public Builder mobileNo(String mobileNo) {
      info.mobileNo = mobileNo;
      return this;
    }

    public CSCustomServiceInfo build() {
      return info;
    }
  }
}
