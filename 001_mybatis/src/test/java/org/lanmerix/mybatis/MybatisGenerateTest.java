/*
 * Runs a full generation through GeneratorRun against an in-memory H2 database, then drives the
 * generated service, mapper and XML on order_item, whose primary key spans two columns. The
 * generated classes exist only in the compiled output, so each type is loaded by name through the
 * MyBatis default class loader, and each method is reached by reflection through call.
 */
package org.lanmerix.mybatis;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lanmerix.GeneratorRun;

class MybatisGenerateTest {

    @TempDir
    Path dir;

    /**
     * 生成的 service -> mapper -> XML 对联合主键表做增改查删
     */
    @Test
    void generatedLayerRunsCrudOnTheTable() throws Exception {
        SqlSessionFactoryBuilder builder = new SqlSessionFactoryBuilder();
        // Autocommit is on, so each insert, update and delete is committed before the next step
        // reads the table.
        try (SqlSession session = builder.build(GeneratorRun.generate(dir)).openSession(true)) {
            ClassLoader loader = Resources.getDefaultClassLoader();
            Class<?> mapper = loader.loadClass("com.demo.mapper.OrderItemMapper");
            // The service impl must have a public constructor taking the mapper interface; it
            // receives the MyBatis mapper proxy from the session.
            Object service = loader.loadClass("com.demo.service.impl.OrderItemServiceImpl")
                    .getConstructor(mapper).newInstance(session.getMapper(mapper));
            Object item = loader.loadClass("com.demo.entity.OrderItem").getConstructor().newInstance();
            call(item, "setOrderId", 7L);
            call(item, "setLineNo", 1);
            call(item, "setPrice", new BigDecimal("9.50"));
            assertEquals(1, call(service, "insert", item));
            call(item, "setPrice", new BigDecimal("12.00"));
            assertEquals(1, call(service, "update", item));
            // selectByKey takes both key parts, 7L and 1. BigDecimal.equals also compares scale,
            // so the price must come back from decimal(10,2) as 12.00, not 12.0.
            assertEquals(new BigDecimal("12.00"), call(call(service, "selectByKey", 7L, 1), "getPrice"));
            assertEquals(1, call(service, "deleteByKey", 7L, 1));
            // After the delete the table holds no rows, so selectAll returns an empty list.
            assertEquals(List.of(), call(service, "selectAll"));
        }
    }

    /**
     * Picks the first public method whose name and argument count match, without comparing
     * parameter types; boxed arguments such as 7L and 1 are unboxed by invoke when the parameter
     * is primitive, and NoSuchMethodException is thrown when nothing matches.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
