// Stand-in for the game SDK's signed-in account.
package com.bsgamesdk.android.uo.model;

public class User {

    public String userID;
    public String channelUName;
    public String channelToken;
    public String sessionid;
    public String channelID;

    public User(String userID, String channelUName, String channelToken, String sessionid, String channelID) {
        this.userID = userID;
        this.channelUName = channelUName;
        this.channelToken = channelToken;
        this.sessionid = sessionid;
        this.channelID = channelID;
    }
}
