/*
 * Orders ad entries, given as JSONObjects, by one integer field so that AdLoadTask's sort puts the
 * highest value first; entries lacking the field rank as 0.
 */
package com.appsflyer.adx;

import java.util.Comparator;

import org.json.JSONObject;

class AdSortComparator implements Comparator {
    /**
     * Name of the integer field read by compare, set once when the class loads.
     */
    private static final String sortKey;

    // Decodes the XOR-masked key.
    static {
        char[] chars = "4@l\u0015q".toCharArray();
        int length = chars.length;
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 112;
                    break;
                case 4:
                    key = 3;
                    break;
                case 5:
                    key = 31;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
            i++;
        } while (length > i);
        sortKey = new String(chars).intern();
    }

    final AdLoadTask owner;

    AdSortComparator(AdLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        JSONObject left = (JSONObject) lhs;
        // Subtracting left from right gives descending order: left 5 and right 2 returns -3, so
        // left comes first; equal values return 0.
        return ((JSONObject) rhs).optInt(sortKey, 0) - left.optInt(sortKey, 0);
    }
}
