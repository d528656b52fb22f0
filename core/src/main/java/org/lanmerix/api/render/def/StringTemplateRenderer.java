/*
 * TemplateRenderer backed by StringTemplate 4: init reads one classpath template into a group as
 * main with five parameters, and render fills them from the TableContext and returns the text.
 * Compile and render errors collect in one ErrorBuffer, and check turns any of them into an
 * IllegalStateException naming the template. init must come before render, since group is set only
 * there.
 */
package org.lanmerix.api.render.def;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.lanmerix.api.assembler.TableContext;
import org.lanmerix.api.render.TemplateRenderer;
import org.stringtemplate.v4.ST;
import org.stringtemplate.v4.STGroup;
import org.stringtemplate.v4.StringRenderer;
import org.stringtemplate.v4.misc.ErrorBuffer;

// StringTemplate 4; strings take format="cap"
public class StringTemplateRenderer implements TemplateRenderer {

    /**
     * Errors accumulate for the renderer's lifetime; nothing clears them, so after one failure
     * every later check on this instance also throws.
     */
    private final ErrorBuffer errors = new ErrorBuffer();

    private STGroup group;

    private String template;

    @Override
    public void init(String template, char delimiterStart, char delimiterStop) {
        // The name is resolved by this class's class loader, so it takes no leading slash.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(template)) {
            if (null == in) {
                throw new IllegalArgumentException("template not found: " + template);
            }
            this.template = template;
            group = new STGroup(delimiterStart, delimiterStop);
            group.setListener(errors);
            // Registered for String, so format options apply to every string attribute in the
            // template.
            group.registerRenderer(String.class, new StringRenderer());
            // The parameter names must match the attributes added in render; the template body is
            // the resource decoded as UTF-8.
            group.defineTemplate("main", "table,entity,mapper,service,serviceImpl",
                    new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Reports template syntax errors during init instead of at the first render.
            check();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String render(TableContext tc) {
        // A new instance per call, so attribute values from one table never carry over to the
        // next.
        ST st = group.getInstanceOf("main")
                .add("table", tc.getTable())
                .add("entity", tc.getEntityClassMeta())
                .add("mapper", tc.getMapperClassMeta())
                .add("service", tc.getServiceClassMeta())
                .add("serviceImpl", tc.getServiceImplClassMeta());
        String text = st.render();
        // Errors raised while rendering, such as an unknown property, are only checked after the
        // text is produced.
        check();
        return text;
    }

    private void check() {
        if (!errors.errors.isEmpty()) {
            throw new IllegalStateException(template + ": " + errors);
        }
    }
}
