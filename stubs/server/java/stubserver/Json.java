// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Gson instance and small helpers to build response objects whose keys are exactly the app's field names. */
public final class Json {
    /** Nulls are written (only where the app's field is nullable); no HTML escaping. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {}

    /** obj("id", 1, "name", "x") -> ordered map serialized as {"id":1,"name":"x"}. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** Maps every element of a list. */
    public static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        List<R> out = new ArrayList<>(list.size());
        for (T t : list) out.add(f.apply(t));
        return out;
    }
}
