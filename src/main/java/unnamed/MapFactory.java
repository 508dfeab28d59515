package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    // Key=value arguments become a map; a later key replaces an earlier one
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            KeyValuePair pair = (KeyValuePair) item;
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
