package com.bravabex.vitalleads.listener;

/**
 * Single callback that hands over one received block of raw bytes.
 */
public interface onDataReceivedListener {

    void onDataReceived(byte[] data);
}
