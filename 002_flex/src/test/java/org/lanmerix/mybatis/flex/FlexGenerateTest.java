/*
 * Checks the MyBatis-Flex part in two ways: a full run through GeneratorRun, which also compiles
 * the output, and a direct assembler-and-renderer pass over one table showing that a configured
 * mapper superclass replaces the default. The second test assembles the entity before the mapper
 * because the mapper meta is built from the entity meta.
 */
package org.lanmerix.mybatis.flex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lanmerix.GeneratorRun;
import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.context.Context;
import org.lanmerix.db.Table;
import org.lanmerix.mybatis.flex.assembler.MFAssemblerFactory;
import org.lanmerix.mybatis.flex.renderer.MFRendererFactory;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ClassType;

class FlexGenerateTest {

    @TempDir
    Path dir;

    @Test
    void generatesFilesThatCompileAgainstMybatisFlex() throws Exception {
        GeneratorRun.generate(dir);
        String entity = Files.readString(dir.resolve("out/com/demo/entity/OrderItem.java"));
        // The expected text includes the newline, so any change to the template's line layout
        // fails this check.
        assertTrue(entity.contains("@Table(\"order_item\")\npublic class OrderItem {"), entity);
        // 联合主键的每一列都标 @Id
        assertTrue(entity.contains("@Id\n    private Long orderId;") && entity.contains("@Id\n    private Integer lineNo;"), entity);
    }

    @Test
    void configuredMapperSuperClassReplacesBaseMapper() {
        Context context = new Context();
        context.getSuperClassConfig().setMapper(ClassInterfaceMeta.builder().className("com.demo.CrudMapper").build());
        // A table with no columns is enough here, since only the class names reach the checked
        // text.
        TableContext tc = new TableContext(new Table("user_info", List.of()));
        MFAssemblerFactory assemblers = new MFAssemblerFactory();
        assemblers.getAssembler(ClassType.ENTITY).assemble(context, tc);
        // Runs after the entity step, whose meta it reads.
        assemblers.getAssembler(ClassType.MAPPER).assemble(context, tc);
        String mapper = new MFRendererFactory().getRenderer(ClassType.MAPPER).render(tc);
        assertTrue(mapper.contains("import com.demo.CrudMapper;") && mapper.contains("interface UserInfoMapper extends CrudMapper {"), mapper);
    }
}
