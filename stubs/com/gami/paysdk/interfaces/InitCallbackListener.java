// Stand-in for the GamiPlay SDK's callback of the same name.
package com.gami.paysdk.interfaces;

public interface InitCallbackListener {
    void onSdkInitFinished(int resultCode, String message);
}
