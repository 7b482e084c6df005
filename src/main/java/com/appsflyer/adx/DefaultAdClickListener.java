package com.appsflyer.adx;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.appsflyer.adx.utils.InternalAdListerner;

class DefaultAdClickListener
        implements View.OnClickListener {
    private static final String viewAction;

    static {
        // Decodes the obfuscated constant with a repeating 7-byte XOR key
        char[] chars = "gkB\u0000'\nT(lH\u0006-\rD(dE\u0006!\u000c^(So7\u001f".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 6;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 114;
                    break;
                case 4:
                    key = 72;
                    break;
                case 5:
                    key = 99;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        viewAction = new String(chars).intern();
    }

    final DefaultAdRenderer renderer;
    final String url;

    DefaultAdClickListener(DefaultAdRenderer renderer, String url) {
        this.renderer = renderer;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        boolean flipFlag = AdMobNative.flipFlag;
        Intent intent = new Intent(viewAction);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        renderer.loader.owner.context.startActivity(intent);
        InternalAdListerner internalAdListerner = renderer.loader.owner.internalListener;
        if (!flipFlag) {
            if (internalAdListerner == null) {
                return;
            }

            internalAdListerner = renderer.loader.owner.internalListener;
        }
        internalAdListerner.onClick();
    }

}
