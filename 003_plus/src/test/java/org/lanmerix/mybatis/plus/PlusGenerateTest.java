/*
 * Checks the MyBatis-Plus part in two ways: a full run through GeneratorRun, which also compiles
 * the output, and a direct pass over one table showing that a configured service impl superclass
 * replaces the default. The second test assembles every type in enum order because the service
 * impl meta reads the entity, mapper and service metas.
 */
package org.lanmerix.mybatis.plus;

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
import org.lanmerix.mybatis.plus.assembler.MPAssemblerFactory;
import org.lanmerix.mybatis.plus.renderer.MPRendererFactory;
import org.lanmerix.props.ClassInterfaceMeta;
import org.lanmerix.props.ClassType;

class PlusGenerateTest {

    @TempDir
    Path dir;

    @Test
    void generatesFilesThatCompileAgainstMybatisPlus() throws Exception {
        GeneratorRun.generate(dir);
        String entity = Files.readString(dir.resolve("out/com/demo/entity/UserInfo.java"));
        // id is user_info's only key column, though declared second, and its int type maps to
        // Integer.
        assertTrue(entity.contains("@TableId\n    private Integer id;"), entity);
    }

    @Test
    void configuredServiceImplSuperClassReplacesServiceImpl() {
        Context context = new Context();
        context.getSuperClassConfig().setServiceImpl(ClassInterfaceMeta.builder().className("com.demo.BaseServiceImpl").build());
        TableContext tc = new TableContext(new Table("user_info", List.of()));
        MPAssemblerFactory assemblers = new MPAssemblerFactory();
        // Same order as Generator.main; skipping an earlier type would leave a later assembler
        // reading a null meta.
        for (ClassType type : ClassType.values()) {
            assemblers.getAssembler(type).assemble(context, tc);
        }
        String serviceImpl = new MPRendererFactory().getRenderer(ClassType.SERVICE_IMPL).render(tc);
        assertTrue(serviceImpl.contains("import com.demo.BaseServiceImpl;")
                && serviceImpl.contains("class UserInfoServiceImpl extends BaseServiceImpl implements UserInfoService {"), serviceImpl);
    }
}
