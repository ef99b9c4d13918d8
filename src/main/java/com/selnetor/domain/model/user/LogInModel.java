package com.selnetor.domain.model.user;

import java.io.Serializable;

/**
 * Answer of a login; no caller reads it (the token comes in the Authorization header).
 */
public class LogInModel implements Serializable {
    private int id;
    private String username;
    private String phone;

    public void setId(int id) { this.id = id; }
    public void setUsername(String username) { this.username = username; }
    public void setPhone(String phone) { this.phone = phone; }
}
