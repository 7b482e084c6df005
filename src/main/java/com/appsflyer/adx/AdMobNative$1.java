package com.appsflyer.adx;

import com.appsflyer.adx.utils.LogUtils;
import com.google.android.gms.ads.AdListener;

class AdMobNative$1 extends AdListener 
{
	private static final String[] stringTable;
	final AdMobNative outer;
	
	// Decodes the obfuscated string table.
	static {
        String[] decoded = new String[4];
        int count = 0;
        String source = "\u0008\u001d\u001co\u0004\u0003&G\u001c\u000b \u000b\u0008\u0019\nH\u0005\u0018\u0011a\u001cT=";
        int length = "\u0008\u001d\u001co\u0004\u0003&G\u001c\u000b \u000b\u0008\u0019\nH\u0005\u0018\u0011a\u001cT=".length();
        char chunkLength = '\u000b';
        int offset = -1;
        decode: while (true) {
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int checkDone;
                if (charCount <= 1) {
                    checkDone = 0;
                } else {
                    checkDone = 1;
                }
                while (true) {
                    if (checkDone != 0) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            int nextCount;
                            int nextOffset;
                            switch (mode) {
                                case 0:
                                    nextCount = count + 1;
                                    decoded[count] = value;
                                    nextOffset = start + chunkLength;
                                    if (nextOffset < length) {
                                        chunkLength = source.charAt(nextOffset);
                                        break;
                                    }
                                    stringTable = decoded;
                                    break decode;
                                default:
                                    nextCount = count + 1;
                                    decoded[count] = value;
                                    offset = start + chunkLength;
                                    if (offset < length) {
                                        chunkLength = source.charAt(offset);
                                        count = nextCount;
                                        continue decode;
                                    }
                                    source = "i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0004LX\u0008|\u0002\u001d\u0000LX\u001arK\u001d\nI\u001cU=\u001f\u0019\u0000\u0008\u000f\u000fi\u000e\u0003\u0003I\u0014\u0002=\u0005\u001e\u0012\u0008\u0010\u000fs\u000f\u0002EG\u0016Ni\u0004Q\u0011@\u001dNs\u000e\u0009\u0011\u0008\u0019\n=\u0005\u0014\u0011_\u0017\u001cv i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0003I\u0011\u0002x\u000f]EX\u0014\u000f~\u000e\u001c\u0000F\u000cT=";
                                    length = "i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0004LX\u0008|\u0002\u001d\u0000LX\u001arK\u001d\nI\u001cU=\u001f\u0019\u0000\u0008\u000f\u000fi\u000e\u0003\u0003I\u0014\u0002=\u0005\u001e\u0012\u0008\u0010\u000fs\u000f\u0002EG\u0016Ni\u0004Q\u0011@\u001dNs\u000e\u0009\u0011\u0008\u0019\n=\u0005\u0014\u0011_\u0017\u001cv i\u001c#r\u0009Q\u000bI\u000c\u0007k\u000eQ\u0003I\u0011\u0002x\u000f]EX\u0014\u000f~\u000e\u001c\u0000F\u000cT="
                                            .length();
                                    chunkLength = 'Q';
                                    nextOffset = -1;
                                    break;
                            }
                            start = nextOffset + 1;
                            chunk = source.substring(start, start + chunkLength);
                            count = nextCount;
                            mode = 0;
                            break;
                        }
                        checkDone = 0;
                        continue;
                    }
                    int position = index;
                    char[] target = chars;
                    while (true) {
                        char current = target[index];
                        int key;
                        switch (position % 7) {
                            case 0:
                                key = 40;
                                break;
                            case 1:
                                key = 120;
                                break;
                            case 2:
                                key = 110;
                                break;
                            case 3:
                                key = 29;
                                break;
                            case 4:
                                key = 107;
                                break;
                            case 5:
                                key = 113;
                                break;
                            default:
                                key = 101;
                                break;
                        }
                        target[index] = (char) (key ^ current);
                        index = position + 1;
                        if (charCount != 0) {
                            checkDone = 1;
                            break;
                        }
                        target = chars;
                        position = index;
                        index = charCount;
                    }
                }
            }
        }
    }

    AdMobNative$1(final AdMobNative outer) {
        this.outer = outer;
    }
	
	@Override
	public void onAdFailedToLoad(final int errorCode) {

        final boolean flipFlag = AdMobNative.flipFlag;
        LogUtils.log(stringTable[2]);
        LogUtils.log(stringTable[3] + AdMobNative.getPlacementId(this.outer) + stringTable[1] + this.outer.adUnitId + stringTable[0]+ errorCode);

        if (!flipFlag) {
            if (this.outer.listener != null) {
                this.outer.listener.onFalse();
            }
        }

        if (!flipFlag)
            if (this.outer.adViewListener == null)
                return;
        this.outer.adViewListener.onError(new Ad(AdMobNative.getPlacementId(this.outer), this.outer.adUnitId));
    }
}
