/*
 * Single no-argument callback, onSchedule, raised for a schedule event.
 */
package com.bravabex.vitalleads.listener;

public interface SettingListener {
    void onSchedule();
}
