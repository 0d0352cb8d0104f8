// Stand-in for the GamiPlay SDK's callback of the same name.
package com.gami.paysdk.interfaces;

public interface UnzipCallbackListener {
    void onResultCallback(int resultCode);

    void onProgressCallback(int percent, int total);
}
