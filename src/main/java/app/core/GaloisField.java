package app.core;

/**
 * <p>Arithmetic over GF(2^m), using a given primitive polynomial and
 * exp/log lookup tables.</p>
 */
public final class GaloisField {

    /**
     * The third argument is generatorBase. It is stored and returned by getGeneratorBase, and not
     * otherwise used here.
     */
    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
    public static final GaloisField FIELD_67 = new GaloisField(0x43, 64, 1);     // x^6 + x + 1
    public static final GaloisField FIELD_19 = new GaloisField(0x13, 16, 1);     // x^4 + x + 1
    public static final GaloisField FIELD_285 = new GaloisField(0x11d, 256, 0);   // x^8 + x^4 + x^3 + x^2 + 1
    public static final GaloisField FIELD_301 = new GaloisField(0x12d, 256, 1);   // x^8 + x^5 + x^3 + x^2 + 1

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose coefficients are represented by
     *                  the bits of an int, where the least-significant bit represents the constant
     *                  coefficient
     */
    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        // size must be a power of two so that x &= size - 1 keeps every value below size.
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // A carry into bit m is cleared by XOR with primitive. In GF(16) with 0x13: 8 shifts
            // to 16, then 16 ^ 0x13 = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before size - 1 because that exponent wraps back to 1 and would overwrite
        // logTable[1].
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GaloisPolynomial(this, new int[]{0});
        new GaloisPolynomial(this, new int[]{1});
    }

    public GaloisPolynomial getZero() {
        return zero;
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public GaloisPolynomial getMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    /**
     * @return 2 to the power of a in GF(size)
     */
    public int exp(int a) {
        // a must lie in 0..size-1; there is no wrapping, so values outside that range throw
        // ArrayIndexOutOfBoundsException.
        return expTable[a];
    }

    /**
     * @return base 2 log of a in GF(size)
     */
    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    /**
     * @return multiplicative inverse of a
     */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // alpha^(size-1) = 1, so the inverse is alpha^(size-1-log a). In GF(16), log a = 3 gives
        // expTable[12].
        return expTable[size - logTable[a] - 1];
    }

    /**
     * @return product of a and b in GF(size)
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1, the order of the multiplicative group. In GF(256), logs
        // 200 and 100 give 300 % 255 = 45.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }

    /**
     * @param a some element of a Galois Field
     * @param b some element of a Galois Field
     * @return sum/difference of a and b
     */
    public static int addOrSubtract(int a, int b) {
        // In characteristic 2, addition and subtraction are the same XOR.
        return a ^ b;
    }

}
