// Stand-in for the game SDK's role report: an event with the role, the server, VIP level and balance.
package com.bsgamesdk.android.uo.model;

public class UserExtData {

    public enum Type {
        CreateRole, EnterServer, LevelUp, Exit
    }

    public static class Role {
        public long id;
        public String name;
        public int level;
        public String roleCreateTime;
        public String roleLevelupTime;

        public Role(long id, String name, int level) {
            this.id = id;
            this.name = name;
            this.level = level;
        }
    }

    public static class Server {
        public final String id;
        public final String name;
        public final String originId;
        public final String originName;

        public Server(String id, String name, String originId, String originName) {
            this.id = id;
            this.name = name;
            this.originId = originId;
            this.originName = originName;
        }
    }

    public final Type type;
    public final Role role;
    public final Server server;
    public final String vipLv;
    public final int accountBalance;

    public UserExtData(Type type, Role role, Server server, String vipLv, int accountBalance) {
        this.type = type;
        this.role = role;
        this.server = server;
        this.vipLv = vipLv;
        this.accountBalance = accountBalance;
    }
}
