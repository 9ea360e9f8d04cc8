/*
 * Callback contract with four no-argument failure notifications: disconnecting, sending, receiving
 * and communication.
 */
package com.bravabex.vitalleads.listener;

public interface BleErrorListener {

    void onDisconnectingFailed();
    void onSendingFailed();
    void onReceivingFailed();
    void onCommunicationFailed();

}
