// Stand-in for firebase-encoders-json JsonDataEncoderBuilder (library branch of MultiRoleAdapter) (members called only).
package json;

import java.util.Map;

public class JsonEncoderSettings {
    public Map objectEncoders;

    public Map valueEncoders;

    public Object fallbackEncoder;

    public boolean ignoreNullValues;
}
