// Stand-in for firebase-encoders-json JsonDataEncoderBuilder (library branch of MultiRoleAdapter) (members called only).
package json;

public class JsonEncoderSettings {
    public Object objectEncoders;

    public Object valueEncoders;

    public Object fallbackEncoder;

    public Object ignoreNullValues;
}
