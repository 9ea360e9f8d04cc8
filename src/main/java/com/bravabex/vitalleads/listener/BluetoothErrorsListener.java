/*
 * Callback contract with four no-argument failure notifications for disconnecting, sending,
 * receiving and communication.
 */
package com.bravabex.vitalleads.listener;

public interface BluetoothErrorsListener {

    void onDisconnectingFailed();
    void onSendingFailed();
    void onReceivingFailed();
    void onCommunicationFailed();

}
