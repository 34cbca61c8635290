/*
 * Immutable pair of strings that can be sent in a Parcel, compared, and used as a hash key.
 * Equality and hashing use both values, while ordering uses only the first. Two pairs with the
 * same first value but different second values therefore compare as 0 yet are not equal.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StringPair implements Parcelable, Comparable {

    /**
     * createFromParcel and newArray delegate to the readPair and newPairArray helpers.
     */
    public static final Creator<StringPair> CREATOR = new Creator<StringPair>() {
        public StringPair readPair(Parcel p) {
            return new StringPair(p);
        }

        public StringPair[] newPairArray(int s) {
            return new StringPair[s];
        }

        @Override
        public StringPair createFromParcel(Parcel source) {
            return readPair(source);
        }

        @Override
        public StringPair[] newArray(int size) {
            return newPairArray(size);
        }
    };

    final public String first;

    final public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

    // Orders by the first value only; a null first value sorts before any other.
    public int compareTo(Object obj) {
        if (obj instanceof StringPair) {
            if (TextUtils.equals(this.getFirst(), ((StringPair) obj).getFirst())) {
                return 0;
            } else if (this.getFirst() == null) {
                return -1;

            } else if (((StringPair) obj).getFirst() == null) {
                return 1;

            } else {
                // The raw String.compareTo distance is reduced to -1, 0 or 1; for example, "a"
                // against "c" gives -2, which is returned as -1.
                final int temp = this.getFirst().compareTo(((StringPair) obj).getFirst());

                if (temp > 0) {
                    return 1;
                } else if (temp < 0) {
                    return -1;
                }
                return 0;
            }
        }
        // Anything that is not a StringPair, null included, answers 1, so this pair sorts after
        // it.
        return 1;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || StringPair.class != o.getClass()) {
            return false;
        }
        final StringPair dto = (StringPair) o;
        return TextUtils.equals(this.first, dto.first) && TextUtils.equals(this.second, dto.second);
    }

    public int hashCode() {
        // Nulls hash as 0; for example, first null and second "b" give 31 * 0 + 98 = 98.
        int result = (this.first == null ? 0 : this.first.hashCode());
        result = 31 * result + (this.second == null ? 0 : this.second.hashCode());
        return result;
    }


    public int describeContents() {
        return 0;
    }


    /**
     * Writes first, then second; the Parcel constructor reads in the same order, so the two must
     * change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.first);
        dest.writeString(this.second);
    }

    public StringPair(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
    }

}
