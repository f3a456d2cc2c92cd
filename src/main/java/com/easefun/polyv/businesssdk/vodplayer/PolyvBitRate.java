/*
 * Lists the playback quality levels, each with a ranking number where larger means clearer, a
 * display name and a position in a video URL list. A static initializer runs once at class load
 * and precomputes tables over the three non-automatic levels (liuChang, gaoQing, chaoQing). These
 * are prefix tables keyed by count, plus the lowest level, the highest level and a highest-first
 * list. The static lookups then read those tables or scan values().
 */
package com.easefun.polyv.businesssdk.vodplayer;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 清晰度，数越大越清晰
 */
public enum PolyvBitRate {
    /**
     * Automatic level has ranking 0, so it sorts below every fixed level and is left out of the
     * precomputed tables.
     */
    ziDong(0) {
        @Override
        public String getName() {
            return ziDongName;
        }

        @Override
        public int getIndexByVideoUrlList() {
            return 0;
        }
    },
    liuChang(1) {
        @Override
        public String getName() {
            return liuChangName;
        }

        @Override
        public int getIndexByVideoUrlList() {
            return 0;
        }
    },
    gaoQing(2) {
        @Override
        public String getName() {
            return gaoQingName;
        }

        @Override
        public int getIndexByVideoUrlList() {
            return 1;
        }
    },
    chaoQing(3) {
        @Override
        public String getName() {
            return chaoQingName;
        }

        @Override
        public int getIndexByVideoUrlList() {
            return 2;
        }
    };

    /**
     * getName reads these on each call, but the static initializer copies them into nameArray
     * once, so later assignments change getName results and not getBitRateNameArray results.
     */
    public static String ziDongName = "自动";
    public static String liuChangName = "流畅";
    public static String gaoQingName = "高清";
    public static String chaoQingName = "超清";

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    /**
     * ziDong and liuChang both map to 0, gaoQing to 1 and chaoQing to 2.
     */
    public abstract int getIndexByVideoUrlList();

    public abstract String getName();

    public int getNum() {
        return num;
    }

    /**
     * Both tables are keyed 1 to 3 by how many levels to take from the lowest; key 2 maps to the
     * names of liuChang and gaoQing and to the list [liuChang, gaoQing].
     */
    private static final SparseArray<String[]> nameArray = new SparseArray<>();
    private static final SparseArray<List<PolyvBitRate>> bitRateArray = new SparseArray<>();

    private static final PolyvBitRate minBitRate;
    private static final PolyvBitRate maxBitRate;
    private static final List<PolyvBitRate> descBitRateList;

    static {
        List<PolyvBitRate> bitRateList = Arrays.asList(Arrays.copyOfRange(PolyvBitRate.values(), 1, PolyvBitRate.values().length));

        for (int i = 1, size = bitRateList.size(); i <= size; i++) {
            String[] nameArray = new String[i];
            List<PolyvBitRate> bitRateSubList = new ArrayList<>(i);

            for (int j = 0; j < i; j++) {
                PolyvBitRate currBitRate = bitRateList.get(j);
                nameArray[j] = currBitRate.getName();
                bitRateSubList.add(currBitRate);
            }

            PolyvBitRate.nameArray.append(i, nameArray);
            PolyvBitRate.bitRateArray.append(i, bitRateSubList);
        }

        minBitRate = bitRateList.get(0);
        maxBitRate = bitRateList.get(bitRateList.size() - 1);
        // Reversing in place flips the array copy behind the fixed-size list, giving [chaoQing,
        // gaoQing, liuChang]; it runs after min and max are read, so those stay liuChang and
        // chaoQing.
        Collections.reverse(bitRateList);
        descBitRateList = bitRateList;
    }

    public static PolyvBitRate getMinBitRate() {
        return minBitRate;
    }

    public static PolyvBitRate getMinBitRateFromAll() {
        return ziDong;
    }

    public static PolyvBitRate getMaxBitRate() {
        return maxBitRate;
    }

    /**
     * A size outside 1 to 3 makes the SparseArray lookup return null, and the next line then
     * throws NullPointerException; size 2 returns gaoQing.
     */
    public static PolyvBitRate getMaxBitRate(int size) {
        List<PolyvBitRate> bitRateList = bitRateArray.get(size);
        PolyvBitRate currMaxBitRate = bitRateList.get(bitRateList.size() - 1);
        return currMaxBitRate;
    }

    public static String[] getBitRateNameArray(int num) {
        return nameArray.get(num);
    }

    public static List<PolyvBitRate> getBitRateList(int num) {
        return bitRateArray.get(num);
    }

    @Nullable
    public static PolyvBitRate getBitRate(int num) {
        return getBitRate(num, null);
    }

    /**
     * Matches against all four levels including ziDong, so num 0 gives ziDong and an unknown num
     * such as 5 gives defaultBitRate.
     */
    public static PolyvBitRate getBitRate(int num, PolyvBitRate defaultBitRate) {
        for (PolyvBitRate bitRate : PolyvBitRate.values()) {
            if (bitRate.getNum() == num) {
                return bitRate;
            }
        }
        return defaultBitRate;
    }

    @Nullable
    public static String getBitRateName(int num) {
        PolyvBitRate bitRate = getBitRate(num);
        if (bitRate == null) {
            return "";
        }
        return bitRate.getName();
    }

    @NonNull
    public static List<PolyvBitRate> getDescBitRateList() {
        return getDescBitRateList(true);
    }

    @NonNull
    public static List<PolyvBitRate> getDescBitRateList(boolean containZiDong) {
        // The true branch hands out the shared cached list itself, on which set works but add
        // throws; the false branch builds a fresh ArrayList on each call.
        if (containZiDong) {
            return descBitRateList;
        } else {
            List<PolyvBitRate> bitRateList = new ArrayList<>();
            for (PolyvBitRate bitRate : descBitRateList) {
                if (bitRate == ziDong) {
                    continue;
                }
                bitRateList.add(bitRate);
            }
            return bitRateList;
        }
    }
}
