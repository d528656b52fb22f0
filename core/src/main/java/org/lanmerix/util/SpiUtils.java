/*
 * Looks up implementations registered under META-INF/services through ServiceLoader.
 */
package org.lanmerix.util;

import java.util.ServiceLoader;

public class SpiUtils {

    /**
     * @return META-INF/services 中登记的第一个实现, 每次调用新建实例
     */
    public static <T> T getSingle(Class<T> type) {
        // A fresh ServiceLoader instantiates only the first provider it finds; with none it throws
        // IllegalStateException naming the type.
        return ServiceLoader.load(type).findFirst().orElseThrow(() ->
                new IllegalStateException("no " + type.getName() + " registered in META-INF/services"));
    }
}
