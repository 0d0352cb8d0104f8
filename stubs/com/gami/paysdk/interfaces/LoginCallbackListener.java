// Stand-in for the GamiPlay SDK's callback of the same name.
package com.gami.paysdk.interfaces;

public interface LoginCallbackListener {
    void onLoginCallback(int resultCode, String uid, String sessionToken);
}
