// Stand-in for the GamiPlay SDK's settings for unpacking game resources.
package com.gami.paysdk.model;

public class UnzipInfo {
    private boolean enableOverride;
    private boolean useCustomizedActivity;
    private String storageFolderAbsolutePath;

    public void setEnableOverride(boolean enableOverride) { this.enableOverride = enableOverride; }

    public void setUseCustomizedActivtiy(boolean useCustomizedActivity) { this.useCustomizedActivity = useCustomizedActivity; }

    public void setStorageFolderAbsolutePath(String path) { this.storageFolderAbsolutePath = path; }
}
