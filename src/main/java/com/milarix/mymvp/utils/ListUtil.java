package com.milarix.mymvp.utils;

import java.util.List;

/**
 * 列表工具。
 */
public class ListUtil {

    /** 列表为 null 或没有元素时返回 true */
    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }
}
