/*
 * Turns a message into Data Matrix codewords. encodeHighLevel runs a table of six mode encoders
 * over a shared EncoderContext and switches whenever an encoder signals a new mode. It then closes
 * the mode and pads up to the symbol's data capacity. lookAheadMode estimates the codeword cost of
 * each mode character by character and names the cheapest, using minimumCost and sumCounts to rank
 * costs and count ties. The mode indices it returns must match the encoder array order.
 */
package app.core;

import java.util.Arrays;

/**
 * DataMatrix encode
 * This class is for purpose of the encoding of Data Matrix barcode
 */

public final class DataMatrixEncoder {

    /**
     * Counts consecutive digits starting at startPos and returns 0 when startPos is at or past the
     * end; "12a" from 0 gives 2.
     */
    public static int countLeadingDigits(CharSequence msg, int startPos) {
        int len = msg.length();
        int idx = startPos;
        int cnt = 0;
        if (idx < len && isDigit(msg.charAt(idx))) {
            while (idx < len && isDigit(msg.charAt(idx))) {
                cnt++;
                idx++;
            }
        }
        return cnt;
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    /**
     * Scrambles a pad value by its 1-based position: it adds (149 * index) % 253 + 1 and wraps
     * anything past 254. For 129 at index 1 the addend is 150, giving 279, which wraps to 25. At
     * index 2 the addend is 46, giving 175.
     */
    public static char randomizeChar(char aChar, int index) {
        int newAChar = aChar + ((149 * index) % 253 + 1);
        if (newAChar <= 254) {
            return (char) newAChar;
        } else {
            return (char) (newAChar - 254);
        }
    }

    public static String encodeHighLevel(String msg, SymbolShape shape, Dimension minSize,
                                  Dimension maxSize) {

        // 编码模式下标: 0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256
        Encoder[] encoders = {new AsciiEncodationEncoder(), new C40Encoder(),
                new TextEncoder(), new X12Encoder(),
                new EdifactEncoder(), new Base256Encoder()};

        EncoderContext context = new EncoderContext(msg);
        context.setSymbolShape(shape);
        context.setSizeConstraints(minSize, maxSize);
        if (msg.startsWith("") && msg.endsWith("")) {
            context.writeCodeword('\u00ec');
            context.setSkipAtEnd(2);
            context.pos += 7;
        } else if (msg.startsWith("") && msg.endsWith("")) {
            context.writeCodeword('\u00ed');
            context.setSkipAtEnd(2);
            context.pos += 7;
        }

        //Default mode: ASCII
        int encodingMode = 0;

        // Each encoder consumes characters from the context and may set a new encoding. The signal
        // is cleared after switching so that the next pass does not switch again.
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context);
            if (context.getNewEncoding() >= 0) {
                encodingMode = context.getNewEncoding();
                context.resetEncoderSignal();
            }
        }
        int len = context.getCodewordCount();
        context.updateSymbolInfo();
        int capacity = context.getSymbolInfo().getDataCapacity();
        // When room remains and the last mode was neither ASCII nor Base256, codeword 254 is
        // written to return to ASCII before padding.
        if (len < capacity && encodingMode != 0 && encodingMode != 5) {
            context.writeCodeword((char) 254);
        }

        StringBuilder codewords = context.getCodewords();

        //some data left over
        if (codewords.length() < capacity) {
            // The first pad codeword is 129 as is. Each later one is randomized by its 1-based
            // position until the length equals capacity.
            codewords.append('\u0081');
        }
        while (codewords.length() < capacity) {
            codewords.append(randomizeChar('\u0081', codewords.length() + 1));
        }

        return context.getCodewords().toString();
    }

    /**
     * Writes each cost's ceiling into curErr, returns the smallest ceiling, and leaves t marking
     * every mode that ties at it. The marks are cleared whenever a new smaller minimum appears.
     * Example: costs {0, 1, 1, 1, 1, 1.25} give ceilings {0, 1, 1, 1, 1, 2}, a minimum of 0 and
     * only t[0] set.
     */
    public static int minimumCost(float[] currentCost, int[] curErr, int min, byte[] t) {
        Arrays.fill(t, (byte) 0);
        for (int i = 0; i < 6; i++) {
            curErr[i] = (int) Math.ceil(currentCost[i]);
            int current = curErr[i];
            if (min > current) {
                min = current;
                Arrays.fill(t, (byte) 0);
            }
            if (min == current) {
                t[i]++;
            }
        }
        return min;
    }

    public static int sumCounts(byte[] counts) {
        int sum = 0;
        for (int i = 0; i < 6; i++) {
            sum += counts[i];
        }
        return sum;
    }

    /**
     * Builds the character's code as four zero-padded hex digits before throwing; 'A' gives
     * "0041".
     */
    public static void throwIllegalChar(char ch) {
        String hstr = Integer.toHexString((int) ch);
        String rz = "0000"
                .substring(0, 4 - hstr.length()) + hstr;
        throw new IllegalArgumentException("" + (ch) + "" +
                rz + "");
    }

    /**
     * Returns the current mode when nothing is left to read. Starting from ASCII, the other modes
     * begin at 1 (Base256 at 1.25). Starting from any other mode, that mode begins at 0, ASCII at
     * 1, and the rest at 2 (Base256 at 2.25).
     */
    public static int lookAheadMode(CharSequence msg, int startPos, int current) {
        if (startPos >= msg.length()) {
            return current;
        }
        // 编码模式下标: 0 ASCII, 1 C40, 2 TEXT, 3 X12, 4 EDIFACT, 5 BASE256
        float[] costArray;
        if (current == 0) {
            costArray = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            costArray = new float[]{1, 2, 2, 2, 2, 2.25f};
            costArray[current] = 0;
        }

        int idx = 0;
        while (true) {
            //End of data reached?
            if ((startPos + idx) == msg.length()) {
                // At the end of the input, ASCII wins any tie for the lowest rounded cost.
                // Otherwise a sole winner is taken in the order Base256, EDIFACT, TEXT, X12, and
                // anything else falls back to C40. Example: "ABCD" from ASCII ends with rounded
                // costs {4, 4, 7, 4, 4, 6}, so ASCII is kept.
                byte[] t = new byte[6];
                int[] curError = new int[6];

                int min = minimumCost(costArray, curError, Integer.MAX_VALUE, t);
                int cnt = sumCounts(t);
                if (curError[0] == min) {
                    return 0;
                }
                if (cnt == 1 && t[5] > 0) {
                    return 5;
                }
                if (cnt == 1 && t[4] > 0) {
                    return 4;
                }
                if (cnt == 1 && t[2] > 0) {
                    return 2;
                }
                if (cnt == 1 && t[3] > 0) {
                    return 3;
                }
                return 1;
            }

            char c = msg.charAt(startPos + idx);

            idx++;
            // ASCII packs two digits per codeword, so each digit adds a half. Any other character
            // first rounds up a pending half, then adds 1, or 2 for an extended character.
            if (isDigit(c)) {
                costArray[0] += 0.5f;
            } else if (isExtendedAscii(c)) {
                costArray[0] = (float) Math.ceil(costArray[0]);
                costArray[0] += 2;
            } else {
                costArray[0] = (float) Math.ceil(costArray[0]);
                costArray[0]++;
            }

            // C40, TEXT and X12 cost 2/3 per character in their own set, and EDIFACT costs 3/4.
            // Characters outside a mode's set cost more, and extended characters cost the most.
            if (isUpperAlnum(c)) {
                costArray[1] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                costArray[1] += 8.0f / 3.0f;
            } else {
                costArray[1] += 4.0f / 3.0f;
            }

            if (isLowerAlnum(c)) {
                costArray[2] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                costArray[2] += 8.0f / 3.0f;
            } else {
                costArray[2] += 4.0f / 3.0f;
            }

            if (isNativeChar(c)) {
                costArray[3] += 2.0f / 3.0f;
            } else if (isExtendedAscii(c)) {
                costArray[3] += 13.0f / 3.0f;
            } else {
                costArray[3] += 10.0f / 3.0f;
            }

            if (isPrintableAscii(c)) {
                costArray[4] += 3.0f / 4.0f;
            } else if (isExtendedAscii(c)) {
                costArray[4] += 17.0f / 4.0f;
            } else {
                costArray[4] += 13.0f / 4.0f;
            }

            if (isUnsupportedChar(c)) {
                costArray[5] += 4;
            } else {
                costArray[5]++;
            }

            if (idx >= 4) {
                int[] curError = new int[6];
                byte[] t = new byte[6];

                minimumCost(costArray, curError, Integer.MAX_VALUE, t);
                int cnt = sumCounts(t);
                //ASCII?
                if (curError[0] < curError[5] && curError[0] < curError[1]
                        && curError[0] < curError[2] && curError[0] < curError[3]
                        && curError[0] < curError[4]) {
                    return 0;
                }

                //Base256?
                if (curError[5] < curError[0] || t[1] + t[2] + t[3] + t[4] == 0) {
                    // Base256 is chosen when it beats ASCII, or when none of C40, TEXT, X12 and
                    // EDIFACT ties for the minimum. If no rule below fires, the loop reads another
                    // character.
                    return 5;
                }
                if (cnt == 1 && t[4] > 0) {
                    return 4;
                }
                if (cnt == 1 && t[2] > 0) {
                    return 2;
                }
                if (cnt == 1 && t[3] > 0) {
                    return 3;
                }
                //C40?
                if (curError[1] + 1 < curError[0] && curError[1] + 1 < curError[5]
                        && curError[1] + 1 < curError[4] && curError[1] + 1 < curError[2]) {
                    // C40 must beat ASCII, Base256, EDIFACT and TEXT by more than one codeword. On
                    // a tie with X12, the following characters decide: X12 if a CR, '*' or '>'
                    // appears before a character outside X12's set, otherwise C40.
                    if (curError[1] < curError[3]) {
                        return 1;
                    }
                    if (curError[1] == curError[3]) {
                        int j = startPos + idx + 1;
                        while (j < msg.length()) {
                            c = msg.charAt(j);
                            if (isDelimiter(c)) {
                                return 3;
                            } else if (!isNativeChar(c)) {
                                break;
                            }
                            j++;
                        }
                        return 1;
                    }
                }
            }
        }
    }

    public static boolean isNativeChar(char ch) {
        return isDelimiter(ch) || ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isExtendedAscii(char ch) {
        return ch >= 128 && ch <= 255;
    }

    public static boolean isPrintableAscii(char ch) {
        return ch >= 32 && ch <= 94;
    }

    public static boolean isUnsupportedChar(char ch) {
        return false;
    }

    public static boolean isDelimiter(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    public static boolean isLowerAlnum(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperAlnum(char ch) {
        return ch == ' ' || (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');
    }
}
