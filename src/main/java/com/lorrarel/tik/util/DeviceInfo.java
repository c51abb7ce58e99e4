/*
 * Reads device identity, network, display and locale facts from Android system services, and keeps
 * identifiers both in AppPrefs and in dot-named files under a storage directory. getDeviceId joins
 * the IMEI, a MAC address and a stable ID with underscores. The stable ID comes from loadDeviceId,
 * which checks AppPrefs and then .mcad.dat; if both are empty it comes from Settings.Secure or a
 * random UUID and is written back to both stores. A second ID, used by saveDeviceId and
 * getCachedDeviceId, follows the same pattern with .mcde.dat. Many methods swallow exceptions and
 * return empty strings or zero.
 */
package com.lorrarel.tik.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.ui.PageRouter;
import com.lorrarel.tik.util.permission.PermissionHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Looked up once when the class loads, so the TIKChatApp instance must already exist the first
     * time DeviceInfo is used; getSimCountryIso and getDeviceId reuse this instance.
     */
    private static TelephonyManager telephonyManager = (TelephonyManager) TIKChatApp.getInstance().getSystemService("phone");

    private static boolean hasPermissions(String... permissions) {
        // Permission checks run against whatever activity PageRouter reports at the moment of the
        // call.
        return PermissionHelper.checkPermissions(PageRouter.getInstance().getActivity(), permissions);
    }

    /**
     * Saves the stable ID to AppPrefs and then to .mcad.dat; an ID that StringUtils.isEmpty
     * rejects is not saved to either store.
     */
    private static void persistDeviceId(String id) {
        if (!StringUtils.isEmpty(id)) {
            AppPrefs.setAndroidId(id);
            writeIdFile(id);
        }
    }

    private static void writeIdFile(String id) {
        // getStorageDirectory already ends with a separator, so the file name is appended
        // directly.
        File idFile = new File(getStorageDirectory() + ".mcad.dat");
        // An existing file is deleted and recreated rather than truncated; for a missing file the
        // parent directories are created first.
        if (!idFile.exists()) {
            idFile.getParentFile().mkdirs();
        } else {
            idFile.delete();
        }

        BufferedWriter bw = null;

        try {
            // If creation fails, the file write is silently dropped, but the AppPrefs copy written
            // just before by persistDeviceId stays in place.
            idFile.createNewFile();
        } catch (Exception e) {
            return;
        }

        if (idFile.exists()) {
            try {
                FileOutputStream outputStream = new FileOutputStream(idFile);
                bw = new BufferedWriter(new OutputStreamWriter(outputStream));
                // The ID is written with no line ending; readIdFile's readLine still returns it
                // whole.
                bw.write(id);
            } catch (Exception e) {

            } finally {
                // Closing the writer flushes its buffer; without the close the file could be left
                // empty.
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Returns imei_mac_id, and any part that cannot be read becomes empty while the underscores
     * remain. For example, with no permission and no MAC the result is "__" followed by the stable
     * ID.
     */
    public static String getDeviceId() {
        StringBuilder id = new StringBuilder();
        String imei = null;
        String androidId = null;
        String macAndroid = null;

        // IMEI and MAC address
        try {
            try {
                // A failure to read the IMEI, such as a SecurityException, is caught here so the
                // MAC lookup below still runs.
                if (hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
                    // getImei exists from API 26 onward; older releases fall back to getDeviceId.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imei = telephonyManager.getImei();
                    } else {
                        imei = telephonyManager.getDeviceId();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // eth1 is tried before wlan0; if neither interface exists, the MAC stays null.
            NetworkInterface iface = NetworkInterface.getByName("eth1");
            if (iface == null) {
                iface = NetworkInterface.getByName("wlan0");
            }

            if (iface != null) {
                byte[] macBytes = iface.getHardwareAddress();
                if (macBytes != null && macBytes.length > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon; bytes 0x0A and
                        // 0x1B give "0A:1B:", and the trailing colon is removed below to give
                        // "0A:1B".
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    macAndroid = sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // android Id
        try {
            // getAndroidId may also create and persist a new ID as a side effect.
            androidId = getAndroidId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        id.append((StringUtils.isEmpty(imei) ? "" : imei) + "_"
                + (StringUtils.isEmpty(macAndroid) ? "" : macAndroid) + "_"
                + (StringUtils.isEmpty(androidId) ? "" : androidId));
        return id.toString();
    }

    /**
     * Reads the ID kept by saveDeviceId from AppPrefs first, then from .mcde.dat, and copies a
     * non-blank file value back into AppPrefs. If AppPrefs holds a blank value, the file result is
     * returned even when it is also blank.
     */
    public static String getCachedDeviceId() {
        String id = AppPrefs.getDeviceId();
        if (StringUtils.isBlank(id)) {
            id = readAltIdFile();
            if (!StringUtils.isBlank(id)) {
                AppPrefs.setDeviceId(id);
            }
        }
        return id;
    }

    /**
     * Returns "wifi" on Wi-Fi. Any other active network gets a coarse radio label: "gprs" for GPRS
     * or CDMA, "edge" for EDGE, and "3g" for every other type, LTE included. Returns "" when there
     * is no service, no active network, or an exception.
     */
    public static String getNetworkName() {
        String networkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) TIKChatApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi";
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) TIKChatApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return "";
                }

                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkType = "gprs";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = "edge";
                        break;
                    default:
                        networkType = "3g";
                }
            }
        } catch (Exception e) {

        }
        return networkType;
    }

    /**
     * Converts the code from getNetworkTypeCode into a label. For example, LTE maps to 3 and gives
     * "4G", while offline (-1) and unknown (0) give "".
     */
    public static String getNetworkGeneration() {
        int gen = getNetworkTypeCode();
        String genName = "";
        switch (gen) {
            case -101:
                genName = "WIFI";
                break;
            case 1:
                genName = "2G";
                break;
            case 2:
                genName = "3G";
                break;
            case 3:
                genName = "4G";
                break;
        }
        return genName;
    }

    /**
     * Returns the default display height in pixels from Display.getSize, or 0 when the window
     * manager or display is unavailable.
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) TIKChatApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (windowManager == null || windowManager.getDefaultDisplay() == null) {
            return size.y;
        } else {
            windowManager.getDefaultDisplay().getSize(size);
            return size.y;
        }
    }

    public static String getSimCountryIso() {
        // getCountryCode falls back to the locale when this value is blank.
        return telephonyManager.getSimCountryIso();
    }

    public static int getSdkVersion() {
        int sdkVersionInt = 0;
        try {
            // Build.VERSION.SDK is the API level as a string; a value that does not parse leaves
            // the result at 0.
            sdkVersionInt = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return sdkVersionInt;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) TIKChatApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network counts as not on Wi-Fi.
        if (networkInfo == null) {
            return false;
        }

        return (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns the stable ID from AppPrefs or .mcad.dat. Only when both are empty does it read
     * ANDROID_ID from Settings.Secure, replacing it with a random UUID if it is empty or equals
     * the hard-coded value.
     */
    private static String getAndroidId() {
        String androidId = loadDeviceId();
        if (StringUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.Secure.getString(TIKChatApp.getAppContext().getContentResolver(), "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isEmpty(androidId) || "9774d56d682e549c".equalsIgnoreCase(androidId)) {
                androidId = UUID.randomUUID().toString();
            }
            // Persisting here lets later calls find the ID through loadDeviceId instead of
            // generating a new UUID each time.
            persistDeviceId(androidId);
        }
        return androidId;
    }

    /**
     * Uses the external storage root when NetworkUtils reports it ready, otherwise a root-level
     * .system directory. Both results end with a separator so callers can append a file name.
     */
    private static String getStorageDirectory() {
        if (NetworkUtils.isExternalStorageReady()) {
            return Environment.getExternalStorageDirectory() + File.separator;
        } else {
            return File.separator + ".system" + File.separator;
        }
    }

    /**
     * Returns the first line of .mcad.dat. Returns "" when the file is missing or cannot be read,
     * and null when the file exists but is empty.
     */
    private static String readIdFile() {
        File idFile = new File(getStorageDirectory() + ".mcad.dat");
        if (idFile.exists()) {
            BufferedReader br = null;
            try {
                FileInputStream inputStream = new FileInputStream(idFile);
                br = new BufferedReader(new InputStreamReader(inputStream));
                return br.readLine();
            } catch (Exception e) {

            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {

                    }
                }
            }
        }

        return "";
    }

    /**
     * Same read as readIdFile, but for .mcde.dat, the file written by saveDeviceId.
     */
    private static String readAltIdFile() {
        File idFile = new File(getStorageDirectory() + ".mcde.dat");
        if (idFile.exists()) {
            BufferedReader br = null;
            try {
                FileInputStream inputStream = new FileInputStream(idFile);
                br = new BufferedReader(new InputStreamReader(inputStream));
                return br.readLine();
            } catch (Exception e) {

            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e) {

                    }
                }
            }
        }

        return "";
    }

    // Maps a telephony network type to 1 (2G), 2 (3G) or 3 (4G); -101 (Wi-Fi) and -1 (offline) pass through, anything else is 0
    private static int mapNetworkType(int networkType) {
        switch (networkType) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                return 1;
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
            case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            // The sentinel codes from getNetworkTypeCode are returned unchanged so
            // getNetworkGeneration can tell Wi-Fi from offline.
            case -101:
            case -1:
                return networkType;
            default:
                return 0;
        }
    }

    /**
     * Produces -1 when there is no usable connection, -101 on Wi-Fi, and the TelephonyManager
     * radio type on mobile. Anything else, such as another transport or an exception, stays 0; the
     * result is then mapped through mapNetworkType.
     */
    private static int getNetworkTypeCode() {
        int type = 0;

        try {
            ConnectivityManager cMgr = (ConnectivityManager) TIKChatApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cMgr.getActiveNetworkInfo();

            if (info == null || !info.isAvailable() || !info.isConnected()) {
                type = -1;
                // Returning early skips mapNetworkType, which would pass -1 through unchanged
                // anyway.
                return type;
            }

            final int netType = info.getType();

            if (netType == ConnectivityManager.TYPE_WIFI) {
                type = -101;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager tmgr = (TelephonyManager) TIKChatApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                if (tmgr != null) {
                    type = tmgr.getNetworkType();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapNetworkType(type);
    }

    /**
     * Reads AppPrefs first, then .mcad.dat; a value found in the file is copied into AppPrefs so
     * later calls skip the file read.
     */
    private static String loadDeviceId() {
        String deviceId = AppPrefs.getAndroidId();
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = readIdFile();
            if (!StringUtils.isEmpty(deviceId)) {
                AppPrefs.setAndroidId(deviceId);
            }
        }
        return deviceId;
    }

    /**
     * Stores the ID in AppPrefs and overwrites .mcde.dat; unlike persistDeviceId, it performs no
     * empty check first.
     */
    public static void saveDeviceId(String id) {
        AppPrefs.setDeviceId(id);
        writeAltIdFile(id);
    }

    /**
     * The status value goes to AppPrefs; writeStatusFile records only that a nonzero status was
     * saved, not the value itself.
     */
    public static void saveStatusCode(int status) {
        AppPrefs.setUserStatus(status);
        writeStatusFile(status);
    }

    /**
     * Filled on the first successful lookup in getAppVersionName; if the lookup fails it stays
     * null, so the next call tries again.
     */
    private static String cachedVersion = null;
    private static long cacheTimestamp = -1;

    public static String getAppVersionName() {
        if (cachedVersion == null) {
            try {
                cachedVersion = TIKChatApp.getAppContext().getPackageManager().getPackageInfo(TIKChatApp.getAppContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
        }
        return cachedVersion;
    }

    /**
     * Looks up a fresh TelephonyManager and returns its SIM operator code, or "" when there is no
     * app context.
     */
    public static String getSimOperator2() {
        Context mContext = TIKChatApp.getAppContext();
        if (mContext == null) {
            return "";
        }
        TelephonyManager tableManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return tableManager.getSimOperator();
    }

    private static void writeStatusFile(int status) {
        // A status of 0 leaves any existing .mcus.dat untouched; any other value deletes the file
        // and recreates it empty.
        if (status == 0) {
            return;
        }

        File stFile = new File(getStorageDirectory() + ".mcus.dat");
        if (!stFile.exists()) {
            stFile.getParentFile().mkdirs();
        } else {
            stFile.delete();
        }

        try {
            stFile.createNewFile();
        } catch (Exception e) {

        }
    }

    /**
     * Falls back from the SIM country to the country of the app configuration's locale, and turns
     * a result that is still blank into "".
     */
    public static String getCountryCode() {
        String countryCode = getSimCountryIso();
        if (StringUtils.isBlank(countryCode)) {
            countryCode = TIKChatApp.getInstance().getResources().getConfiguration().locale.getCountry();
        }

        if (StringUtils.isBlank(countryCode)) {
            countryCode = "";
        }
        return countryCode;
    }

    /**
     * Follows the same steps as writeIdFile for .mcde.dat: make the parent directories or delete
     * the old file, recreate it, write the ID with no line ending, and close to flush.
     */
    private static void writeAltIdFile(String id) {
        File idFile = new File(getStorageDirectory() + ".mcde.dat");
        if (!idFile.exists()) {
            idFile.getParentFile().mkdirs();
        } else {
            idFile.delete();
        }

        BufferedWriter bw = null;
        try {
            idFile.createNewFile();
        } catch (Exception e) {
            return;
        }

        if (idFile.exists()) {
            try {
                FileOutputStream outputStream = new FileOutputStream(idFile);
                bw = new BufferedWriter(new OutputStreamWriter(outputStream));
                bw.write(id);
            } catch (Exception e) {

            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
}
