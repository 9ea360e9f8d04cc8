/*
 * Checks how NIBP decodes its status code. Bits 2 to 5 pick the text: for example 0x1C >> 2 = 7
 * gives disturb, (0x18 | 0x03) >> 2 = 6 gives test error, and 0x2C >> 2 = 11 gives no text. Only
 * finished or disturbed keep the pressures, while the cuff pressure is always kept.
 */
package com.bravabex.vitalleads.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NibpTest {

    private static String read(int status) {
        // Of the constructor arguments, the getters return 120 as high, 80 as low and 150 as cuff.
        // No getter read here returns 93.
        NIBP nibp = new NIBP(120, 93, 80, 150, status);
        return nibp.getStatus() + " " + nibp.getHighPressure() + "/" + nibp.getLowPressure() + " cuff " + nibp.getCuffPressure();
    }

    @Test
    public void statusBitsGiveTheTextAndOnlyFinishedOrDisturbedKeepTheReadings() {
        assertEquals("NIBP Status: Test finished 120/80 cuff 150", read(0x00));
        assertEquals("NIBP Status: Testing... 0/0 cuff 150", read(0x04));
        assertEquals("NIBP Status: Over pressure protected 0/0 cuff 150", read(0x0C));
        assertEquals("NIBP Status: Disturb found during test 120/80 cuff 150", read(0x1C));
        assertEquals("NIBP Status: Result out of range 0/0 cuff 150", read(0x20));
        // the other bits are ignored
        assertEquals("NIBP Status: Test error 0/0 cuff 150", read(0x18 | 0x03));
        // 11 to 15 have no text, so DataParser does not forward the packet
        assertEquals(" 0/0 cuff 150", read(0x2C));
    }
}
