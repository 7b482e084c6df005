package com.appsflyer.adx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class NetworkUtils {
    private static final String[] strings;
    private static EncryptionUtils encryption;

    // Decodes the XOR-masked string table, read from two source strings in turn.
    static {
        String[] decoded = new String[16];
        int outputIndex = 0;
        String source = "Djb:\u000e`AQft\u000fbjk;DcY\u0010ny:H\u007fC\u0010\u0005Tnn/\u001c\u000b\u0010nt=Vu_Uk n\u0005e[\\c\u0019\u0008|`y/UyB^\u0005Ua7\u001br\u0006Qln'N~\u0004`@I\u001a\u000cS`t DsYYys:X";
        int length = "Djb:\u000e`AQft\u000fbjk;DcY\u0010ny:H\u007fC\u0010\u0005Tnn/\u001c\u000b\u0010nt=Vu_Uk n\u0005e[\\c\u0019\u0008|`y/UyB^\u0005Ua7\u001br\u0006Qln'N~\u0004`@I\u001a\u000cS`t DsYYys:X".length();
        char chunkSize = 10;
        int index = -1;
        l1: while (true) {
            int start = index + 1;
            String chunk = source.substring(start, start + chunkSize);
            int segmentIndex = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                boolean flag = charCount > 1;
                while (true) {
                    if (flag) {
                        if (charCount <= pos) {
                            String s = new String(chars).intern();
                            int next;
                            int nextIndex;
                            switch (segmentIndex) {
                                case 0:
                                    next = outputIndex + 1;
                                    decoded[outputIndex] = s;
                                    nextIndex = start + chunkSize;
                                    if (nextIndex < length) {
                                        chunkSize = source.charAt(nextIndex);
                                        break;
                                    }
                                    strings = decoded;
                                    encryption = new EncryptionUtils();
                                    break l1;
                                default:
                                    next = outputIndex + 1;
                                    decoded[outputIndex] = s;
                                    index = start + chunkSize;
                                    if (index < length) {
                                        chunkSize = source.charAt(index);
                                        outputIndex = next;
                                        continue l1;
                                    }
                                    source = "e|\u007f<\u000cQJUan\u0006qly+Qd\u0006s`u%Hu\u000fqly+Qd\u0000|nt)TqJU\ncjncb\u007fB[f\u007f }``'M|L\u001f:4~\u00018aYao6\u001a0l^kh!Ht\u0004\u0010N~\u0016";
                                    length = "e|\u007f<\u000cQJUan\u0006qly+Qd\u0006s`u%Hu\u000fqly+Qd\u0000|nt)TqJU\ncjncb\u007fB[f\u007f }``'M|L\u001f:4~\u00018aYao6\u001a0l^kh!Ht\u0004\u0010N~\u0016".length();
                                    chunkSize = 10;
                                    nextIndex = -1;
                                    break;
                            }
                            start = nextIndex + 1;
                            chunk = source.substring(start, start + chunkSize);
                            outputIndex = next;
                            segmentIndex = 0;
                            break;
                        }
                        flag = false;
                        continue;
                    }
                    int keyIndex = pos;
                    char[] target = chars;
                    while (true) {
                        int key;
                        char original = target[pos];
                        switch (keyIndex % 7) {
                            case 0:
                                key = 48;
                                break;
                            case 1:
                                key = 15;
                                break;
                            case 2:
                                key = 26;
                                break;
                            case 3:
                                key = 78;
                                break;
                            case 4:
                                key = 33;
                                break;
                            case 5:
                                key = 16;
                                break;
                            default:
                                key = 45;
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
                }
            }
        }
    }

    private static String buildEncryptedQuery(Map<String, String> values) throws Exception {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            sb.append(URLEncoder.encode(entry.getKey(), strings[4]));
            sb.append("=");
            sb.append(URLEncoder.encode(entry.getValue(), strings[4]));
        }
        if (sb.length() == 0) {
            return "";
        }
        return strings[2] + URLEncoder.encode(encryption.encrypt(sb.toString()), strings[4]);
    }

    public static Bitmap getBitmapFromUrl(String url, Bitmap defaultImage) {
        Bitmap bitmap;
        try {
            URL aURL = new URL(url);
            InputStream stream = aURL.openStream();
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e) {
            bitmap = defaultImage;
        }
        return bitmap;
    }

    public static String getContentString(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setReadTimeout(5000);
            connection.addRequestProperty(strings[10], strings[15]);
            connection.addRequestProperty(strings[13], strings[6]);
            connection.addRequestProperty(strings[11], strings[0]);
            int status = connection.getResponseCode();
            boolean redirect = false;
            if (status != HttpURLConnection.HTTP_OK && (status == HttpURLConnection.HTTP_MOVED_TEMP || status == HttpURLConnection.HTTP_MOVED_PERM || status == HttpURLConnection.HTTP_SEE_OTHER)) {
                redirect = true;
            }
            if (redirect) {
                String newUrl = connection.getHeaderField(strings[5]);
                String cookies = connection.getHeaderField(strings[14]);
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty(strings[12], cookies);
                connection.addRequestProperty(strings[10], strings[15]);
                connection.addRequestProperty(strings[13], strings[6]);
                connection.addRequestProperty(strings[11], strings[0]);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer response = new StringBuffer();
            while (true) {
                String inputLine = in.readLine();
                if (inputLine == null) {
                    break;
                }
                response.append(inputLine);
            }
            in.close();
            return response.toString();
        } catch (Exception e) {
            LogUtils.log(e);
            return "";
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(strings[9])).getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public static void loadImageToImageView(final ImageView target, final String url, final Bitmap defaultImage) {
        final Handler handler = new Handler();
        // Shows the default bitmap until the image arrives.
        new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.setImageBitmap(defaultImage);
                    }
                });
            }
        }.run();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getBitmapFromUrl(url, defaultImage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    public static String postEncryptedContent(String url, Map<String, String> map) {
        String response = "";
        try {
            if (map == null) {
                map = new HashMap<>();
            }
            String postParams = buildEncryptedQuery(map);
            HttpURLConnection conn = (HttpsURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod(strings[8]);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, strings[4]));
            writer.write(postParams);
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while (true) {
                    String line = in.readLine();
                    if (line == null) {
                        break;
                    }
                    response = response + line;
                }
                in.close();
                response = new String(encryption.decrypt(response));
            }
            LogUtils.log(strings[1] + map.get(strings[7]) + strings[3] + response);
            return response;
        } catch (Exception e) {
            LogUtils.log(e);
            return response;
        }
    }

    public static void postEncryptedContent(String url, Map<String, String> map, RequestCallback requestCallback) {
        boolean controlFlag = UtilsX.controlFlag;
        String response = "";
        try {
            if (!controlFlag) {
                if (map == null) {
                    map = new HashMap<>();
                }
            }
            String postParams = buildEncryptedQuery(map);
            HttpURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
            con.setReadTimeout(10000);
            con.setConnectTimeout(10000);
            con.setRequestMethod(strings[8]);
            con.setDoInput(true);
            con.setDoOutput(true);
            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, strings[4]));
            writer.write(postParams);
            writer.flush();
            writer.close();
            os.close();
            int responseCode = con.getResponseCode();
            if (!controlFlag) {
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    while (true) {
                        String line = in.readLine();
                        if (line == null) {
                            break;
                        }
                        response = response + line;
                    }
                    in.close();
                    response = new String(encryption.decrypt(response));
                }
                LogUtils.log(strings[1] + map.get(strings[7]) + strings[3] + response);
            }
            if (!controlFlag && requestCallback == null) {
                return;
            }
            requestCallback.onCompleted(response);
        } catch (Exception e) {
            e.printStackTrace();
            if (controlFlag || requestCallback != null) {
                requestCallback.onFailed();
            }
        }
    }
}
