package com.appsflyer.adx.utils;

import android.util.Log;

public class LogUtils {
    private static final String[] logStrings;
    public static boolean DEBUG = false;
    public static boolean verbose;

    // Decodes the XOR-masked string table.
    static {
        String[] decoded = new String[2];
        int length = "7\u001b1i\u001f\u0009\u000br\u001b/j\n\u0017N3^2vK\u0014Nk\u001f5uB\u0003^\u001a\u0004".length();
        int index = -1;
        char chunkSize = 26;
        int outIndex = 0;
        l1: while (true) {
            int start = index + 1;
            char[] chars = "7\u001b1i\u001f\u0009\u000br\u001b/j\n\u0017N3^2vK\u0014Nk\u001f5uB\u0003^\u001a\u0004".substring(start, start + chunkSize).toCharArray();
            int charCount = chars.length;
            boolean flag = charCount > 1;
            int pos = 0;
            while (true) {
                if (!flag) {
                    char[] target = chars;
                    int keyIndex = pos;
                    while (true) {
                        int key;
                        char original = target[pos];
                        switch (keyIndex % 7) {
                            case 0:
                                key = 31;
                                break;
                            case 1:
                                key = 126;
                                break;
                            case 2:
                                key = 92;
                                break;
                            case 3:
                                key = 25;
                                break;
                            case 4:
                                key = 107;
                                break;
                            case 5:
                                key = 112;
                                break;
                            default:
                                key = 43;
                                break;
                        }
                        target[pos] = (char) (key ^ original);
                        pos = keyIndex + 1;
                        if (charCount != 0) {
                            flag = true;
                            break;
                        }
                        target = chars;
                        keyIndex = pos;
                        pos = charCount;
                    }
                } else if (charCount <= pos) {
                    String s = new String(chars).intern();
                    int next = outIndex + 1;
                    decoded[outIndex] = s;
                    index = start + chunkSize;
                    if (index >= length) {
                        break l1;
                    }
                    chunkSize = ("7\u001b1i\u001f\u0009\u000br\u001b/j\n\u0017N3^2vK\u0014Nk\u001f5uB\u0003^\u001a\u0004").charAt(index);
                    outIndex = next;
                    break;
                } else {
                    flag = false;
                }
            }
        }
        logStrings = decoded;
    }

    public static void log(Exception e) {
        if (DEBUG) {
            if (e == null) {
                Log.e(logStrings[1], logStrings[0]);
            } else {
                Log.e(logStrings[1], e.getMessage(), e);
            }
        }
    }

    public static void log(Exception e, String tag) {
        if (DEBUG) {
            if (e == null) {
                Log.d(tag, logStrings[0]);
            } else {
                Log.e(tag, e.getMessage(), e);
            }
        }
    }

    public static void log(String msg) {
        boolean controlFlag = UtilsX.controlFlag;
        if (DEBUG) {
            if (!controlFlag) {
                if (msg != null && !msg.isEmpty()) {
                    Log.d(logStrings[1], msg);
                    return;
                }
                Log.d(logStrings[1], logStrings[0]);
                return;
            }
            Log.d(msg, logStrings[0]);
            Log.d(logStrings[1], msg);
        }
    }

    public static void log(String msg, String tag) {
        if (DEBUG) {
            if (msg != null && !msg.isEmpty()) {
                Log.d(tag, msg);
            } else {
                Log.d(tag, logStrings[0]);
            }
        }
    }

    public static void logError(Exception e) {
        if (DEBUG) {
            if (e == null) {
                Log.d(logStrings[1], logStrings[0]);
            } else {
                Log.e(logStrings[1], e.getMessage(), e);
            }
        }
    }
}
