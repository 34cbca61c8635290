package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonIo {

    /**
     * Returns the next value from the JSON stream as a parse tree.
     *
     * @throws JsonParseException if there is an IOException or if the specified
     * text is not valid JSON
     */
    public static JsonElement parseJson(JsonReader reader) throws JsonParseException {
        // Stays true until the first token is peeked, telling an empty stream (JsonNull) apart
        // from one cut off mid-value (syntax error).
        boolean isEmpty = true;
        try {
            reader.W();
            isEmpty = false;
            return TypeAdapters.X.read(reader);
        } catch (EOFException e) {
            // An empty stream yields JsonNull instead of an error.
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }
            // The stream ended prematurely so it is likely a syntax error.
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void writeJson(JsonElement element, JsonWriter writer) throws IOException {
        TypeAdapters.X.write(writer, element);
    }

    /**
     * Returns a new {@code Writer} that delegates all calls to the given {@code Appendable}. Useful
     * if you only have an {@code Appendable} such as a {@code StringBuilder}. Note that watching for
     * flushes on this {@code Writer} will not be effective, as the {@code Appendable} interface is
     * not flushable.
     */
    public static Writer asWriter(Appendable appendable) {
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    /**
     * Adapts an {@link Appendable} so that it can also be used as a {@link Writer}.
     */
    public static final class AppendableWriter extends Writer {
        public final Appendable appendable;
        /**
         * One view is reused for every write call, so this writer must not be shared between
         * threads.
         */
        public final CharArrayView charArrayView = new CharArrayView();

        public AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override public void write(char[] chars, int offset, int length) throws IOException {
            charArrayView.chars = chars;
            // Appendable takes start and end, not start and length; for offset 3 and length 4 it
            // appends chars 3 up to 7.
            appendable.append(charArrayView, offset, offset + length);
        }

        @Override public void flush() {}

        @Override public void close() {}

        @Override public void write(int i) throws IOException {
            appendable.append((char) i);
        }

        /**
         * A mutable CharSequence that directly wraps char arrays.
         */
        // Only a subset of methods are implemented.
        public static class CharArrayView implements CharSequence {
            public char[] chars;

            @Override public int length() {
                // Reports the whole wrapped array's length, not the slice being written; only the
                // offset bounds passed to append limit what is read.
                return chars.length;
            }

            @Override public char charAt(int i) {
                return chars[i];
            }

            @Override public CharSequence subSequence(int start, int end) {
                // Copies end - start chars starting at start; for start 2 and end 5 that is 3
                // chars.
                return new String(chars, start, end - start);
            }
        }
    }
}
