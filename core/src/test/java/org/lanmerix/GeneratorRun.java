/*
 * Drives a whole generation end to end: it creates three tables in a named in-memory H2 database,
 * writes a properties file pointing the generator at it, runs Generator.main, compiles every
 * generated Java file against the test classpath, and loads every generated XML mapper into a
 * MyBatis Configuration. Callers receive that Configuration and load the generated classes through
 * the class loader installed as the MyBatis default.
 */
package org.lanmerix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * 测试助手: 在H2内存库建表, 用启动类生成文件, 编译生成的Java文件, 再用MyBatis读取生成的XML
 */
public class GeneratorRun {

    // id not first: the result map lists ids first; order1item: in the column lookup '_' also matches '1'
    public static final String DDL = "create table user_info (user_name varchar(50), id int primary key, birthday date);"
            + "create table order_item (order_id bigint, line_no int, price decimal(10,2), primary key (order_id, line_no));"
            + "create table order1item (note varchar(200))";

    /**
     * @return 连到该H2库并载入了生成的XML的MyBatis配置; 生成的类由 Resources.getDefaultClassLoader() 加载
     */
    public static Configuration generate(Path dir) throws Exception {
        // The database is named after the temp directory, so each test gets its own;
        // DB_CLOSE_DELAY=-1 keeps it alive after this connection closes so later connections see
        // the tables, and DATABASE_TO_LOWER stores names in lowercase.
        String url = "jdbc:h2:mem:" + dir.getFileName() + ";DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE";
        try (Connection conn = DriverManager.getConnection(url)) {
            conn.createStatement().execute(DDL);
        }
        Path out = dir.resolve("out");
        // No tables key, so every table is generated; no user or password, and the default
        // suffixes apply.
        Path config = Files.writeString(dir.resolve("gen.properties"), "jdbc.url=" + url + "\noutput=" + out
                + "\npackage.entity=com.demo.entity\npackage.mapper=com.demo.mapper"
                + "\npackage.service=com.demo.service\npackage.serviceImpl=com.demo.service.impl");
        Generator.main(new String[]{config.toString()});

        List<Path> files;
        try (Stream<Path> walk = Files.walk(out)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // Compiled against the test's own classpath, so the generated code sees the same libraries
        // as the part under test.
        List<String> javac = new ArrayList<>(List.of("-d", dir.resolve("classes").toString(),
                "-cp", System.getProperty("java.class.path")));
        files.stream().map(Path::toString).filter(f -> f.endsWith(".java")).forEach(javac::add);
        // javac returns 0 on success; null streams send its diagnostics to the standard streams,
        // and any compile error fails here.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(String[]::new)));

        // Set before the XML is parsed, since MyBatis resolves the mapper and entity classes named
        // there through this loader; its parent is the system class loader, so test classes stay
        // visible.
        Resources.setDefaultClassLoader(new URLClassLoader(new URL[]{dir.resolve("classes").toUri().toURL()}));
        // Each connection from the unpooled data source opens the same named database.
        Configuration conf = new Configuration(new Environment("h2", new JdbcTransactionFactory(),
                new UnpooledDataSource("org.h2.Driver", url, null, null)));
        for (Path xml : files) {
            if (xml.toString().endsWith(".xml")) {
                try (InputStream in = Files.newInputStream(xml)) {
                    // The file path serves as the resource name; parsing registers the statements
                    // in this Configuration.
                    new XMLMapperBuilder(in, conf, xml.toString(), conf.getSqlFragments()).parse();
                }
            }
        }
        return conf;
    }
}
