// Stand-in for the GamiPlay SDK's callback of the same name.
package com.gami.paysdk.interfaces;

public interface OrderCallbackListener {
    void onOrderCallback(String cporderId, int resultCode, String msg);
}
