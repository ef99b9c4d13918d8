/*
 * Serializable pair of user name and platform; only the user name can be read back, since the
 * platform has a setter alone.
 */
package com.selnetor.domain.model.user;

import java.io.Serializable;

/**
 * The logged-in user, kept in ACache under "userInfo".
 */
public class UserInfo implements Serializable {
    private String userName;
    private String platform;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setPlatform(String platform) { this.platform = platform; }
}
