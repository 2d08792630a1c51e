/*
 * A broadcast receiver whose onReceive override accepts the delivered context and intent and takes
 * no action.
 */
package com.quarinor.worker.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UMPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        
    }
}
