package com.jz.community.modulemine.wifi.bean;

/**
 * Answer of the Wi-Fi portal (status, login, logout) and of the hotspot account service: online
 * tells whether this device is let through, username and password are the portal account.
 */
public class WifiStateInfo {

    private boolean online;
    private String username;
    private String password;
    private String message;

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
