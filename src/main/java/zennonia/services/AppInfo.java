package zennonia.services;

/**
 * The host application's identity, sent to the streaming server with the session's client info
 * (app_id, app_version, app_build).
 */
public class AppInfo {
    public final String applicationId;
    public final String versionName;
    /**
     * The numeric build, sent as app_build; versionName goes as app_version.
     */
    public final int codeVersion;

    public AppInfo(String applicationId, String versionName, int codeVersion) {
        this.applicationId = applicationId;
        this.versionName = versionName;
        this.codeVersion = codeVersion;
    }
}
