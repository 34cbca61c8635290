package app.core;

/** AppContextHolder under another name. */
public class ExtraServiceLocator extends AppContextHolder {
}
