// Stand-in for the MaxIM floo SDK (im.floo.floolib.BMXSDKConfig): the settings the client is
// created with; the stand-in only keeps them.
package im.floo.floolib;

/**
 * The settings are only stored and never read, whereas the SDK hands them to its native client.
 */
public class BMXSDKConfig {
    private final BMXClientType clientType;
    private final String vsn;
    private final String dataDir;
    private final String cacheDir;
    private final String userAgent;
    private boolean consoleOutput;
    private BMXLogLevel logLevel = BMXLogLevel.Error;
    private String appID = "";
    private BMXPushEnvironmentType environmentType = BMXPushEnvironmentType.Production;

    public BMXSDKConfig(BMXClientType clientType, String vsn, String dataDir, String cacheDir, String userAgent) {
        this.clientType = clientType;
        this.vsn = vsn;
        this.dataDir = dataDir;
        this.cacheDir = cacheDir;
        this.userAgent = userAgent;
    }

    public void setConsoleOutput(boolean consoleOutput) {
        this.consoleOutput = consoleOutput;
    }

    public void setLogLevel(BMXLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setEnvironmentType(BMXPushEnvironmentType environmentType) {
        this.environmentType = environmentType;
    }
}
