/*
 * Command-line entry point: loads the properties file named by the first argument, fills a Context
 * from its package., suffix. and superClass. keys, reads the listed tables over JDBC, and writes
 * one file per ClassType for each table. Assemblers and renderers come from the factories
 * registered through ServiceLoader. Assembly and rendering alternate in enum order on one shared
 * TableContext, so each type is rendered right after its meta is built and later assemblers find
 * the earlier metas already set.
 */
package org.lanmerix;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.assembler.def.DefaultAssemblerFactory;
import org.lanmerix.api.render.def.DefaultRendererFactory;
import org.lanmerix.context.Context;
import org.lanmerix.db.Table;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ClassMeta;
import org.lanmerix.props.ClassType;
import org.lanmerix.util.SpiUtils;

/**
 * 启动类: 读取配置文件和表, 用 classpath 中登记的组装工厂和渲染器工厂为每张表生成文件
 *
 */
public class Generator {

    public static void main(String[] args) throws Exception {
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(args[0]))) {
            props.load(reader);
        }
        Context context = new Context();
        // Values are used as given after Config.read trims them.
        context.getPackageConfig().load(props, "package.", s -> s);
        context.getNamingSuffixConfig().load(props, "suffix.", s -> s);
        // An empty value becomes null, which clears the superclass for that type.
        context.getSuperClassConfig().load(props, "superClass.",
                s -> s.isEmpty() ? null : ClassInterfaceMeta.builder().className(s).build());
        // A comma-separated list; blank items are dropped, so "a, ,b" gives [a, b], and a missing
        // key gives an empty list, which Table.read treats as every table.
        List<String> names = Arrays.stream(props.getProperty("tables", "").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        // Defaults to a directory named generated, resolved against the working directory.
        Path output = Path.of(props.getProperty("output", "generated").trim());

        // Each part registers its factory subclass; the first one found is used, and none found
        // throws IllegalStateException.
        DefaultAssemblerFactory assemblers = SpiUtils.getSingle(DefaultAssemblerFactory.class);
        DefaultRendererFactory renderers = SpiUtils.getSingle(DefaultRendererFactory.class);
        try (Connection conn = DriverManager.getConnection(props.getProperty("jdbc.url"),
                props.getProperty("jdbc.user"), props.getProperty("jdbc.password"))) {
            for (Table table : Table.read(conn, names)) {
                TableContext tc = new TableContext(table);
                for (ClassType type : ClassType.values()) {
                    assemblers.getAssembler(type).assemble(context, tc);
                    ClassMeta meta = tc.getClassMeta(type);
                    // MAPPER_XML shares the mapper meta, so the XML is named after the mapper,
                    // e.g. output/mapper/OrderItemMapper.xml, while Java files follow the package
                    // path, e.g. com/demo/entity/OrderItem.java.
                    Path file = type == ClassType.MAPPER_XML
                            ? output.resolve("mapper").resolve(meta.getSimpleName() + ".xml")
                            : output.resolve(meta.getClassName().replace('.', '/') + ".java");
                    // Parent directories are created first; writeString replaces any file already
                    // there.
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, renderers.getRenderer(type).render(tc));
                    System.out.println("wrote " + file);
                }
            }
        }
    }
}
