/*
 * Converts database names into Java class, field and variable names.
 */
package org.lanmerix.util;

public class StrUtil {

    // 下划线名转大驼峰, 如 user_info 得 UserInfo
    public static String toPascalCase(String name) {
        StringBuilder sb = new StringBuilder();
        // Any run of characters other than letters and digits splits the name, so "order-item__x"
        // gives OrderItemX; only each part's first letter is raised, so ORDER_ID gives ORDERID,
        // and the empty part left by a leading separator is skipped.
        for (String part : name.split("[^A-Za-z0-9]+")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }

    // 下划线名转小驼峰, 如 user_info 得 userInfo
    public static String toCamelCase(String name) {
        return uncapitalize(toPascalCase(name));
    }

    public static String uncapitalize(String text) {
        // An empty string is returned unchanged.
        return text.isEmpty() ? text : Character.toLowerCase(text.charAt(0)) + text.substring(1);
    }
}
