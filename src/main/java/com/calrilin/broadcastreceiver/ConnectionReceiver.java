package com.calrilin.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calrilin.network.EventNetworkStatusChange;
import com.calrilin.network.NetworkManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the system's connectivity broadcasts and publishes whether the device is online.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new EventNetworkStatusChange(NetworkManager.isNetworkAvailable(context)));
    }
}
