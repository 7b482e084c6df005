/*
 * Orders JSON objects from highest to lowest by one integer field, so that a sort using this
 * comparator puts the largest value first; objects without the field rank as if it were zero.
 */
package com.appsflyer.adx;

import java.util.Comparator;

import org.json.JSONObject;

/**
 * AdX ad view order comparator
 *
 *
 */
class AdViewOrderComparator implements Comparator {
        private static final String sortKey = decodeString(")yja\u001a");

        final AdViewResponseHandler outer;

        AdViewOrderComparator(AdViewResponseHandler outer) {
                this.outer = outer;
        }

        /**
         * Each character is XORed with the key for its position and the result is interned.
         */
        private static String decodeString(String encoded) {
                char[] chars = encoded.toCharArray();
                int index = 0;
                do {
                        chars[index] = (char) (keyAt(index) ^ chars[index]);
                        index++;
                } while (index < chars.length);
                return new String(chars).intern();
        }

        /**
         * The key repeats every seven positions, so index 8 uses the same value as index 1, namely
         * 11.
         */
        private static int keyAt(int index) {
                switch (index % 7) {
                        case 0:
                                return 70;
                        case 1:
                                return 11;
                        case 2:
                                return 14;
                        case 3:
                                return 4;
                        case 4:
                                return 104;
                        case 5:
                                return 54;
                        default:
                                return 33;
                }
        }

        @Override
        public int compare(Object obj1, Object obj2) {
                JSONObject first = (JSONObject) obj1;
                JSONObject second = (JSONObject) obj2;

                // With first at 2 and second at 5 this returns 3, a positive result, so first
                // sorts after second.
                return second.optInt(sortKey, 0) - first.optInt(sortKey, 0);}}
