/*
 * Exposes a fixed public table of ten integer codes and adds nothing else to BaseErrorCorrection.
 */
package app.core;

public final class ErrorCorrectionTable extends BaseErrorCorrection {

    public static final int[] CODE_TABLE = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};

}
