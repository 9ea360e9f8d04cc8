/*
 * Robolectric tests of DataParser, the class that reads sensor bytes and stores readings. A
 * listener records each callback it cares about as a short string in heard, and the tests feed
 * byte chunks built by Sensor.packet and wait with await until enough strings arrive. setUp starts
 * a parser for patient "7" and tearDown stops it before Host.endParsers runs. Callbacks with empty
 * bodies are never checked.
 */
package com.bravabex.vitalleads.data;

import static com.bravabex.vitalleads.Sensor.await;
import static com.bravabex.vitalleads.Sensor.packet;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bravabex.vitalleads.Host;
import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.listener.SensorListener;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataParserTest {

    /**
     * A thread-safe list, since callbacks fill it while the test thread polls it through await.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private Application app;
    private DataParser parser;

    private final SensorListener listener = new SensorListener() {
        @Override
        public void onSpO2ECGReceived(SpO2 spO2) {
        }

        @Override
        public void onSpO2Received(SpO2 spO2) {
            heard.add("spo2 " + spO2.getSpO2() + "/" + spO2.getPulseRate());
        }

        @Override
        public void onTempReceived(Temp temp) {
            heard.add("temp " + temp.getTemperature());
        }

        @Override
        public void onTempECGReceived(Temp temp) {
        }

        @Override
        public void onNIBPReceived(NIBP nibp) {
            heard.add("nibp " + nibp.getStatus());
        }

        @Override
        public void onECGReceived(ECG ecg) {
            heard.add("ecg " + ecg.getHeartRate() + "/" + ecg.getRespRate());
        }

        @Override
        public void onECGReceivedDialog(ECG ecg) {
        }

        @Override
        public void onECGWaveReceived(int wave) {
            heard.add("wave " + wave);
        }

        @Override
        public void onFirmwareReceived(String ver) {
        }

        @Override
        public void onHardwareReceived(String uuid) {
            heard.add("hw " + uuid);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = Host.prepare();
        // Rows this parser stores are later looked up under "7".
        parser = new DataParser(listener, "7", app);
        parser.start();
    }

    @After
    public void tearDown() throws Exception {
        parser.stop();
        Host.endParsers(null);
    }

    private void feed(byte[]... chunks) {
        for (byte[] chunk : chunks) {
            parser.add(chunk);
        }
    }

    @Test
    public void readsFramedPacketsAndDropsBadOnes() {
        // Raising the last byte breaks the checksum, so this packet must be dropped.
        byte[] badChecksum = packet(0x04, 0, 97, 70);
        badChecksum[badChecksum.length - 1]++;
        // This packet is seven bytes long and is fed as chunks of three and four, so the parser
        // has to join bytes across add() calls.
        byte[] split = packet(0xFD, 'V', '1');
        // The leading three bytes belong to no packet and are skipped. Only three of the fed
        // packets reach the listener, in feed order.
        feed(new byte[]{0x00, 0x55, 0x00}, badChecksum, packet(0x04, 0, 98, 72),
                new byte[]{split[0], split[1], split[2]}, new byte[]{split[3], split[4], split[5], split[6]},
                packet(0x01, 120));
        await(() -> heard.size() == 3);
        assertEquals(List.of("spo2 98/72", "hw V1", "wave 120"), heard);
    }

    @Test
    public void aRestartedParserReadsEveryPacketAlone() {
        // After a stop and restart, each of the five packets is heard exactly once and in order.
        parser.stop();
        parser.start();
        for (int spo2 = 91; spo2 <= 95; spo2++) {
            feed(packet(0x04, 0, spo2, 72));
        }
        await(() -> heard.size() == 5);
        assertEquals(List.of("spo2 91/72", "spo2 92/72", "spo2 93/72", "spo2 94/72", "spo2 95/72"), heard);
    }

    @Test
    public void ecgHeartRateTakesThePlaceOfTheSpo2Pulse() {
        // A nonzero ECG heart rate makes the next SpO2 pulse come through as -1. Once the ECG rate
        // is 0 again, the pulse of 73 passes unchanged.
        feed(packet(0x02, 0, 75, 18), packet(0x04, 0, 98, 72), packet(0x02, 0, 0, 18), packet(0x04, 0, 98, 73));
        await(() -> heard.size() == 4);
        assertEquals(List.of("ecg 75/18", "spo2 98/-1", "ecg 0/18", "spo2 98/73"), heard);
    }

    @Test
    public void storesTheFirstChangeThenOneInEveryThreeInFahrenheit() {
        // Readings of 36.5 to 36.8 are stored in Fahrenheit: 36.5 × 9/5 + 32 = 97.7 and 36.8 × 9/5
        // + 32 = 98.24. The final wave packet is the sixth event heard, so once it arrives every
        // temperature packet ahead of it has been handled. Of the five temperatures only two rows
        // are stored, and getSensorData returns the later one first.
        feed(packet(0x05, 0, 36, 5), packet(0x05, 0, 36, 6), packet(0x05, 0, 36, 7), packet(0x05, 0, 36, 8),
                packet(0x05, 0, 36, 8), packet(0x01, 10));
        await(() -> heard.size() == 6);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<TableSensorData> rows = DatabaseClient.getInstance(app).getAppDatabase().tableSensorDataDao().getSensorData(today, "7");
        assertEquals(2, rows.size());
        assertEquals(98.24, rows.get(0).getTemperature(), 0.001);
        assertEquals(97.7, rows.get(1).getTemperature(), 0.001);
    }
}
