package com.solbetra.eskamobile.Object;

/**
 * Where FTPConnector.connect logs in. host may carry a port as "host:port". connectTimeOut is in
 * seconds (the connector multiplies it by 1000); the callers never set it, so it starts at 30.
 */
public class FTPObject {
    private String host = "";
    private String username = "";
    private String password = "";
    private int connectTimeOut = 30;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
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

    public int getConnectTimeOut() {
        return connectTimeOut;
    }
}
