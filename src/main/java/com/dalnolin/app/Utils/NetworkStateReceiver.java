package com.dalnolin.app.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION. On each broadcast it reads the active
 * network and tells every listener whether it is connected.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    public final List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    // null until the first broadcast
    public Boolean connected = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        connected = activeNetwork != null && activeNetwork.isConnected();
        for (NetworkStateReceiverListener listener : listeners) {
            notifyState(listener);
        }
    }

    // A new listener is told the state at once when it is already known
    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
        notifyState(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    private void notifyState(NetworkStateReceiverListener listener) {
        if (connected == null) return;
        if (connected) listener.networkAvailable();
        else listener.networkUnavailable();
    }

    public interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
