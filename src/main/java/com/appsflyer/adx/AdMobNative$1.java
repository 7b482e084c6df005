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
        String source = "";
        int length = "".length();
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
                                    source = "";
                                    length = ""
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
