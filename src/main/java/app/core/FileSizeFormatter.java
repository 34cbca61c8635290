package app.core;

/**
 * AppSizeUtil under the name the file screens use.
 */
public class FileSizeFormatter extends AppSizeUtil {
}
