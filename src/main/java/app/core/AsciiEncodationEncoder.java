/*
 * Performs one step of Data Matrix ASCII encodation, writing codewords into the shared
 * EncoderContext and advancing its pos. When at least two digits come next, they are packed into
 * one codeword. Otherwise DataMatrixEncoder.lookAheadMode decides whether to latch to another
 * mode. If it does not, the current character is written, with an upper shift for extended
 * characters.
 */
package app.core;

public final class AsciiEncodationEncoder implements Encoder {
    @Override
    public void encode(EncoderContext context) {
        int n = DataMatrixEncoder.countLeadingDigits(context.getMessage(), context.pos);
        if (n >= 2) {
            char c = encodeDigitPair(
                context.getMessage().charAt(context.pos),
                context.getMessage().charAt(context.pos + 1));
            context.writeChar(c);
            context.pos += 2;
        } else {
            char c = context.getCurrentChar();
            int newMode = DataMatrixEncoder.lookAheadMode(
                context.getMessage(), context.pos, this.defaultMode());
            if (newMode != this.defaultMode()) {
                // write the latch codeword and switch to the new mode
                switch (newMode) {
                    case 1:
                        context.writeChar('\u00e6'); // 230
                        // Latching returns without advancing pos, so the same character is encoded
                        // next by the encoder for the new mode.
                        context.setMode(1);
                        return;
                    case 2:
                        context.writeChar('\u00ef'); // 239
                        context.setMode(2);
                        return;
                    case 3:
                        context.writeChar('\u00ee'); // 238
                        context.setMode(3);
                        return;
                    case 4:
                        context.writeChar('\u00f0'); // 240
                        context.setMode(4);
                        return;
                    case 5:
                        context.writeChar('\u00e7'); // 231
                        context.setMode(5);
                        return;
                    default:
                        throw new IllegalStateException("Illegal mode: " + newMode);
                }
            } else if (DataMatrixEncoder.isExtendedAscii(c)) {
                context.writeChar('\u00eb'); //235 Upper Shift
                // After the shift, the value is lowered by 128 and raised by one, so 200 becomes
                // 73.
                c = (char) (c - 128 + 1);
                context.writeChar(c);
                context.pos++;
            } else {
                // Plain characters are written as their value plus one, so 'A' (65) becomes 66.
                c = (char) (c + 1);
                context.writeChar(c);
                context.pos++;
            }
        }
    }

    public int defaultMode() {
        return 0;
    }

    public static char encodeDigitPair(char c1, char c2) {
        if (DataMatrixEncoder.isDigit(c1) && DataMatrixEncoder.isDigit(c2)) {
            // Subtracting 48 turns each digit character into its value: '1' and '2' give 12, and
            // adding 130 makes the codeword 142.
            return (char) ((c1 - 48) * 10 + (c2 - 48) + 130);
        } else {
            throw new IllegalArgumentException("not digits: " + c1 + c2);
        }
    }
}
