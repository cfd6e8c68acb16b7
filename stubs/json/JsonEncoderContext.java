// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext (library branch of MultiRoleAdapter) (members called only).
package json;

public class JsonEncoderContext {
    public void writeValue(Object p0) {
    }

    public void finish() {
    }

    public Object writer;
}
