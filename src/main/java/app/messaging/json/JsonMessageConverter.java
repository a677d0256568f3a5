/*
 * Converts Spring messages between Java objects and JSON, with every encoding choice taken from a
 * replaceable JsonMapper. Outgoing payloads become bytes or a string depending on
 * getSerializedPayloadClass, and strings already holding JSON are not serialized again. Incoming
 * byte[] or String payloads are parsed into the target class. Because supports accepts any class,
 * the inherited content-type check, set up by the constructor for application/json in UTF-8, is
 * the only filter.
 */
package app.messaging.json;

import java.nio.charset.Charset;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.AbstractMessageConverter;
import org.springframework.util.MimeType;

import app.json.JsonMapper;
import app.util.JsonUtils;

public class JsonMessageConverter extends AbstractMessageConverter {
    /**
     * Read on every conversion, so a mapper set through setObjectMapper affects all later
     * messages; charset, date format, naming strategy, features, time zone and locale all come
     * from it.
     */
    public JsonMapper objectMapper = new JsonMapper();
    public JsonMessageConverter() {
        // Registers application/json with UTF-8 as the MIME type that supportsMimeType compares
        // against the message headers.
        super(new MimeType("application", "json", Charset.forName("UTF-8")));
    }
    @Override
    public boolean canConvertFrom(Message<?> message, Class<?> targetClass) {
        // supports is always true, so only the message's content type decides.
        return this.supports(targetClass) && supportsMimeType(message.getHeaders());
    }
    public void setObjectMapper(JsonMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }
    @Override
    public Object convertToInternal(Object payload, MessageHeaders headers, Object conversionHint) {
        // Strings that already hold JSON pass through without being serialized again
        if (byte[].class == getSerializedPayloadClass()) {
            // A JSON string is only encoded with the mapper's charset, so the text {"a":1} becomes
            // the bytes of those same characters.
            if ((payload instanceof  String) && JsonUtils.isJsonString((String)payload)) {
                payload = ((String) payload).getBytes(objectMapper.getCharset());
            } else {
                payload = JsonUtils.toJsonBytes(objectMapper.getCharset(),
                        payload, objectMapper.getSerializeNulls(),
                        objectMapper.getDateFormat(),
                        objectMapper.getPrettyPrint(),
                        JsonUtils.SERIALIZE_MODE,
                        objectMapper.getNamingStrategy());
            }
        } else {
            // In string mode a JSON string is returned as is; every other payload, non-JSON
            // strings included, goes through toJsonString.
            if (! ((payload instanceof  String) && JsonUtils.isJsonString((String)payload))) {
                payload = JsonUtils.toJsonString(payload, objectMapper.getSerializeNulls(),
                        objectMapper.getDateFormat(),
                        objectMapper.getPrettyPrint(),
                        JsonUtils.SERIALIZE_MODE,
                        objectMapper.getNamingStrategy());
            }
        }
        return payload;
    }
    @Override
    public Object convertFromInternal(Message<?> message, Class<?> targetClass, Object conversionHint) {
        Object payload = message.getPayload();
        // Bytes are decoded with the mapper's charset while parsing, the string branch parses
        // directly, and any other payload type yields null.
        if (payload instanceof byte[]) {
            return JsonUtils.fromJsonBytes((byte[])payload, objectMapper.getCharset(), targetClass,
                    objectMapper.getFeatures(), objectMapper.getTimeZone(), JsonUtils.DESERIALIZE_MODE,
                    objectMapper.getLocale());
        } else if (payload instanceof String) {
            return JsonUtils.fromJsonString((String)payload, targetClass, objectMapper.getFeatures(), objectMapper.getTimeZone(), JsonUtils.DESERIALIZE_MODE, objectMapper.getLocale());
        }
        return null;
    }

    public JsonMapper getObjectMapper() {
        return objectMapper;
    }

    @Override
    public boolean canConvertTo(Object o, MessageHeaders messageHeaders) {
        // As with canConvertFrom, the outcome depends only on the content type in the headers.
        return this.supports(o.getClass()) && supportsMimeType(messageHeaders);
    }

}
