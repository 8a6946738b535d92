/*
 * Groups a login reply: a token, user data and server info. Only serverInfo has a setter, so it
 * alone can be replaced once the object exists.
 */
package com.obtaren.yinji.bean;

public class LoginRes {
    private String token;
    private UserVo userVo;
    private ServerInfo serverInfo;

    public String getToken() {
        return token;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    /**
     * Keeps the server ip and cimServerPort as Strings; a caller that needs the port as a number
     * must parse it first.
     */
    public static class ServerInfo {
        private String ip;
        private String cimServerPort;

        public String getIp() {
            return ip;
        }

        public String getCimServerPort() {
            return cimServerPort;
        }
    }
}
