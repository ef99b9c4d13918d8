/*
 * The logged-in user's id, username and phone as public fields.
 */
package com.selnetor.data.entity.user;

import java.io.Serializable;

/**
 * Answer of a login.
 */
public class LogInEntity implements Serializable {
    public int id;
    public String username;
    public String phone;
}
