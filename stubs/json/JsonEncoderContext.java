// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext (library branch of MultiRoleAdapter) (members called only).
package json;

import java.util.Map;

import java.io.Writer;

public class JsonEncoderContext {
    public void writeValue(Object p0) {
    }

    public void finish() {
    }

    public Writer writer;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }
}
