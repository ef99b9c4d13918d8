package com.selnetor.domain.model.user;

import java.io.Serializable;

/**
 * Answer of a login.
 */
public class LogInModel implements Serializable {
    private int id;
    private String username;
    private String phone;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setUsername(String username) { this.username = username; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
