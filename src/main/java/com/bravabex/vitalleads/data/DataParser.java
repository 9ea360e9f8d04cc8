/*
 * Turns an incoming byte stream into listener callbacks and stored readings. add() pushes each
 * byte, as 0 to 255, into a bounded queue that is static and so shared by every DataParser. A
 * thread from start() takes bytes from that queue, finds frames that begin with the two header
 * bytes, reads the length given by the third byte and checks the trailing checksum. ParsePackage
 * decodes a valid frame by its type byte, calls the listener and fills a SensorData with values
 * that pass a per-signal throttle. The thread stores that session as a TableSensorData row for pid
 * when isValidData accepts it. Last values, counters and isHR carry over between frames, so frame
 * order affects what gets stored.
 */
package com.bravabex.vitalleads.data;

import android.content.Context;

import com.bravabex.vitalleads.database.DatabaseClient;
import com.bravabex.vitalleads.listener.SensorListener;
import com.bravabex.vitalleads.model.roomDataModel.TableSensorData;
import com.bravabex.vitalleads.model.uiModel.SensorData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

public class DataParser {

    public static double Temp;

    /**
     * Holds at most 256 bytes. put() in add() blocks once it is full, until the parser thread
     * takes bytes out.
     */
    private static LinkedBlockingQueue<Integer> bufferQueue = new LinkedBlockingQueue<Integer>(256);

    private volatile ParseRunnable mParseRunnable;
    private Thread mThread;
    private SensorListener mCallback;
    /**
     * Every frame must start with these two bytes; the parser syncs on them.
     */
    private int[] PACKAGE_HEAD = {0x55, 0xAA};

    private final int PKG_ECG_WAVE = 0x01;
    private final int PKG_ECG_PARAMS = 0x02;
    private final int PKG_NIBP = 0x03;
    private final int PKG_SPO2_PARAMS = 0x04;
    private final int PKG_TEMP = 0x05;

    private final int PKG_SW_VER = 0xFC;
    private final int PKG_HW_VER = 0xFD;
    private final int PKG_SPO2_WAVE = 0xFE;

    // true while the parser thread should keep running
    private volatile boolean isRunning = true;
    /**
     * Set by the last ECG parameter frame when its byte 5 is non-zero. SpO2 frames read it: it is
     * passed into SpO2, and while it is true the SpO2 pulse value is not stored.
     */
    private boolean isHR = false;

    private DatabaseClient databaseClient;
    private String pid = "";

    /**
     * Last value seen for each signal. A frame is considered for storage only when its value
     * differs from this.
     */
    private int lastSpo2 = 0;
    private int lastPulse = 0;
    private double lastTemp = 0;
    private int lastHr = 0;
    private int lastResp = 0;


    /**
     * Throttle counters. The first changed value is stored, and from then on every maxCount-th
     * change. Trace with max 3: count 0 stores and becomes 1, counts 1 and 2 skip, count 3 stores,
     * resets to 0 and is raised to 1. So the 1st, 4th and 7th changes are stored; with
     * respiration's max of 2 it is the 1st, 3rd and 5th.
     */
    private int countSpo2 = 0;
    private int maxCountSpo2 = 3;

    private int countPulse = 0;
    private int maxCountPulse = 3;

    private int countTemp = 0;
    private int maxCountTemp = 3;

    private int countResp = 0;
    private int maxCountResp = 2;

    private int lastSys = 0;
    private int lastDia = 0;
    private int countHr = 0;
    private int maxCountHr = 3;


    /**
     * pid labels every row this parser stores. The database client comes from
     * DatabaseClient.getInstance.
     */
    public DataParser(SensorListener callback, String pid, Context context) {
        mCallback = callback;
        this.pid = pid;
        databaseClient = DatabaseClient.getInstance(context);
    }

    /**
     * Each call starts another thread. One that an earlier call started ends when it next wakes,
     * so it reads no packet of the new thread. stop() clears the flag and interrupts the thread, so
     * one blocked in getData() ends at once.
     */
    public void start() {
        isRunning = true;
        mParseRunnable = new ParseRunnable();
        mThread = new Thread(mParseRunnable);
        mThread.start();
    }

    public void stop() {
        isRunning = false;
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    /**
     * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 and 2.49 gives 2. The int cast
     * truncates toward zero, so working on the absolute value keeps negative numbers symmetric.
     */
    private int round(double d) {
        double f = Math.abs(d);
        int i = (int) f;
        if (f - i < 0.5) return d < 0 ? -i : i;
        else return d < 0 ? -(i + 1) : i + 1;
    }

    /**
     * Converts Celsius to Fahrenheit rounded to two decimals: 36.5 gives 36.5 * 1.8 + 32 = 97.7.
     * Values of 1 or less, including a reading of 0, give 0.0. Locale.US keeps the decimal
     * separator a dot so parseDouble can read the formatted text back.
     */
    private Double getConvertTemp(Double temp) {
        double tempConvert = 0.0;
        if (temp > 1) {
            tempConvert = temp * 1.8 + 32;
            return Double.parseDouble(String.format(Locale.US, "%.2f", tempConvert));
        } else {
            return 0.0;
        }
    }

    class ParseRunnable implements Runnable {
        /**
         * The frame being built and the last byte read; each is overwritten on every pass of the
         * loop.
         */
        int[] packageData;
        int dat;

        @Override
        public void run() {
            while (isRunning && mParseRunnable == this) {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
                formatter.setTimeZone(TimeZone.getDefault());

                // A byte that is not the first header byte is dropped and the loop reads the next
                // one, so after stray bytes the parser resyncs one byte at a time.
                if ((dat = getData()) == PACKAGE_HEAD[0]) {
                    if ((dat = getData()) == PACKAGE_HEAD[1]) {
                        dat = getData();
                        // dat is the length byte and the array is 2 + dat long, so dat counts
                        // itself, the type byte, the data and the checksum. For dat = 6 the frame
                        // is eight ints: two header bytes, 6, type, three data bytes and the
                        // checksum. A dat of 0 gives a two-slot array, so the write to index 2
                        // throws and the catch below drops that frame.
                        packageData = new int[PACKAGE_HEAD.length + dat];
                        try {
                            packageData[0] = PACKAGE_HEAD[0];
                            packageData[1] = PACKAGE_HEAD[1];

                            packageData[2] = dat;

                            // Reads the remaining dat - 1 bytes, each call blocking in getData
                            // until a byte arrives.
                            for (int i = 3; i < PACKAGE_HEAD.length + dat; i++)
                                packageData[i] = getData();

                            // A frame that fails the checksum is dropped with no callback.
                            if (CheckSum(packageData)) {
                                // taken once the whole packet is in, not while waiting for it
                                Date now = new Date();
                                String localTime = formatter.format(now);
                                SensorData localSession = ParsePackage(packageData);
                                if (DataParser.this.isValidData(localSession)) {
                                    localSession.setTimestampLong(now.getTime());
                                        // Temperature is stored in Fahrenheit through
                                        // getConvertTemp and the other values rounded to whole
                                        // numbers. The insert runs on this parser thread, so a
                                        // slow write delays reading the next frame while add()
                                        // keeps filling the queue.
                                        DataParser.this.databaseClient.getAppDatabase().tableSensorDataDao().insertSensorData(new TableSensorData(
                                                round(localSession.getSPO2Sat()),
                                                round(localSession.getPulseRate()),
                                                round(localSession.getHeartRate()),
                                                DataParser.this.getConvertTemp(localSession.getTEMP()),
                                                round(localSession.getRespRate()),
                                                round(localSession.getSysPress()),
                                                round(localSession.getDiaPress()),
                                                true,
                                                DataParser.this.pid,
                                                localTime,
                                                DataParser.this.currentDateOnly(),
                                                localSession.getTimestampLong(),
                                                localTime
                                        ));
                                }

                            }
                        } catch (Exception e) {
                            // Any exception in one frame, such as a short array or a failing
                            // insert, is printed and the loop moves on to the next frame.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects a session whose pulse, SpO2, respiration, systolic pressure and temperature are all
     * zero. Heart rate and diastolic pressure are not checked.
     */
    private boolean isValidData(SensorData sensorData) {
        if (sensorData.getPulseRate() == 0 && sensorData.getSPO2Sat() == 0 && sensorData.getRespRate() == 0 && sensorData.getSysPress() == 0 && sensorData.getTEMP() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Byte 3 is the type, data starts at byte 4 and the last byte is the checksum. Returns a new
     * SensorData on every call; only the temperature, NIBP, ECG parameter and SpO2 branches write
     * to it, and an unknown type returns it untouched.
     */
    private SensorData ParsePackage(int[] packageData) {
        int pkgType = packageData[3];
        SensorData localSession = new SensorData();
        Temp temp;
        NIBP nibp;

        ECG ecg = null;
        SpO2 spo2;

        switch (pkgType) {
            case PKG_HW_VER: {
                StringBuilder build = new StringBuilder();
                // The bytes from 4 up to the one before the checksum are read as one character
                // each to form the version text.
                for (int i = 4; i < packageData.length - 1; i++)
                    build.append((char) (packageData[i] & 0xFF));
                mCallback.onHardwareReceived(build.toString());
            }
            break;
            case PKG_SW_VER: {
                StringBuilder build = new StringBuilder();

                for (int i = 4; i < packageData.length - 1; i++)
                    build.append((char) (packageData[i] & 0xFF));
                mCallback.onFirmwareReceived(build.toString());
            }
            break;
            case PKG_TEMP: {
                // The value is byte 5 times 10 plus byte 6, divided by 10.0: bytes 36 and 5 give
                // (360 + 5) / 10.0 = 36.5. Listeners get every reading, but only a changed,
                // non-zero value goes through the throttle.
                temp = new Temp(((packageData[5] * 10) + packageData[6]) / 10.0, packageData[4]);
                mCallback.onTempReceived(temp);
                mCallback.onTempECGReceived(temp);
                if (lastTemp != temp.getTemperature()) {
                    if (temp.getTemperature() != 0) {

                        if (countTemp == 0) {
                            localSession.setTEMP(temp.getTemperature());
                        } else if (countTemp == maxCountTemp) {
                            countTemp = 0;
                            localSession.setTEMP(temp.getTemperature());
                        }
                        countTemp++;
                    }
                    lastTemp = temp.getTemperature();
                }
            }
            break;
            case PKG_NIBP: {
                // Bytes 6, 7 and 8 are passed as high, mean and low pressure, byte 5 doubled as
                // cuff pressure and byte 4 as status. NIBP zeroes the pressures unless its status
                // code is 0 or 7, and the listener is called only when getStatus yields text.
                nibp = new NIBP(packageData[6], packageData[7], packageData[8], packageData[5] * 2, packageData[4]);
                if (!nibp.getStatus().isEmpty())
                    mCallback.onNIBPReceived(nibp);

                if (nibp.getHighPressure() != 0 && nibp.getLowPressure() != 0) {
                    // Stored only when both pressures are non-zero and both differ from the last
                    // stored pair. A reading that repeats either value is skipped, and lastSys and
                    // lastDia change only when a reading is stored.
                    if (lastSys != nibp.getHighPressure() && lastDia != nibp.getLowPressure()) {
                        lastSys = nibp.getHighPressure();
                        lastDia = nibp.getLowPressure();
                        localSession.setSysPress(nibp.getHighPressure());
                        localSession.setDiaPress(nibp.getLowPressure());
                    }
                }
            }
            break;
            case PKG_ECG_PARAMS: {
                isHR = packageData[5] != 0;
                ecg = new ECG(packageData[5], packageData[6], packageData[4]);
                mCallback.onECGReceived(ecg);
                mCallback.onECGReceivedDialog(ecg);
                if (isHR) {
                    // The ECG heart rate goes into the pulse field with its own counter.
                    // Respiration from the same frame uses countResp with a limit of 2. Neither
                    // check skips zero values the way the temperature and SpO2 checks do.
                    if (lastHr != ecg.getHeartRate()) {
                        if (countHr == 0) {
                            localSession.setPulseRate(ecg.getHeartRate());
                        } else if (countHr == maxCountHr) {
                            countHr = 0;
                            localSession.setPulseRate(ecg.getHeartRate());
                        }
                        countHr++;
                    }
                    lastHr = ecg.getHeartRate();

                    if (lastResp != ecg.getRespRate()) {
                        if (countResp == 0) {
                            localSession.setRespRate(ecg.getRespRate());
                        } else if (countResp == maxCountResp) {
                            countResp = 0;
                            localSession.setRespRate(ecg.getRespRate());
                        }
                        countResp++;
                    }
                    lastResp = ecg.getRespRate();
                } else {
                    isHR = false;

                }

            }
            break;
            case PKG_ECG_WAVE: {
                // The waveform sample in byte 4 goes straight to the listener; nothing is stored.
                mCallback.onECGWaveReceived(packageData[4]);
            }
            break;
            case PKG_SPO2_PARAMS: {
                spo2 = new SpO2(packageData[4], packageData[5], packageData[6], isHR);
                mCallback.onSpO2Received(spo2);
                mCallback.onSpO2ECGReceived(spo2);
                // Same throttle as temperature: only changed, non-zero values count, and lastSpo2
                // moves on any change.
                if (lastSpo2 != spo2.getSpO2()) {
                    if (spo2.getSpO2() != 0) {
                        if (countSpo2 == 0) {
                            localSession.setSPO2Sat(spo2.getSpO2());
                        } else if (countSpo2 == maxCountSpo2) {
                            countSpo2 = 0;
                            localSession.setSPO2Sat(spo2.getSpO2());
                        }
                        countSpo2++;
                    }

                    lastSpo2 = spo2.getSpO2();
                }

                if (lastPulse != spo2.getPulseRate()) {
                    // The SpO2 pulse is considered only while isHR is false. lastPulse moves only
                    // when a non-zero pulse reaches the throttle, so a change that arrives while
                    // isHR is true is compared again once isHR clears.
                    if (!isHR) {
                        if (spo2.getPulseRate() != 0) {
                            if (countPulse == 0) {
                                localSession.setPulseRate(spo2.getPulseRate());
                            } else if (countPulse == maxCountPulse) {
                                countPulse = 0;
                                localSession.setPulseRate(spo2.getPulseRate());
                            }
                            lastPulse = spo2.getPulseRate();
                            countPulse++;
                        }
                    }
                }
            }
            break;
        }
        return localSession;

    }

    /**
     * Each byte is queued as 0 to 255. put blocks while 256 bytes are waiting, so the caller
     * stalls until the parser catches up. If interrupted while waiting, that byte is skipped and
     * the rest are still queued.
     */
    public void add(byte[] buffer) {
        for (byte b : buffer) {
            try {
                bufferQueue.put(toUnsignedInt(b));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private static int toUnsignedInt(byte x) {
        // Masking drops the sign: byte -86 becomes 170.
        return x & 0xff;
    }

    private int getData() {
        int ret = 0;
        try {
            // Blocks until a byte arrives. On interrupt it returns 0, which never matches a header
            // byte, and keeps the thread interrupted, so later calls return 0 at once too.
            ret = bufferQueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return ret;
    }


    /**
     * The low byte of the bitwise NOT of the sum, from the length byte through the last data byte,
     * must equal the final byte; the header bytes are not summed. For 0x55 0xAA 6 5 0 36 5 the sum
     * is 6+5+0+36+5 = 52, and ~52 & 0xFF = 203, so the final byte must be 203.
     */
    private boolean CheckSum(int[] packageData) {
        int sum = 0;
        for (int i = 2; i < packageData.length - 1; i++)
            sum += packageData[i];

        sum = ~sum;
        sum = sum & 0xFF;

        if (sum == (packageData[packageData.length - 1] & 0xFF)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Date part of the current time in the default time zone and default locale, stored in its own
     * column of each row.
     */
    private String currentDateOnly() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

}
