/*
 * Wraps one Gson instance with lenient String and number adapters behind parse and serialize
 * helpers whose failures come back as null or an empty list. UserManager's stored records go
 * through the same adapters, so changing them changes that decoding too.
 */
package com.melvozo.student.tools.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers of the legacy screens (gson). A String field takes any JSON value as its text (so
 * ApiModel.data keeps an object or list as JSON), and a number field reads "" or null as 0.
 * Text that does not parse gives null, as the callers check.
 */
public class JsonUtils {

    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken t = in.peek();
            if (t == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Objects and arrays are read whole and written back as compact JSON text, so a nested
            // payload survives in a String field.
            if (t == JsonToken.BEGIN_OBJECT || t == JsonToken.BEGIN_ARRAY) {
                return JsonParser.parseReader(in).toString();
            }
            if (t == JsonToken.BOOLEAN) return String.valueOf(in.nextBoolean());
            // A number token comes back as its literal text, so 3.50 stays "3.50" rather than
            // becoming "3.5".
            return in.nextString();
        }
    };

    /**
     * integral picks int or long handling over double, and isLong picks long over int; the three
     * combinations used are registered in GSON below.
     */
    private static TypeAdapter<Number> number(final boolean integral, final boolean isLong) {
        return new TypeAdapter<Number>() {
            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }

            @Override
            public Number read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (in.peek() == JsonToken.BOOLEAN) {
                    // true reads as 1 and false as 0.
                    return in.nextBoolean() ? 1 : 0;
                }
                String s = in.nextString().trim();
                if (s.isEmpty()) return integral ? (isLong ? (Number) 0L : (Number) 0) : (Number) 0d;
                try {
                    if (!integral) return Double.parseDouble(s);
                    if (isLong) {
                        try {
                            // Parsing as long first keeps every digit of large ids that a double
                            // would round, e.g. 9007199254740993.
                            return Long.parseLong(s);
                        } catch (NumberFormatException ignored) {
                            // not a plain integer; read it through a double below
                        }
                    }
                    // Exponent or fraction forms fall through to here: "1e3" becomes 1000, and
                    // "12.7" becomes 12 because the cast drops the fraction.
                    double d = Double.parseDouble(s);
                    return isLong ? (Number) (long) d : (Number) (int) d;
                } catch (NumberFormatException e) {
                    // A non-numeric text such as "abc" fails here; Gson reports the IOException as
                    // a JsonSyntaxException, which fromJson turns into null.
                    throw new IOException(e);
                }
            }
        };
    }

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, STRING)
            .registerTypeAdapter(int.class, number(true, false))
            .registerTypeAdapter(Integer.class, number(true, false))
            .registerTypeAdapter(long.class, number(true, true))
            .registerTypeAdapter(Long.class, number(true, true))
            .registerTypeAdapter(double.class, number(false, false))
            .registerTypeAdapter(Double.class, number(false, false))
            .create();

    public static Gson gson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        // Null, empty and blank text return null without calling Gson.
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, TypeToken<T> token) {
        return fromJson(json, token.getType());
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        try {
            // The text is parsed into a tree first so a non-array body can be told apart and give
            // an empty list.
            JsonElement el = JsonParser.parseString(json);
            if (!el.isJsonArray()) return list;
            for (JsonElement item : el.getAsJsonArray()) {
                // Items are converted one by one; if one fails, the catch below returns the items
                // converted before it.
                list.add(GSON.fromJson(item, clazz));
            }
        } catch (RuntimeException e) {
            return list;
        }
        return list;
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** text cut to at most max characters, the cut marked with end. */
    public static String ellipsize(String text, int max, String end) {
        if (text == null) return "";
        if (text.length() <= max) return text;
        // Text "abcdef", max 3 and end "..." give "abc...", i.e. max characters plus end; a
        // negative max returns only end.
        return text.substring(0, Math.max(0, max)) + (end == null ? "" : end);
    }

    public static String truncate(String text, int max, String end) {
        return ellipsize(text, max, end);
    }

    /** a=1&b=2, values URL-encoded. */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) return "";
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            try {
                // Only the value is URL-encoded and a null value becomes empty, so {a=null} gives
                // "a="; keys are appended as they are, in the map's iteration order.
                sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
