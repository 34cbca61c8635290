package app.core;

/** AppContextHolder under another name. */
public class MainServiceLocator extends AppContextHolder {
}
