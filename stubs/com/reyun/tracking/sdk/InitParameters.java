// Stand-in for the install/attribution tracking SDK: analytics are not sent anywhere here; these
// are the start-up parameters the app fills in.
package com.reyun.tracking.sdk;

public class InitParameters {
    public String appKey;
    public String channelId;
    public String oid;
    public String assetFileName;
    public String oaidLibraryString;
}
